/*
 * Builds the RxJava streams for the pro-selection review screen. One stream fetches the job list
 * and narrows it to a single job by id. The other posts a job deal. Both streams pass
 * proSelectionErrorLiveData to Transformers.handleError, so an observer of this view model can
 * pick up the error responses there.
 */
package com.pelravel.armutha.ui.proselectionreview.vm

import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.JobDealRepository
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.service.models.JobDealRequest
import com.pelravel.data.service.models.JobDealResponse
import com.pelravel.data.service.models.JobDetails
import com.pelravel.data.service.models.base.BaseResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import javax.inject.Inject

@HiltViewModel
class ProSelectionViewModel @Inject constructor(
    var jobsRepository: JobRepository,
    var dataSaver: DataSaver,
    var jobDealRepository: JobDealRepository,
) : BaseViewModel() {

    val proSelectionErrorLiveData: MutableLiveData<BaseResponse> = MutableLiveData()

    /**
     * The token comes from dataSaver, and concatMap turns each emitted list into its JobDetails,
     * keeping their order. The filter then keeps only matching ids. For example, [id 3, id 7] with
     * jobId 7 emits just id 7. If no job matches, the stream emits nothing instead of an error,
     * and duplicate ids are all emitted.
     */
    fun getJob(jobId: Int): Observable<JobDetails> {
        return jobsRepository.getJobs(TokenHelper.getToken(dataSaver), true)
            .compose(Transformers.handleError(proSelectionErrorLiveData))
            .concatMap(::flattenJobList) // Transform each list to an Observable<JobDetails>
            .filter { details -> matchesJobId(jobId, details) }
    }

    fun makeJobDeal(jobDealRequest: JobDealRequest): Observable<JobDealResponse> {
        return jobDealRepository.jobDealPost(jobDealRequest)
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(proSelectionErrorLiveData))
    }

    companion object {
        /**
         * An empty list gives an Observable that completes at once, so it adds nothing to the
         * concatenated stream.
         */
        private fun flattenJobList(it: List<JobDetails>): ObservableSource<JobDetails> =
            Observable.fromIterable(it) // Creates an observable of every `JobDetails`

        private fun matchesJobId(jobId: Int, details: JobDetails): Boolean =
            details.jobId == jobId
    }
}
