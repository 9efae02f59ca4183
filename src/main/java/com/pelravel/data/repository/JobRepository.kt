/*
 * Declares the job calls in two styles. Creating, reading and cancelling jobs, and keyword checks,
 * return RxJava Observables. Job history and past jobs return Flows of Resource, which also carry
 * loading states as values.
 */
package com.pelravel.data.repository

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
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface JobRepository {

    fun getJobs(authorization: String, active: Boolean): Observable<List<JobDetails>>

    fun getJob(authorization: String, jobId: Int): Observable<JobDetails>

    /**
     * experimentId and variantId may be null; sourceFeature is required.
     */
    fun createJobPost(
        authorization: String,
        experimentId: String?,
        variantId: String?,
        sourceFeature: String,
        body: CreateJobRequest
    ): Observable<CreateJobResponse>

    fun cancelJob(authorization: String, jobId: Int, jobCancelReason: JobCancelReason): Observable<CancelJobResponse>

    fun getJobCancellationReasons(authorization: String, jobId: Int): Observable<List<JobCancelReasonsResponse>>

    fun getCancellationFee(authorization: String, jobId: Int): Observable<CancellationFeeModel>

    fun checkBlockedKeywords(authorization: String, item: BlockedKeywordsItem): Observable<BlockedKeywordsResponse>

    /**
     * Takes only the job id and no authorization argument, unlike the other calls here.
     */
    fun getJobHistory(jobId: Int): Flow<Resource<List<JobHistoryModel>>>

    /**
     * pageIndex and pageSize go to the server unchanged; no paging logic lives in this layer.
     */
    fun getOldJobs(authorization: String, pageIndex: Int, pageSize: Int): Flow<Resource<OldJobs>>

    fun getOldJobsDetail(authorization: String, jobId: Int): Flow<Resource<OldJobsDetail>>
}
