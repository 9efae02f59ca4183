package com.pelravel.data.repository

import com.pelravel.data.service.models.AuthRequest
import com.pelravel.data.service.models.TokenExchangeRequest
import com.pelravel.data.service.models.TokenResponse
import io.reactivex.Observable

/**
 * Token calls of the identity server; uri is the full endpoint (IDENTITY_URL + /oauth/...).
 */
interface AuthRepository {

    fun getGuestToken(uri: String): Observable<TokenResponse>

    fun getAuthToken(uri: String, authRequest: AuthRequest): Observable<TokenResponse>

    fun exchangeToken(uri: String, body: TokenExchangeRequest): Observable<TokenResponse>
}
