/*
 * Fetches job, quote, history, old-job, message, service-row and config data from the injected
 * repositories and publishes the results to LiveData fields that the UI observes. Rx chains are
 * handed to add from BaseViewModel, and Flow-based calls are collected in viewModelScope. Each
 * call reads the token from dataSaver through TokenHelper at the moment it runs. Errors go either
 * to the shared errorData or to a feature-specific error holder. getJob, getUserDetail and
 * updateJobs return observables that the caller must subscribe to. The reset methods swap in new
 * LiveData instances, so observers have to re-attach after calling them.
 */
package com.pelravel.armutha.fragments.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelravel.armutha.helper.DateTimeFormatHelper.getDefaultDateForServiceRows
import com.pelravel.armutha.helper.ErrorHandler.Companion.handleServiceRowsError
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.helper.SingleLiveEvent
import com.pelravel.core.transformers.Transformers.Companion.applyCompletableSchedulers
import com.pelravel.core.transformers.Transformers.Companion.applySchedulers
import com.pelravel.core.transformers.Transformers.Companion.handleError
import com.pelravel.data.repository.ConfigRepository
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.repository.LoggerRepository
import com.pelravel.data.repository.OldJobsMessagesRepository
import com.pelravel.data.repository.QuotesRepository
import com.pelravel.data.repository.ServiceMasterRepository
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.CancellationFeeModel
import com.pelravel.data.service.models.JobDetails
import com.pelravel.data.service.models.JobHistoryModel
import com.pelravel.data.service.models.MessagesResponse
import com.pelravel.data.service.models.OldJobs
import com.pelravel.data.service.models.OldJobsDetail
import com.pelravel.data.service.models.Quote
import com.pelravel.data.service.models.ServiceRowItem
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class JobsViewPagerViewModel @Inject constructor(
    val usersRepository: UsersRepository,
    val jobRepository: JobRepository,
    val serviceMasterRepository: ServiceMasterRepository,
    val dataSaver: DataSaver,
    private val configRepository: ConfigRepository,
    private var messagesRepository: OldJobsMessagesRepository,
    private val loggerRepository: LoggerRepository,
    private val quotesRepository: QuotesRepository
) : BaseViewModel() {
    /**
     * Both getJob's filter and getJobDetail's success handler write this field, so whichever
     * finishes last decides its value.
     */
    var jobDetails: JobDetails? = null
    /**
     * This class only reads the list, in writeServiceId.
     */
    var jobs: MutableList<JobDetails> = mutableListOf()
    /**
     * These are vars so the reset methods can replace them. An observer still attached to the old
     * instance receives no further values.
     */
    var cancellationFeeLiveData: MutableLiveData<CancellationFeeModel> = MutableLiveData()
    var cancellationFeeErrorLiveData: MutableLiveData<BaseResponse> = MutableLiveData()
    var jobDetailsLiveData: MutableLiveData<JobDetails> = MutableLiveData()
    /**
     * The Boolean is the deleteLoading flag, passed through unchanged from getOldJobs.
     */
    var oldJobsLiveData: MutableLiveData<Pair<OldJobs?, Boolean>> = MutableLiveData()
    var oldJobsEmptyLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var oldJobsErrorData: SingleLiveEvent<BaseResponse> = SingleLiveEvent()
    var oldJobsLoadingData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var oldJobsDetailLiveData: MutableLiveData<OldJobsDetail?> = MutableLiveData()
    var oldJobsDetailErrorData: SingleLiveEvent<BaseResponse> = SingleLiveEvent()
    var oldJobsMessagesLiveData: MutableLiveData<List<MessagesResponse>?> = MutableLiveData()
    var oldJobsMessagesErrorData: SingleLiveEvent<BaseResponse> = SingleLiveEvent()
    /**
     * The backing field is a var so resetOldJobsLiveData can replace it. The getter reads the
     * current instance on every access, so a reference taken before a reset still points at the
     * old one.
     */
    private var _openProDetailLiveData: MutableLiveData<Quote> = MutableLiveData()
    val openProDetailLiveData: LiveData<Quote>
        get() = _openProDetailLiveData
    private val _serviceRowsForJobsLiveData: MutableLiveData<List<ServiceRowItem>?> = MutableLiveData()
    val serviceRowsForJobsLiveData: LiveData<List<ServiceRowItem>?>
        get() = _serviceRowsForJobsLiveData
    private val _historyLiveData: MutableLiveData<List<JobHistoryModel>> = MutableLiveData()
    val historyLiveData: LiveData<List<JobHistoryModel>>
        get() = _historyLiveData
    /**
     * Starts as an empty string and is overwritten by getConfig. It becomes null if any link in
     * the response chain is null.
     */
    var contactNumber: String? = ""

    fun getCancellationFee(jobId: Int) {
        add(
            jobRepository.getCancellationFee(TokenHelper.getToken(dataSaver), jobId)
                .compose(handleError(cancellationFeeErrorLiveData))
                .subscribe(
                    { model -> cancellationFeeLiveData.value = model },
                    Timber::d
                )
        )
    }

    /**
     * retry(3) resubscribes up to three times, so there are at most four attempts before the error
     * reaches Timber. The URL comes from a system property, with a fallback default.
     */
    fun getConfig() {
        add(
            configRepository.getConfig(System.getProperty("CONFIG_URL", "https://configuration.example"))
                .compose(applySchedulers())
                .retry(3)
                .subscribe({ response -> contactNumber = response.contactInfo?.tr?.phone?.bm1 }, Timber::d)
        )
    }

    /**
     * The returned observable is cold and does nothing until subscribed. It flattens the job list
     * and keeps only matching ids. For example, with ids 5, 7 and 5 and jobId 5, it emits two
     * items and jobDetails ends up holding the second one.
     */
    fun getJob(jobId: Int) = jobRepository.getJobs(TokenHelper.getToken(dataSaver), true)
        .compose(handleError(errorData))
        .flatMap { Observable.fromIterable(it) }
        .filter {
            // jobDetails is set only for the job that passes the id test.
            (it.jobId == jobId).also { matched -> if (matched) jobDetails = it }
        }

    /**
     * Fetches a single job by id, unlike getJob, and also pushes it to jobDetailsLiveData so
     * observers see it.
     */
    fun getJobDetail(jobId: Int) {
        add(
            jobRepository.getJob(TokenHelper.getToken(dataSaver), jobId)
                .compose(handleError(errorData))
                .subscribe({ response ->
                    jobDetails = response
                    jobDetailsLiveData.value = response
                }, Timber::d)
        )
    }

    fun getJobHistory(jobId: Int) {
        viewModelScope.launch {
            // Loading and any other states fall into the empty else branch and are ignored.
            jobRepository.getJobHistory(jobId).collect {
                when (it) {
                    is Resource.Success -> {
                        // A Success with null data leaves the previous history value in place.
                        it.data?.let { jobHistoryModel -> _historyLiveData.value = jobHistoryModel }
                    }
                    is Resource.Error -> {
                        errorData.value = it.apiError
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Every quote whose id matches is posted, so the last match wins. When quoteId is null, the
     * filter rejects every quote and nothing is posted.
     */
    fun getJobQuote(jobId: Int, quoteId: Int?) {
        add(quotesRepository.getQuotes(TokenHelper.getToken(dataSaver), jobId)
            .compose(applySchedulers())
            .compose(handleError(errorData))
            .flatMap { Observable.fromIterable(it) }
            .filter {
                quoteId != null && it.jobQuotesId == quoteId
            }
            .subscribe({ quote ->
                _openProDetailLiveData.value = quote
            }, Timber::e)
        )
    }

    /**
     * The page size is fixed at 10. index is passed straight to the repository together with the
     * token.
     */
    fun getOldJobs(index: Int, deleteLoading: Boolean) {
        viewModelScope.launch {
            jobRepository.getOldJobs(
                TokenHelper.getToken(dataSaver),
                index,
                10
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        // A null data object or a null or empty item list sets the empty flag
                        // instead. In that case oldJobsLiveData keeps its last posted page.
                        if (it.data?.items.isNullOrEmpty())
                            oldJobsEmptyLiveData.value = true
                        else
                            oldJobsLiveData.value = Pair(it.data, deleteLoading)
                    }
                    is Resource.Error -> {
                        oldJobsErrorData.value = it.apiError
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun getOldJobsDetail(id: Int) {
        viewModelScope.launch {
            jobRepository.getOldJobsDetail(TokenHelper.getToken(dataSaver), id).collect { it ->
                when (it) {
                    is Resource.Loading -> {
                        // Only this method forwards the Loading status; the other Flow collectors
                        // in this class discard it.
                        oldJobsLoadingData.value = it.status
                    }
                    is Resource.Success -> {
                        oldJobsDetailLiveData.value = it.data
                    }
                    is Resource.Error -> {
                        oldJobsDetailErrorData.value = it.apiError
                    }
                }
            }
        }
    }

    fun getOldJobsMessages(jobQuotesId: Int) {
        viewModelScope.launch {
            messagesRepository.getMessages(TokenHelper.getToken(dataSaver), jobQuotesId).collect {
                when (it) {
                    is Resource.Success -> {
                        // Null data is passed through as is, since the LiveData type allows null.
                        oldJobsMessagesLiveData.value = it.data
                    }
                    is Resource.Error -> {
                        oldJobsMessagesErrorData.value = it.apiError
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * An empty defaultDate is replaced with a fixed early timestamp, so the request starts from
     * that point.
     */
    fun getServiceRows(defaultDate: String, userId: String, serviceId: String?) {
        add(
            serviceMasterRepository.servicesRowsGet(
                TokenHelper.getToken(dataSaver),
                if (defaultDate.isEmpty()) "2015-01-01T00:00:00" else defaultDate,
                "1", "0", userId, serviceId
            )
                .compose(applySchedulers())
                .compose(handleServiceRowsError(dataSaver, "UpdateDate_JobServiceRows"))
                .subscribe({ response ->
                    dataSaver.putString("UpdateDate_JobServiceRows", getDefaultDateForServiceRows(false))
                    // The new update date is stored and saved only on success, and before the rows
                    // are posted. On failure, handleServiceRowsError receives the same key
                    // instead.
                    dataSaver.save()
                    _serviceRowsForJobsLiveData.value = response
                }, { Timber.d(it) })
        )
    }

    /**
     * Returns an observable, and nothing is requested until the caller subscribes.
     */
    fun getUserDetail() = usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
        .compose(applySchedulers())
        .compose(handleError(errorData))

    /**
     * A failure to send the log is only written to Timber, so it never reaches errorData.
     */
    fun logError(error: Exception) {
        add(
            loggerRepository.sendLog(
                4, error, dataSaver.getString("USER_ID"), this::class.java.simpleName,
                "Error", "release",
                System.getProperty("LOGGER_URL", "https://logapi.example/api/logger/log"), "AndroidHA"
            ).compose(applyCompletableSchedulers())
                .subscribe({}, { exception ->
                    Timber.d(exception)
                })
        )
    }

    fun resetLiveData() {
        // New instances start with no value, so a fragment that re-observes after this call does
        // not receive a fee from an earlier request.
        cancellationFeeLiveData = MutableLiveData()
        cancellationFeeErrorLiveData = MutableLiveData()
    }

    fun resetOldJobsLiveData() {
        // Only these three holders are replaced. The old-jobs detail, messages and error holders
        // keep their current instances.
        oldJobsLiveData = MutableLiveData()
        oldJobsEmptyLiveData = MutableLiveData()
        _openProDetailLiveData = MutableLiveData()
    }

    /**
     * Sends the same request as getJob but without the flattening or filtering, so the whole list
     * is emitted and jobDetails is left untouched.
     */
    fun updateJobs() = jobRepository.getJobs(TokenHelper.getToken(dataSaver), true)
        .compose(handleError(errorData))

    /**
     * Returns null when the list is empty; otherwise it returns the first job's serviceId as a
     * string.
     */
    fun writeServiceId() = if (jobs.size != 0) jobs.first().serviceId.toString() else null
}
