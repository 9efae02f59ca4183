/*
 * Reads a job's quotes and moves the appointment of one quote; both calls take the caller's
 * Authorization header.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.JobQuoteDateViewModel
import com.pelravel.data.service.models.Quote
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface QuotesApi {

    @GET("jobs/{jobId}/quotes")
    fun getQuotes(
        @Header("Authorization") authorization: String,
        @Path("jobId") jobId: Int
    ): Observable<List<Quote>>

    /**
     * A PUT on the quote's appointment with the new date in the body; it completes without a body
     * on success.
     */
    @PUT("job-quotes/{jobQuoteId}/appointment")
    fun changeAppointmentDay(
        @Header("Authorization") authorization: String,
        @Path("jobQuoteId") jobQuoteId: Int,
        @Body body: JobQuoteDateViewModel
    ): Completable
}
