/*
 * Retrofit endpoints for the signed-in user under users/me: profile, notification preferences,
 * phone verification, app reviews and password. The RxJava methods take the Authorization value as
 * an argument. The suspend methods take no header argument and return the raw Response, leaving
 * status checks to the caller.
 */
package com.pelravel.armutapi.apis

import com.pelravel.armutapi.models.CustomerReview
import com.pelravel.armutapi.models.NotificationPreferenceModel
import com.pelravel.armutapi.models.SmsVerificationRequest
import com.pelravel.armutapi.models.UserDetailResponse
import com.pelravel.data.service.models.CreatePasswordRequest
import com.pelravel.data.service.models.User
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface UsersApi {

    @GET("users/me")
    fun getUserDetail(@Header("Authorization") authorization: String): Observable<UserDetailResponse>

    /**
     * Answers with the whole list in one emission, while UsersRepository declares an Observable of
     * single models, so that side must convert this list.
     */
    @GET("users/me/notification-preferences")
    fun getNotificationPreferences(
        @Header("Authorization") authorization: String
    ): Observable<List<NotificationPreferenceModel>>

    @PUT("users/me/notification-preferences")
    fun updateNotificationPreferences(
        @Header("Authorization") authorization: String,
        @Body updateNotificationPreferencesRequest: NotificationPreferenceModel
    ): Completable

    @POST("users/me/confirmation-code")
    fun sendConfirmationCode(@Header("Authorization") authorization: String): Completable

    @POST("users/me/verify-phone")
    fun verifyCode(
        @Body smsVerificationRequest: SmsVerificationRequest,
        @Header("Authorization") authorization: String
    ): Completable

    /**
     * Sends the whole User as the body and emits the User the server returns.
     */
    @PUT("users/me")
    fun updateUser(@Header("Authorization") authorization: String, @Body body: User): Observable<User>

    @POST("users/me/app-reviews")
    suspend fun postUserAppReview(@Body model: CustomerReview): Response<Unit>

    @PUT("users/me/password")
    suspend fun updatePassword(@Body createPasswordRequest: CreatePasswordRequest): Response<Unit>
}
