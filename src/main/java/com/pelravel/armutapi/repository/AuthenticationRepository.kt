/*
 * Token requests at the caller's full URL, without the grant type and client id that
 * AuthorizationApi also needs.
 */
package com.pelravel.armutapi.repository

import com.pelravel.armutapi.models.AuthorizationResponse
import com.pelravel.data.service.models.TokenExchangeRequest
import io.reactivex.Observable

interface AuthenticationRepository {

    /**
     * The token-exchange form fields travel bundled in one TokenExchangeRequest.
     */
    fun exchangeToken(url: String, request: TokenExchangeRequest): Observable<AuthorizationResponse>

    fun getAuthTokenFromSms(
        url: String,
        phoneNumber: String,
        countryCode: String,
        verificationCode: String,
        auth: String
    ): Observable<AuthorizationResponse>

    fun getGuestToken(url: String): Observable<AuthorizationResponse>
}
