/*
 * Implements JobRepository over JobApi. The Rx methods pass their arguments through in order and
 * apply io(). The three Flow methods share the private request helper, which wraps a suspend
 * Retrofit call. Each Flow is cold, so every collection repeats the request, and collecting twice
 * sends two requests.
 */
package com.pelravel.data.repository

import com.pelravel.data.dispatchers.qualifiers.IODispatcher
import com.pelravel.data.service.interfaces.JobApi
import com.pelravel.data.service.models.BlockedKeywordsItem
import com.pelravel.data.service.models.BlockedKeywordsResponse
import com.pelravel.data.service.models.CancelJobResponse
import com.pelravel.data.service.models.CancellationFeeModel
import com.pelravel.data.service.models.CreateJobRequest
import com.pelravel.data.service.models.CreateJobResponse
import com.pelravel.data.service.models.JobCancelReason
import com.pelravel.data.service.models.JobCancelReasonsResponse
import com.pelravel.data.service.models.JobDetails
import com.pelravel.data.service.models.JobHistoryModel
import com.pelravel.data.service.models.OldJobs
import com.pelravel.data.service.models.OldJobsDetail
import com.pelravel.data.utils.Resource
import com.pelravel.data.utils.filterResponse
import com.pelravel.data.utils.handleErrors
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import retrofit2.Response

/**
 * Rx calls run on the IO scheduler and deliver on the main thread. Flow calls emit Loading(true),
 * the filtered result and Loading(false), with errors turned into Resource.Error, on the IO
 * dispatcher.
 */
class JobRepositoryImpl @Inject constructor(
    private val jobApi: JobApi,
    @IODispatcher private val dispatcher: CoroutineDispatcher
) : JobRepository {

    override fun getJobs(authorization: String, active: Boolean): Observable<List<JobDetails>> =
        jobApi.getJobs(authorization, active).io()

    override fun getJob(authorization: String, jobId: Int): Observable<JobDetails> =
        jobApi.getJob(authorization, jobId).io()

    override fun createJobPost(
        authorization: String,
        experimentId: String?,
        variantId: String?,
        sourceFeature: String,
        body: CreateJobRequest
    ): Observable<CreateJobResponse> =
        jobApi.createJobPost(authorization, experimentId, variantId, sourceFeature, body).io()

    override fun cancelJob(
        authorization: String,
        jobId: Int,
        jobCancelReason: JobCancelReason
    ): Observable<CancelJobResponse> = jobApi.cancelJob(authorization, jobId, jobCancelReason).io()

    override fun getJobCancellationReasons(
        authorization: String,
        jobId: Int
    ): Observable<List<JobCancelReasonsResponse>> = jobApi.getJobCancellationReasons(authorization, jobId).io()

    override fun getCancellationFee(authorization: String, jobId: Int): Observable<CancellationFeeModel> =
        jobApi.getCancellationFee(authorization, jobId).io()

    override fun checkBlockedKeywords(
        authorization: String,
        item: BlockedKeywordsItem
    ): Observable<BlockedKeywordsResponse> = jobApi.checkBlockedKeywords(authorization, item).io()

    /**
     * The lambda is not invoked here: request only builds the flow, and the call happens when a
     * collector starts.
     */
    override fun getJobHistory(jobId: Int): Flow<Resource<List<JobHistoryModel>>> =
        request { jobApi.getJobHistory(jobId) }

    /**
     * Collecting getOldJobs(token, 0, 20) on the main thread yields Loading(true), then the
     * Resource built from the response for page 0 of size 20, then Loading(false), and the
     * collector stays on the main thread throughout.
     */
    override fun getOldJobs(authorization: String, pageIndex: Int, pageSize: Int): Flow<Resource<OldJobs>> =
        request { jobApi.getOldJobs(authorization, pageIndex, pageSize) }

    override fun getOldJobsDetail(authorization: String, jobId: Int): Flow<Resource<OldJobsDetail>> =
        request { jobApi.getOldJobsDetail(authorization, jobId) }

    /**
     * call yields a Retrofit Response, and filterResponse turns its status and body into the
     * single result Resource.
     */
    private fun <T> request(call: suspend () -> Response<T>): Flow<Resource<T>> =
        flow<Resource<T>> {
            // Calling inside the flow body means the request runs only on collection and on the
            // dispatcher chosen by flowOn below.
            emit(filterResponse(call()))
        }.onStart {
            // onStart emits before the body runs, so Loading(true) reaches the collector before
            // any network work.
            emit(Resource.Loading(true))
        }.onCompletion {
            // onCompletion also runs when the call or filterResponse throws, so Loading(false) is
            // emitted on failure too, and the exception then continues downstream to handleErrors.
            // flowOn then moves every upstream step, including both loading emissions and
            // handleErrors, onto the injected dispatcher.
            emit(Resource.Loading(false))
        }.handleErrors().flowOn(dispatcher)
}
