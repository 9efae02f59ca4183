/*
 * Contract for fetching terms and conditions in a public or an authorized form, and for sending
 * the id of a terms version back.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.TermsConditionsResponse
import io.reactivex.Completable
import io.reactivex.Observable

interface TermsConditionsRepository {

    fun getTermsAndConditions(authorization: String): Observable<TermsConditionsResponse>

    fun getTermsAndConditionsPublic(authorization: String): Observable<TermsConditionsResponse>

    fun sendTermsAndConditionsInfo(authorization: String, termsAndConditionsId: Int): Completable
}
