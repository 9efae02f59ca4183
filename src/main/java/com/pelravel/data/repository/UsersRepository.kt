/*
 * Contract for the user's account: reading details, updating the profile and address, creating a
 * user, looking a user up by email, setting a password, and SMS confirmation.
 */
package com.pelravel.data.repository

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

interface UsersRepository {

    fun getUserDetail(authorization: String): Observable<User>

    fun updateUser(authorization: String, body: UpdateUserRequest): Observable<UpdateUserResponse>

    /**
     * experimentId and variantId are nullable and travel along with the create request.
     */
    fun createUser(
        authorization: String,
        experimentId: String?,
        variantId: String?,
        body: CreateUserRequest
    ): Observable<UserInfo>

    fun getUser(authorization: String, email: String): Observable<UserInfo>

    /**
     * Takes body first and authorization second, as verify does, unlike the other calls here.
     */
    fun createPassword(body: CreatePasswordRequest, authorization: String): Completable

    fun sendConfirmationCode(authorization: String): Completable

    fun verify(smsVerificationRequest: SmsVerificationRequest, authorization: String): Completable

    fun updateAddress(authorization: String, body: UpdateAddressRequest): Completable
}
