/*
 * Signs a user in and prepares the session for the login screen, reporting the outcome through two
 * LiveData fields. getAuthToken runs one serial Rx chain: token request, user lookup, an optional
 * token exchange plus guest token, then a terms-and-conditions lookup. Each step reads tokens from
 * dataSaver, so every step writes its tokens there before the next one starts. The screen either
 * finishes or shows the terms; after the user accepts the terms, sendTermsAndConditionsInfo
 * finishes it. Each subscription is handed to add so the base class keeps it.
 */
package com.pelravel.armutha.ui.login.vm

import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.manager.DeviceTokenManager
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.AuthRepository
import com.pelravel.data.repository.TermsConditionsRepository
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.AuthRequest
import com.pelravel.data.service.models.TermsConditionsResponse
import com.pelravel.data.service.models.TokenExchangeRequest
import com.pelravel.data.service.models.TokenResponse
import com.pelravel.data.service.models.usermodel.User
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class LoginViewModel
@Inject constructor(
    val authRepository: AuthRepository,
    val usersRepository: UsersRepository,
    val dataSaver: DataSaver,
    val deviceTokenManager: DeviceTokenManager,
    val app: ArmutHAApp,
    val termsConditionsRepository: TermsConditionsRepository
) : BaseViewModel() {
    // Set to true once login, or acceptance of the terms, is complete.
    var finishActivityLiveData: MutableLiveData<Boolean> = MutableLiveData()
    // Receives a terms response only when it has a link, in place of finishing.
    var showTermsAndConditionsLiveData: MutableLiveData<TermsConditionsResponse> = MutableLiveData()

    // The identity URL is read once here, so the token and exchange calls both use the value
    // stored before this call.
    fun getAuthToken(event: AuthRequest) {
        val identityUrl = dataSaver.getString("IDENTITY_URL")

        authRepository.getAuthToken("$identityUrl/oauth/token", event)
                .compose(Transformers.applySchedulers())
                .compose(Transformers.handleError(errorData))
                .concatMap { response ->
                    dataSaver.putString("ACCESS_TOKEN", response.accessToken)
                    // Written before the user lookup because that call gets its token through
                    // dataSaver.
                    dataSaver.putString("REFRESH_TOKEN", response.refreshToken)
                    dataSaver.save()
                    deviceTokenManager.registerDevice()

                    usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                            .compose(Transformers.applySchedulers())
                            .compose(Transformers.handleError(errorData))
                }
                .concatMap { user ->
                    cacheUser(user)

                    // Exchange when there is no userInfo or its country differs from the stored
                    // one; for example, stored "90" and countryId 49 take this branch.
                    if (user.userInfo == null
                            || user.userInfo?.countryId != dataSaver.getString("COUNTRY_ID").toInt()) {
                        // IF COUNTRY HAS CHANGED EXCHANGE-TOKEN SHOULD BE CALLED
                        authRepository.exchangeToken("$identityUrl/oauth/exchange",
                                TokenExchangeRequest(user.userInfo?.userId,
                                        dataSaver.getString("REFRESH_TOKEN"),
                                        TokenHelper.getToken(dataSaver)))
                                .compose(Transformers.applySchedulers())
                                .compose(Transformers.handleError(errorData))
                                .map { authResponse ->
                                    if (!authResponse.accessToken.isNullOrEmpty()) {
                                        dataSaver.putString("IDENTITY_URL", System.getProperty("IDENTITY_URL", "https://id." + dataSaver.getString("DOMAIN")))
                                        dataSaver.putString("ACCESS_TOKEN", authResponse.accessToken)
                                        dataSaver.putString("REFRESH_TOKEN", authResponse.refreshToken)
                                        dataSaver.save()
                                    }
                                }
                                .concatMap {
                                    // Reads IDENTITY_URL again, so the guest token uses the URL
                                    // rewritten just above if the exchange succeeded.
                                    authRepository.getGuestToken("${dataSaver.getString("IDENTITY_URL")}/oauth/token")
                                            .compose(Transformers.applySchedulers())
                                            .compose(Transformers.handleError(errorData))
                                }
                                .map { guestTokenResponse ->
                                    dataSaver.putString("VISITOR_ACCESS_TOKEN", guestTokenResponse.accessToken)
                                    dataSaver.save()
                                }
                    } else {
                        // Only keeps the chain going; the next step ignores this value.
                        Observable.just(TokenResponse())
                    }

                }
                .concatMap {
                    // Any error is replaced with a default response, so a failed terms lookup
                    // still reaches the success handler rather than the error log.
                    termsConditionsRepository.getTermsAndConditions(TokenHelper.getToken(dataSaver))
                            .compose(Transformers.applySchedulers())
                            .onErrorResumeNext(Observable.just(TermsConditionsResponse()))
                }
                .subscribe(
                        { response ->
                            if (response.link != null) {
                                // The screen shows the terms instead of finishing; finishing then
                                // waits for sendTermsAndConditionsInfo.
                                showTermsAndConditionsLiveData.value = response
                            } else {
                                finishActivityLiveData.value = true
                            }
                        },
                        { err -> Timber.d(err) }
                ).run { add(this) }
    }

    // Called for each fetched user before the country check, so the user is cached even if a later
    // step fails.
    fun cacheUser(user: User) {
        app.saveUser(user)
    }

    // Sends the accepted terms id with the current token and finishes the screen on success.
    fun sendTermsAndConditionsInfo(tncId: Int) {
        termsConditionsRepository.sendTermsAndConditionsInfo(TokenHelper.getToken(dataSaver), tncId)
                .compose(Transformers.applyCompletableSchedulers())
                .compose(Transformers.handleErrorCompletable(errorData))
                .subscribe(
                        { finishActivityLiveData.value = true },
                        { err -> Timber.d(err) }
                ).run { add(this) }
    }
}
