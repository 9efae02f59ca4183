/*
 * Repository whose three methods each forward their arguments unchanged to the
 * terms-and-conditions API and return its RxJava stream without setting any schedulers.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.TermsConditionsApi
import com.pelravel.data.service.models.TermsConditionsResponse

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

class TermsConditionsRepositoryImpl @Inject constructor(
    private val termsConditionsApi: TermsConditionsApi
) : TermsConditionsRepository {

    override fun getTermsAndConditions(privateToken: String): Observable<TermsConditionsResponse> {
        return termsConditionsApi.getTermsAndConditions(privateToken)
    }

    /**
     * Same response type as the private-token call; only the token passed and the API method used
     * differ.
     */
    override fun getTermsAndConditionsPublic(publicToken: String): Observable<TermsConditionsResponse> {
        return termsConditionsApi.getTermsAndConditionsPublic(publicToken)
    }

    /**
     * Completable carries no body, only success or error of sending tncId.
     */
    override fun sendTermsAndConditionsInfo(authorization: String, tncId: Int): Completable {
        return termsConditionsApi.sendTermsAndConditionsInfo(authorization, tncId)
    }

}
