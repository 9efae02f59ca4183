/*
 * Account calls for the logged-in user over Retrofit: reading and updating the profile under
 * users/me, creating a user, looking one up by e-mail, setting a password, sending and checking a
 * confirmation code, and updating the address. Every call takes the Authorization header from the
 * caller, and the writes that need no reply return Completables.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.CreatePasswordRequest
import com.pelravel.data.service.models.CreateUserRequest
import com.pelravel.data.service.models.SmsVerificationRequest
import com.pelravel.data.service.models.UpdateAddressRequest
import com.pelravel.data.service.models.UpdateUserRequest
import com.pelravel.data.service.models.UpdateUserResponse
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.data.service.models.usermodel.UserInfo
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UsersApi {

    @GET("users/me")
    fun getUserDetail(@Header("Authorization") authorization: String): Observable<User>

    /**
     * Unlike the other writes, it returns a body, the UpdateUserResponse.
     */
    @PUT("users/me")
    fun updateUser(
        @Header("Authorization") authorization: String,
        @Body body: UpdateUserRequest
    ): Observable<UpdateUserResponse>

    /**
     * experimentId and variantId may each be null; Retrofit drops a null query value, so that key
     * is then absent from the URL.
     */
    @POST("users")
    fun createUser(
        @Header("Authorization") authorization: String,
        @Query("experiment_id") experimentId: String?,
        @Query("variant_id") variantId: String?,
        @Body body: CreateUserRequest
    ): Observable<UserInfo>

    /**
     * Looks a user up by e-mail: 401 when the user exists (log in), 404 when not (register). The
     * "users?user_id" form keeps TokenAuthenticator from retrying the 401 for a visitor.
     */
    @GET("users")
    fun getUser(
        @Header("Authorization") authorization: String,
        @Query("user_id") email: String
    ): Observable<UserInfo>

    @PUT("users/me/password")
    fun createPassword(
        @Body body: CreatePasswordRequest,
        @Header("Authorization") authorization: String
    ): Completable

    /**
     * Has no body, so the target comes only from the token; verify then posts the code in an
     * SmsVerificationRequest.
     */
    @POST("users/me/confirmation-code")
    fun sendConfirmationCode(@Header("Authorization") authorization: String): Completable

    @POST("users/me/confirmation-code/verify")
    fun verify(
        @Body body: SmsVerificationRequest,
        @Header("Authorization") authorization: String
    ): Completable

    @PUT("users/me/address")
    fun updateAddress(
        @Header("Authorization") authorization: String,
        @Body body: UpdateAddressRequest
    ): Completable
}
