/*
 * User account operations in two styles. Most take the Authorization value explicitly and return
 * RxJava types. The app review and the password change take none and report through a Flow of
 * Resource states.
 */
package com.pelravel.armutapi.repository

import com.pelravel.armutapi.models.CustomerReview
import com.pelravel.armutapi.models.NotificationPreferenceModel
import com.pelravel.armutapi.models.SmsVerificationRequest
import com.pelravel.armutapi.models.UserDetailResponse
import com.pelravel.data.service.models.User
import com.pelravel.domain.Resource
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface UsersRepository {

    /**
     * Typed as single models, while UsersApi returns a List, so a subscriber does not receive the
     * preferences as one list value.
     */
    fun getNotificationPreferences(authorization: String): Observable<NotificationPreferenceModel>

    fun getUserDetail(authorization: String): Observable<UserDetailResponse>

    fun postUserAppReview(model: CustomerReview): Flow<Resource<Unit>>

    fun sendConfirmationCode(authorization: String): Completable

    fun updateNotificationPreferences(
        authorization: String,
        updateNotificationPreferencesRequest: NotificationPreferenceModel
    ): Completable

    /**
     * Takes the old and new password strings rather than the CreatePasswordRequest that
     * UsersApi.updatePassword sends.
     */
    fun updatePassword(oldPassword: String, newPassword: String): Flow<Resource<Unit>>

    fun updateUser(authorization: String, body: User): Observable<User>

    fun verify(smsVerificationRequest: SmsVerificationRequest, authorization: String): Completable
}
