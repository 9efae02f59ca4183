/*
 * Contract for listing the quotes of a job and for changing the appointment day of one job quote.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.JobQuoteDateViewModel
import com.pelravel.data.service.models.Quote
import io.reactivex.Completable
import io.reactivex.Observable

interface QuotesRepository {

    fun getQuotes(authorization: String, jobId: Int): Observable<List<Quote>>

    fun changeAppointmentDay(authorization: String, jobQuoteId: Int, body: JobQuoteDateViewModel): Completable
}
