/*
 * Contract for fetching a job segment from a JobSegmentRequest and an authorization value,
 * delivered as an RxJava Observable.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.JobSegmentRequest
import com.pelravel.data.service.models.JobSegmentResponse
import io.reactivex.Observable

interface JobSegmentRepository {

    fun getSegment(jobSegmentRequest: JobSegmentRequest, authorization: String): Observable<JobSegmentResponse>
}
