/*
 * Implements QuotesRepository by passing authorization, ids and body in the same order to
 * QuotesApi, with io() scheduling. changeAppointmentDay reports only success or failure, not the
 * updated quote.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.QuotesApi
import com.pelravel.data.service.models.JobQuoteDateViewModel
import com.pelravel.data.service.models.Quote
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class QuotesRepositoryImpl @Inject constructor(private val quotesApi: QuotesApi) : QuotesRepository {

    override fun getQuotes(authorization: String, jobId: Int): Observable<List<Quote>> =
        quotesApi.getQuotes(authorization, jobId).io()

    override fun changeAppointmentDay(authorization: String, jobQuoteId: Int, body: JobQuoteDateViewModel): Completable =
        quotesApi.changeAppointmentDay(authorization, jobQuoteId, body).io()
}
