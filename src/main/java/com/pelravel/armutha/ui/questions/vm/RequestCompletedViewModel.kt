/*
 * Loads a completed job's details and its service rows, and publishes each to subscribers through
 * BehaviorSubjects. getJobs fetches the job list with the stored token, picks the job matching the
 * given id and emits it on detailIntentSubject. showServiceRows requests rows changed since the
 * last saved timestamp and emits them on addServiceRowsSubject. After a successful row fetch it
 * stores a new timestamp and sets a flag, so later calls on this instance are skipped. Each
 * subscription is passed to add.
 */
package com.pelravel.armutha.ui.questions.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.helper.ErrorHandler
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.repository.ServiceMasterRepository
import com.pelravel.data.service.models.JobDetails
import com.pelravel.data.service.models.ServiceRowItem
import com.pelravel.data.service.models.base.BaseResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class RequestCompletedViewModel @Inject constructor(
    private val dataSaver: DataSaver,
    private val serviceMasterRepository: ServiceMasterRepository,
    private val app: ArmutHAApp,
    private val jobRepository: JobRepository
) :
    BaseViewModel() {

    /**
     * Set only after a successful row fetch. While it is true, showServiceRows does nothing, so
     * repeated calls neither re-request nor re-emit rows.
     */
    var serviceRowsAdded = false

    /**
     * A BehaviorSubject replays the last emitted job to a late subscriber.
     */
    var detailIntentSubject: BehaviorSubject<JobDetails> = BehaviorSubject.create()
    var addServiceRowsSubject: BehaviorSubject<List<ServiceRowItem>> = BehaviorSubject.create()
    var errorLiveData = MutableLiveData<BaseResponse>()

    fun getJobs(jobId: Int) {
        add(
            jobRepository.getJobs(TokenHelper.getToken(dataSaver),true).compose(Transformers.handleError(errorLiveData))
                .map {
                // first throws if no job has this id. That error reaches the Timber.d handler, and
                // nothing is emitted.
                val job: JobDetails = it.first {
                    it.jobId == jobId
                }
                job
            }
                .subscribe({
                    detailIntentSubject.onNext(it)
                }, {
                    Timber.d(it)
                })
        )
    }

    fun showServiceRows(serviceId: String) {
        if (!serviceRowsAdded){
            // When this is empty, the request below falls back to its fixed start date.
            val updateDateServiceRows: String = dataSaver.getString("UpdateDate_SuccessServiceRows")
            val token: String = TokenHelper.getToken(dataSaver)
            // With an empty token no request is made and the flag stays false, so a later call can
            // retry.
            if (!TextUtils.isEmpty(token)) {
                add(
                    serviceMasterRepository.servicesRowsGet(
                        token,
                        if (updateDateServiceRows.isEmpty()) "2015-01-01T00:00:00" else updateDateServiceRows,
                        "1",
                        "0",
                        app.userId,
                        serviceId
                    )
                        .compose(Transformers.applySchedulers())
                        .compose(ErrorHandler.handleServiceRowsError<List<ServiceRowItem>>(dataSaver, "UpdateDate_SuccessServiceRows"))
                        .subscribe({ response ->
                            addServiceRowsSubject.onNext(response)
                            serviceRowsAdded = true
                            // The saved timestamp becomes the lower bound of the next row request.
                            dataSaver.putString(
                                "UpdateDate_SuccessServiceRows",
                                DateTimeFormatHelper.getDefaultDateForServiceRows(false)
                            )
                            dataSaver.save()
                        }, { error ->
                            Timber.d(error)
                        })
                )
            }
        }
    }
}
