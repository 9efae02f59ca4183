/*
 * Implements JobSegmentRepository by passing the request and authorization unchanged to the
 * injected JobSegmentApi and applying the package's io() scheduling to the result.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.JobSegmentApi
import com.pelravel.data.service.models.JobSegmentRequest
import com.pelravel.data.service.models.JobSegmentResponse
import io.reactivex.Observable
import javax.inject.Inject

class JobSegmentRepositoryImpl @Inject constructor(private val jobSegmentApi: JobSegmentApi) : JobSegmentRepository {

    override fun getSegment(jobSegmentRequest: JobSegmentRequest, authorization: String): Observable<JobSegmentResponse> =
        jobSegmentApi.getSegment(jobSegmentRequest, authorization).io()
}
