/*
 * Drives a combined sign-up and sign-in screen: the UI writes the form fields, calls the check
 * methods, then runs createUser or login and watches the subjects and LiveData for loading,
 * success and error states. Both flows are RxJava chains that get an OAuth token from the identity
 * server, save it with DataSaver, register the device, load the user detail and give it to the
 * application before handling terms and conditions. Later requests read the token back through
 * TokenHelper from DataSaver, so each save must come before the next request is built. Every
 * subscription is passed to the base class's add.
 */
package com.pelravel.armutha.ui.questions.bnc.vm

import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.helper.PhoneNumberHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.manager.DeviceTokenManager
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.extensions.deleteNonNumericCharacters
import com.pelravel.core.extensions.isValidEmail
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.AuthRepository
import com.pelravel.data.repository.LocationRepository
import com.pelravel.data.repository.TermsConditionsRepository
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.AuthRequest
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.CountryResponse
import com.pelravel.data.service.models.CreateUserRequest
import com.pelravel.data.service.models.TermsConditionsResponse
import com.pelravel.data.service.models.TokenExchangeRequest
import com.pelravel.data.service.models.TokenResponse
import com.pelravel.data.service.models.base.BaseResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class NewLoginRegisterViewModel @Inject constructor(
    private val usersRepository: UsersRepository,
    private val dataSaver: DataSaver,
    private val locationRepository: LocationRepository,
    private val termsConditionsRepository: TermsConditionsRepository,
    private val authRepository: AuthRepository,
    private val deviceTokenManager: DeviceTokenManager,
    private val application: ArmutHAApp
) : BaseViewModel() {
    /**
     * Form state set by the screen; several methods force-unwrap these with !!, so email,
     * phoneNumber and country must be set before the calls that read them.
     */
    var name: String? = null
    var lastName: String? = null
    var email: String? = null
    var password: String? = null
    var country: CountryResponse? = null
    var phoneNumber: String? = null
    var kvkkChecked: Boolean? = null
    var consentChecked: Boolean = false
    var callPref: ControlServiceModel? = null
    /**
     * Assigned only when the getCountries observable emits; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneCodes: List<CountryResponse>
    /**
     * Read once at construction, so login and createUser keep this value, while the guest-token
     * call in login reads IDENTITY_URL again.
     */
    private val identityUrl = dataSaver.getString("IDENTITY_URL")
    /**
     * createUser and login push true when they start; the only false pushed in this class comes
     * from a successful checkEmailExists.
     */
    val loaderSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Emits true when checkNumber runs with no country chosen.
     */
    val getCountrySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Given to Transformers.handleError in the login chain, while emailErrorData is given to it in
     * the create-user and email-lookup chains.
     */
    val loginErrorData = MutableLiveData<BaseResponse>()
    val emailErrorData = MutableLiveData<BaseResponse>()
    val successSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Set by login when the terms response has sign == true; in that case neither the callback nor
     * successSubject fires.
     */
    val showTermsAndConditionsLiveData = MutableLiveData<TermsConditionsResponse>()


    /**
     * True when either part is null or empty, e.g. name "Ana" with lastName "" gives true.
     */
    fun checkNameOrSurnameEmpty(): Boolean {
        if (name.isNullOrEmpty() || lastName.isNullOrEmpty()) return true
        return false
    }

    /**
     * A null email is invalid because the safe call yields null, which is not equal to true.
     */
    fun checkEmailValid(): Boolean {
        if (email?.isValidEmail() == true) return true
        return false
    }

    /**
     * With no country it signals and returns false without checking the number. The id "UK" is
     * passed as the ISO region "GB"; other ids pass unchanged. phoneNumber must be non-null here.
     */
    fun checkNumber(): Boolean {
        if (country == null) {
            getCountrySubject.onNext(true)
            return false
        }
        return PhoneNumberHelper.isValidNumber(phoneNumber!!,
            if (country!!.countryCharId!! == "UK") "GB" else country!!.countryCharId!!
        )

    }

    /**
     * If callPref or its values is null the safe calls stop early and callPreference stays null;
     * otherwise selectedIndex must be non-null.
     */
    fun buildCreateUserRequest() = CreateUserRequest().apply {
        callPreference = callPref?.values?.get(callPref?.selectedIndex!!)?.id
        countryCode = country!!.defaultPhoneCode
        this.email = this@NewLoginRegisterViewModel.email
        firstName = name
        lastName = this@NewLoginRegisterViewModel.lastName
        mobilePhoneNumber = phoneNumber!!.deleteNonNumericCharacters()
        // Consent flags are not sent for homerun builds
        if (!"homerunLive".contains("homerun")) {
            promotionalContactsAllowed = consentChecked
            userAllowedKvkk = kvkkChecked
        }
    }

    /**
     * Any error before the terms step is only logged, so the callback is not called and
     * successSubject does not emit.
     */
    fun createUser(tncId: Int, callback: (onSuccess: Boolean) -> Unit) {
        loaderSubject.onNext(true)
        var userId = ""
        usersRepository.createUser(TokenHelper.getToken(dataSaver), null, null, buildCreateUserRequest())
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(emailErrorData))
            .concatMap {
                // USER_ID is saved before the token request, so it stays stored even if a later
                // step fails.
                userId = it.userId!!
                dataSaver.putString("USER_ID", it.userId!!)
                dataSaver.save()
                authRepository.getAuthToken(
                    uri = "$identityUrl/oauth/token",
                    AuthRequest(
                        userName = email!!,
                        password = "",
                        grantType = "password",
                        clientId = "app.web.onboarding.customer"
                    )
                ).compose(Transformers.applySchedulers())
            }
            .concatMap {
                // Must be saved before getUserDetail, which reads the token back through
                // TokenHelper.getToken(dataSaver).
                dataSaver.putString("ACCESS_TOKEN", it.accessToken)
                dataSaver.save()
                deviceTokenManager.registerDevice()
                usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                    .compose(Transformers.applySchedulers())
            }
            .concatMapCompletable { user ->
                application.saveUser(user)
                // callback(true) fires once the terms call completes. A failure of this call is
                // swallowed, so successSubject still emits.
                termsConditionsRepository.sendTermsAndConditionsInfo(
                    authorization = TokenHelper.getToken(dataSaver),
                    termsAndConditionsId = tncId
                )
                    .compose(Transformers.applyCompletableSchedulers())
                    .doOnComplete { callback(true) }
                    .onErrorResumeNext { Completable.complete() }
            }
            .subscribe({
                successSubject.onNext(true)
            }, {
                Timber.d(it)
            }).also { d -> add(d) }
    }

    /**
     * Not subscribed here; the caller subscribes. Each entry is countryCharId, a space, then
     * defaultPhoneCode, and the list keeps the order of phoneCodes, so position i matches in both.
     * A null in either field throws inside map.
     */
    fun getCountries(): Observable<List<String>> {
        return locationRepository.getCountries(false)
            .compose(Transformers.applySchedulers())
            .map { list ->
                phoneCodes = list
                list.map { "${it.countryCharId!!} ${it.defaultPhoneCode!!}" }
                    .toMutableList()
            }
    }

    /**
     * Success only clears the loader; failures go through handleError to emailErrorData.
     */
    fun checkEmailExists() {
        add(usersRepository.getUser(TokenHelper.getToken(dataSaver), email!!)
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(emailErrorData))
            .subscribe({ loaderSubject.onNext(false) }, { Timber.d(it) })
        )
    }

    /**
     * Token, then user detail, then an optional token exchange with a fresh guest token, then a
     * terms check that decides between showing terms and finishing. The exchange also runs when
     * userInfo is null.
     */
    fun login(callback: (onSuccess: Boolean) -> Unit) {
        loaderSubject.onNext(true)
        authRepository.getAuthToken(
            uri = "$identityUrl/oauth/token",
            AuthRequest(
                userName = email!!,
                password = password!!,
                grantType = "password",
                clientId = "app.android.customer"
            )
        )
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(loginErrorData))
            .concatMap {
                dataSaver.putString("ACCESS_TOKEN", it.accessToken)
                dataSaver.save()
                deviceTokenManager.registerDevice()
                usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                    .compose(Transformers.applySchedulers())
            }
            .concatMap { user ->
                application.saveUser(user)
                // COUNTRY_ID is parsed with toInt, so a non-numeric stored value throws here and
                // the chain ends in the error handler.
                val info = user.userInfo
                // The token is exchanged when the user's country differs from the stored one
                if (info != null && info.countryId == dataSaver.getString("COUNTRY_ID").toInt())
                    // The empty response only lets the next concatMap run; its content is not
                    // read.
                    Observable.just(TokenResponse())
                else {
                    authRepository.exchangeToken(
                        uri = "$identityUrl/oauth/exchange",
                        body = TokenExchangeRequest(
                            userName = info?.userId,
                            refreshToken = dataSaver.getString("REFRESH_TOKEN"),
                            authorization = TokenHelper.getToken(dataSaver)
                        )
                    )
                        .compose(Transformers.applySchedulers())
                        .map {
                            // Tokens are replaced only when the exchange returns a non-empty
                            // access token; otherwise the earlier token stays and the guest token
                            // is still fetched.
                            if (it.accessToken?.isNotEmpty() == true) {
                                dataSaver.putString("ACCESS_TOKEN", it.accessToken)
                                dataSaver.putString("REFRESH_TOKEN", it.refreshToken)
                                dataSaver.save()
                            }
                        }
                        .concatMap {
                            authRepository.getGuestToken(uri = "${dataSaver.getString("IDENTITY_URL")}/oauth/token")
                                .compose(Transformers.applySchedulers())
                        }
                        .map {
                            // The guest token goes under its own key, so ACCESS_TOKEN keeps the
                            // user token used by the terms request below.
                            dataSaver.putString("VISITOR_ACCESS_TOKEN", it.accessToken)
                            dataSaver.save()
                        }
                }
            }
            .concatMap {
                // A failed terms request becomes a default TermsConditionsResponse, so login still
                // reaches the subscriber.
                termsConditionsRepository.getTermsAndConditions(authorization = TokenHelper.getToken(dataSaver))
                    .compose(Transformers.applySchedulers())
                    .onErrorResumeNext(Observable.just(TermsConditionsResponse()))
            }
            .subscribe({
                // The only place login calls the callback; it always passes true, and error paths
                // never call it.
                if (it.sign == true) {
                    showTermsAndConditionsLiveData.value = it
                } else {
                    callback(true)
                    successSubject.onNext(true)
                }

            }, {
                // Errors after handleError are only logged and the loader is not reset here.
                Timber.d(it)
            })?.also { d -> add(d) }
    }
}
