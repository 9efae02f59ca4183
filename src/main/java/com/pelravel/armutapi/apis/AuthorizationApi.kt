/*
 * Declares three form-encoded token requests, each answered with one AuthorizationResponse on an
 * RxJava Observable, which makes the request when subscribed.
 */
package com.pelravel.armutapi.apis

import com.pelravel.armutapi.models.AuthorizationResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The token endpoint, called at the full URL the caller passes. Null fields are left out.
 */
interface AuthorizationApi {

    /**
     * The username, refresh token and Authorization header are nullable, so the form carries only
     * those the caller supplies, alongside grant type and client id.
     */
    @FormUrlEncoded
    @POST
    fun exchangeToken(
        @Url url: String,
        @Field("username") userName: String?,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String?,
        @Header("Authorization") authorization: String?
    ): Observable<AuthorizationResponse>

    /**
     * Trades a phone number, country code and SMS verification code for a token. remember_me is
     * sent as the Boolean's text form, and the Authorization header is required here.
     */
    @FormUrlEncoded
    @POST
    fun getAuthTokenFromSms(
        @Url url: String,
        @Field("grant_type") grantType: String,
        @Field("phone_number") phoneNumber: String,
        @Field("country_code") countryCode: String,
        @Field("verification_code") verificationCode: String,
        @Field("client_id") clientId: String,
        @Field("remember_me") rememberMe: Boolean,
        @Header("Authorization") auth: String
    ): Observable<AuthorizationResponse>

    /**
     * Requests a guest token with only a grant type and a client id, and sends no Authorization
     * header.
     */
    @FormUrlEncoded
    @POST
    fun getGuestToken(
        @Url url: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String
    ): Observable<AuthorizationResponse>
}
