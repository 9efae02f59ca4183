package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.JobSegmentRequest
import com.pelravel.data.service.models.JobSegmentResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface JobSegmentApi {

    /**
     * Prices the answers given so far (price, sku size, next default value).
     */
    @POST("job-segments")
    fun getSegment(
        @Body body: JobSegmentRequest,
        @Header("Authorization") authorization: String
    ): Observable<JobSegmentResponse>
}
