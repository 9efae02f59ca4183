/*
 * Implements UsersRepository as a pass-through to UsersApi. Each method forwards its arguments in
 * the same order and wraps the result with io(). The class keeps no state besides the injected
 * API.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.UsersApi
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
import javax.inject.Inject

/**
 * Requests run on the IO scheduler and results arrive on the main thread.
 */
class UsersRepositoryImpl @Inject constructor(private val usersApi: UsersApi) : UsersRepository {

    override fun getUserDetail(authorization: String): Observable<User> =
        usersApi.getUserDetail(authorization).io()

    /**
     * updateUser returns an UpdateUserResponse, while updateAddress only completes.
     */
    override fun updateUser(authorization: String, body: UpdateUserRequest): Observable<UpdateUserResponse> =
        usersApi.updateUser(authorization, body).io()

    /**
     * Nullable experimentId and variantId are forwarded unchanged to UsersApi.
     */
    override fun createUser(
        authorization: String,
        experimentId: String?,
        variantId: String?,
        body: CreateUserRequest
    ): Observable<UserInfo> = usersApi.createUser(authorization, experimentId, variantId, body).io()

    /**
     * email is forwarded as is, with no format check.
     */
    override fun getUser(authorization: String, email: String): Observable<UserInfo> =
        usersApi.getUser(authorization, email).io()

    /**
     * Here and in verify, body comes before authorization, which reverses the order used by the
     * other calls; keep this order when changing UsersApi.
     */
    override fun createPassword(body: CreatePasswordRequest, authorization: String): Completable =
        usersApi.createPassword(body, authorization).io()

    override fun sendConfirmationCode(authorization: String): Completable =
        usersApi.sendConfirmationCode(authorization).io()

    override fun verify(smsVerificationRequest: SmsVerificationRequest, authorization: String): Completable =
        usersApi.verify(smsVerificationRequest, authorization).io()

    override fun updateAddress(authorization: String, body: UpdateAddressRequest): Completable =
        usersApi.updateAddress(authorization, body).io()
}
