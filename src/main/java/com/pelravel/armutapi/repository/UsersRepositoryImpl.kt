/*
 * Wraps the users API for callers, in two styles. The RxJava calls (Observable or Completable)
 * subscribe on the IO scheduler and deliver results on the Android main thread. The review and
 * password calls are cold coroutine Flows instead: each emits one filterResponse result, passes
 * through handleErrors and runs upstream on the injected dispatcher. Only the two injected
 * dependencies are held, so calls share no state and need no order.
 */
package com.pelravel.armutapi.repository

import com.pelravel.armutapi.apis.UsersApi
import com.pelravel.data.service.models.CreatePasswordRequest
import com.pelravel.armutapi.models.CustomerReview
import com.pelravel.armutapi.models.NotificationPreferenceModel
import com.pelravel.armutapi.models.SmsVerificationRequest
import com.pelravel.data.service.models.User
import com.pelravel.armutapi.models.UserDetailResponse
import com.pelravel.domain.Resource
import com.pelravel.data.utils.filterResponse
import com.pelravel.data.utils.handleErrors
import com.pelravel.domain.qualifiers.IODispatcher
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The qualified dispatcher is used only by the Flow-returning methods; the RxJava methods use
 * Schedulers.io() instead.
 */
class UsersRepositoryImpl @Inject constructor(
    private val usersApi: UsersApi,
    @IODispatcher private val dispatcher: CoroutineDispatcher
) : UsersRepository {
    /**
     * The map step comes after observeOn, so first() runs on the main thread and keeps only the
     * first emitted element. On an empty collection first() throws, and RxJava turns that into an
     * onError for the subscriber.
     */
    override fun getNotificationPreferences(authorization: String) = usersApi
        .getNotificationPreferences(authorization)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { it.first() }

    override fun getUserDetail(
        authorization: String,
    ): Observable<UserDetailResponse> = usersApi
        .getUserDetail(authorization)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The API call runs anew on each collect. flowOn sits after handleErrors, so both the call and
     * the error handling run on the dispatcher.
     */
    override fun postUserAppReview(model: CustomerReview): Flow<Resource<Unit>> {
        return flow {
            emit(filterResponse(usersApi.postUserAppReview(model)))
        }.handleErrors().flowOn(dispatcher)
    }

    /**
     * Completable carries no value, only completion or an error, observed on the main thread.
     */
    override fun sendConfirmationCode(
        authorization: String
    ): Completable = usersApi
        .sendConfirmationCode(authorization)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun updateNotificationPreferences(authorization: String, updateNotificationPreferencesRequest: NotificationPreferenceModel) =
        usersApi.updateNotificationPreferences(authorization, updateNotificationPreferencesRequest)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * The request body holds both passwords; unlike the other methods, no authorization value is
     * passed to the API here.
     */
    override fun updatePassword(oldPassword: String, newPassword: String): Flow<Resource<Unit>> {
        return flow {
            emit(
                filterResponse(usersApi.updatePassword(
                    CreatePasswordRequest(
                        oldPassword = oldPassword,
                        newPassword = newPassword
                    )
                ))
            )
        }.handleErrors().flowOn(dispatcher)
    }

    /**
     * Emits the User returned by the API, not the body that was sent.
     */
    override fun updateUser(
        authorization: String,
        body: User,
    ): Observable<User> = usersApi
        .updateUser(authorization, body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The request comes before the token here, and they are passed to verifyCode in that same
     * order.
     */
    override fun verify(
        smsVerificationRequest: SmsVerificationRequest,
        authorization: String
    ): Completable = usersApi
        .verifyCode(smsVerificationRequest, authorization)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
