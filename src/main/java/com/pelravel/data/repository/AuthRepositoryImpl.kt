/*
 * Implements AuthRepository by calling AuthApi with the caller's full token endpoint and grant and
 * client values, then running the call on the IO scheduler and delivering on the main thread.
 * Guest tokens use the public client pair. Token exchange uses the other client id with the
 * exchange grant. A normal login sends the grant type and client id taken from the AuthRequest.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.AuthApi
import com.pelravel.data.service.models.AuthRequest
import com.pelravel.data.service.models.TokenExchangeRequest
import com.pelravel.data.service.models.TokenResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(private val authApi: AuthApi) : AuthRepository {

    /**
     * Only the URI varies; the grant and client id are fixed.
     */
    override fun getGuestToken(uri: String): Observable<TokenResponse> =
        authApi.getGuestToken(uri, GRANT_PUBLIC_CLIENT, PUBLIC_CLIENT_ID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The request's clientId goes in the client_id header; impersonate is sent only when set.
     */
    override fun getAuthToken(uri: String, authRequest: AuthRequest): Observable<TokenResponse> =
        authApi.getAuthToken(
            uri,
            authRequest.userName,
            authRequest.password,
            authRequest.grantType,
            authRequest.clientId,
            authRequest.impersonate
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Only userName, refreshToken and authorization are taken from the body; the grant and client
     * id come from the constants.
     */
    override fun exchangeToken(uri: String, body: TokenExchangeRequest): Observable<TokenResponse> =
        authApi.exchangeToken(
            uri,
            body.userName,
            GRANT_EXCHANGE,
            CLIENT_ID,
            body.refreshToken,
            body.authorization
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * These grant types and client ids are sent to the identity server exactly as written.
     */
    companion object {
        private const val GRANT_PUBLIC_CLIENT = "public_client"
        private const val GRANT_EXCHANGE = "authorization_exchange_domain"
        private const val PUBLIC_CLIENT_ID = "app.android.customer.public"
        private const val CLIENT_ID = "app.android.customer"
    }
}
