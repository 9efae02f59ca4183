package com.pelravel.data.repository

import com.pelravel.data.service.models.JobDealRequest
import com.pelravel.data.service.models.JobDealResponse
import io.reactivex.Observable

/**
 * Accepts a quote (or a contacted pro) for a job.
 */
interface JobDealRepository {

    fun jobDealPost(jobDealRequest: JobDealRequest): Observable<JobDealResponse>
}
