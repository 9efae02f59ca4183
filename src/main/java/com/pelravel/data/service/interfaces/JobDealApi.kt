package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.JobDealRequest
import com.pelravel.data.service.models.JobDealResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * No token parameter: HeaderInterceptor adds the stored one.
 */
interface JobDealApi {

    @POST("job-deals")
    fun jobDealPost(@Body body: JobDealRequest): Observable<JobDealResponse>
}
