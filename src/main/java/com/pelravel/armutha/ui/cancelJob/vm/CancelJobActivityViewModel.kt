/*
 * Loads the cancellation reasons for a job and sends a cancellation with the chosen reason and a
 * typed answer, publishing each result to its own LiveData. Both requests read the token from
 * dataSaver through TokenHelper, pass the repository stream through Transformers.handleError with
 * errorData, and register the subscription with add. Errors that reach the subscriber are only
 * logged.
 */
package com.pelravel.armutha.ui.cancelJob.vm

import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.service.models.CancelJobResponse
import com.pelravel.data.service.models.JobCancelReason
import com.pelravel.data.service.models.JobCancelReasonsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class CancelJobActivityViewModel @Inject constructor(
    private var jobRepository: JobRepository,
    private var dataSaver: DataSaver
) : BaseViewModel() {

    var jobCancelReasonsLiveData = MutableLiveData<List<JobCancelReasonsResponse>>()
    var cancelJobLiveData = MutableLiveData<CancelJobResponse>()
    var cancelJobReasonsList: List<JobCancelReasonsResponse> = arrayListOf()

    fun cancelJob(selectedReasonId: Int, jobId: Int, answer: String) {
        val token = TokenHelper.getToken(dataSaver)
        // Pairs the selected reason id with the free-text answer as the request body.
        val jobCancelReason = JobCancelReason(selectedReasonId, answer)

        add(
            jobRepository
                .cancelJob(token, jobId, jobCancelReason)
                .compose(Transformers.handleError(errorData))
                .subscribe(
                    { cancelJobLiveData.value = it },
                    { Timber.d(it) }
                )
        )
    }

    fun getJobCancellationReasons(jobId: Int) {
        val token = TokenHelper.getToken(dataSaver)
        add(
            jobRepository
                .getJobCancellationReasons(token, jobId)
                .compose(Transformers.handleError(errorData))
                .map { cancelReasons ->
                    cancelJobReasonsList = cancelReasons
                    // Each reason remembers its position in the list
                    cancelReasons.forEachIndexed { index, cancelReason ->
                        cancelReason.index = index
                    }
                    // The same list object is both stored in cancelJobReasonsList and emitted, so
                    // both hold the indexed reasons; with three reasons they get 0, 1 and 2.
                    cancelReasons
                }
                .subscribe(
                    { jobCancelReasonsLiveData.value = it },
                    { Timber.d(it) }
                )
        )
    }

    /**
     * Assigns new LiveData objects instead of clearing values, so observers still attached to the
     * old instances get nothing further and must observe the new ones again.
     */
    fun resetLiveData() {
        jobCancelReasonsLiveData = MutableLiveData()
        cancelJobLiveData = MutableLiveData()
        errorData = MutableLiveData()
    }
}
