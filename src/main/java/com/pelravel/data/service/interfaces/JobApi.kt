/*
 * Retrofit endpoints for jobs: listing and reading jobs, creating one, cancelling with a reason,
 * reading cancellation reasons and the fee, checking text against blocked keywords, and reading
 * history and old jobs. The first group returns RxJava Observables. The last three are suspend
 * functions returning a Retrofit Response, so callers must check isSuccessful and the body
 * themselves instead of getting an error for non-2xx codes.
 */
package com.pelravel.data.service.interfaces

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
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface JobApi {

    /**
     * active becomes the query parameter active=true or active=false.
     */
    @GET("jobs")
    fun getJobs(
        @Header("Authorization") authorization: String,
        @Query("active") active: Boolean
    ): Observable<List<JobDetails>>

    @GET("jobs/{jobId}")
    fun getJob(
        @Header("Authorization") authorization: String,
        @Path("jobId") jobId: Int
    ): Observable<JobDetails>

    /**
     * Retrofit leaves a null experiment_id or variant_id out of the URL, while sourceFeature is
     * always sent.
     */
    @POST("jobs")
    fun createJobPost(
        @Header("Authorization") authorization: String,
        @Query("experiment_id") experimentId: String?,
        @Query("variant_id") variantId: String?,
        @Query("source_feature") sourceFeature: String,
        @Body body: CreateJobRequest
    ): Observable<CreateJobResponse>

    /**
     * The reason travels in the POST body and the job id in the path.
     */
    @POST("jobs/{jobId}/cancel")
    fun cancelJob(
        @Header("Authorization") authorization: String,
        @Path("jobId") jobId: Int,
        @Body body: JobCancelReason
    ): Observable<CancelJobResponse>

    @GET("jobs/{jobId}/cancellation-reasons")
    fun getJobCancellationReasons(
        @Header("Authorization") authorization: String,
        @Path("jobId") jobId: Int
    ): Observable<List<JobCancelReasonsResponse>>

    @GET("jobs/{jobId}/cancellation-fee")
    fun getCancellationFee(
        @Header("Authorization") authorization: String,
        @Path("jobId") jobId: Int
    ): Observable<CancellationFeeModel>

    @POST("jobs/blocked-keywords")
    fun checkBlockedKeywords(
        @Header("Authorization") authorization: String,
        @Body body: BlockedKeywordsItem
    ): Observable<BlockedKeywordsResponse>

    /**
     * No token parameter: HeaderInterceptor adds the stored one.
     */
    @GET("jobs/{jobId}/history")
    suspend fun getJobHistory(@Path("jobId") jobId: Int): Response<List<JobHistoryModel>>

    /**
     * The caller drives paging through page_index and page_size; no default is set here.
     */
    @GET("jobs/old")
    suspend fun getOldJobs(
        @Header("Authorization") authorization: String,
        @Query("page_index") pageIndex: Int,
        @Query("page_size") pageSize: Int
    ): Response<OldJobs>

    /**
     * Uses the same Response wrapping as getOldJobs, so HTTP errors show up as an unsuccessful
     * Response rather than an exception.
     */
    @GET("jobs/old/{jobId}")
    suspend fun getOldJobsDetail(
        @Header("Authorization") authorization: String,
        @Path("jobId") jobId: Int
    ): Response<OldJobsDetail>
}
