package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.TokenResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The identity server's token endpoints. Callers pass the full URL (the stored IDENTITY_URL plus
 * /oauth/token or /oauth/exchange); null fields and headers are left out of the request.
 */
interface AuthApi {

    @FormUrlEncoded
    @POST
    fun getGuestToken(
        @Url url: String,
        @Field("grant_type") grantType: String,
        @Header("client_id") clientId: String
    ): Observable<TokenResponse>

    @FormUrlEncoded
    @POST
    fun getAuthToken(
        @Url url: String,
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String,
        @Header("client_id") clientId: String,
        @Field("impersonate") impersonate: String?
    ): Observable<TokenResponse>

    @FormUrlEncoded
    @POST
    fun exchangeToken(
        @Url url: String,
        @Field("username") userName: String?,
        @Field("grant_type") grantType: String,
        @Header("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String?,
        @Header("Authorization") authorization: String?
    ): Observable<TokenResponse>
}
