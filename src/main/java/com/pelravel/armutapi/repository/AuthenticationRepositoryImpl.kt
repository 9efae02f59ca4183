/*
 * Obtains authorization tokens from AuthorizationApi in three ways: exchanging an existing token,
 * verifying an SMS code, or requesting a guest token. Each method passes fixed literal arguments
 * beside the caller's values. Each returns an RxJava Observable that does the network work on the
 * IO scheduler and delivers results on the Android main thread, so subscribers must not block.
 */
package com.pelravel.armutapi.repository

import com.pelravel.armutapi.apis.AuthorizationApi
import com.pelravel.armutapi.models.AuthorizationResponse
import com.pelravel.data.service.models.TokenExchangeRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AuthenticationRepositoryImpl @Inject constructor(
    private val authorizationApi: AuthorizationApi
) : AuthenticationRepository {

    override fun exchangeToken(
        url: String,
        request: TokenExchangeRequest
    ): Observable<AuthorizationResponse> {
        // Only userName, refreshToken and authorization come from the request; the other two
        // arguments are fixed, so callers cannot change them.
        return authorizationApi.exchangeToken(
            url,
            request.userName,
            "authorization_exchange_domain",
            "app.android.pro",
            request.refreshToken,
            request.authorization
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAuthTokenFromSms(
        url: String,
        phoneNumber: String,
        countryCode: String,
        verificationCode: String,
        auth: String
    ): Observable<AuthorizationResponse> {
        // Forwards the caller's values unchanged, alongside two fixed strings and a fixed true
        // flag.
        return authorizationApi.getAuthTokenFromSms(
            url,
            "authorization_via_sms",
            phoneNumber,
            countryCode,
            verificationCode,
            "app.android.pro",
            true,
            auth
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes only the URL, so every guest request is identical apart from its endpoint.
     */
    override fun getGuestToken(url: String): Observable<AuthorizationResponse> {
        return authorizationApi.getGuestToken(
            url,
            "public_client",
            "app.android.pro.public"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
