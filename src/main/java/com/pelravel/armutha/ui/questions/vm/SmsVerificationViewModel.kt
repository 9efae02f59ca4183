/*
 * Runs the phone-number flow: it checks a number against the chosen country, asks the server to
 * send an SMS code, verifies a six-digit code, and changes the user's phone number and then
 * reloads the user. Results reach the screen through Rx BehaviorSubjects and LiveData. In
 * updateUser and verifyCode, loaderSubject goes true at the start and false on each outcome.
 * Request disposables are passed to add from BaseViewModel. The lateinit number must be assigned
 * by checkNumberAndRequest or updateUser before onPhoneSent or fetchUserDetailAfterUpdate reads
 * it.
 */
package com.pelravel.armutha.ui.questions.vm

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.R
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.helper.PhoneNumberHelper
import com.pelravel.armutha.helper.ResourceManager
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.helper.SingleLiveEvent
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.ConfigRepository
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.AppValues
import com.pelravel.data.service.models.ConfigResponse
import com.pelravel.data.service.models.CountryResponse
import com.pelravel.data.service.models.SmsVerificationRequest
import com.pelravel.data.service.models.UpdateUserRequest
import com.pelravel.data.service.models.UpdateUserResponse
import com.pelravel.data.service.models.usermodel.User
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class SmsVerificationViewModel @Inject constructor(
    private val dataSaver: DataSaver,
    private val usersRepository: UsersRepository,
    private val configRepository: ConfigRepository,
    private val application: ArmutHAApp,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    /**
     * Reading this before checkNumberAndRequest or updateUser assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var number: Phonenumber.PhoneNumber
    var country: CountryResponse? = null
    val getCountrySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var loaderSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var verifyCodeSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var updateUserSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var openVerifySmsCodeFragmentSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var openUpdatePhoneFragmentSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Compared against the argument in setFragmentType, together with UPDATE_PHONE_FRAGMENT (1).
     */
    var VERIFY_CODE_FRAGMENT: Int = 0
    var loginStatus: MutableLiveData<SubmitPhoneNumberEvent> = MutableLiveData()
    var verificationCodeDurationData = SingleLiveEvent<Long>()
    var codeVerified: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var showErrorSnack: BehaviorSubject<String> = BehaviorSubject.create()
    var phoneNumber: String = ""
    var UPDATE_PHONE_FRAGMENT = 1
    /**
     * One request object is reused for every verifyCode call, and only its confirmationCode is
     * overwritten each time.
     */
    private var verifyRequest = SmsVerificationRequest()

    /**
     * Swaps in a new LiveData, so observers of the old instance stop getting events until they
     * observe loginStatus again.
     */
    fun resetObservables() {
        loginStatus = MutableLiveData()
    }

    /**
     * Any value other than the two fragment constants emits nothing.
     */
    fun setFragmentType(fragmentType: Int) {
        if (fragmentType == VERIFY_CODE_FRAGMENT)
            verifyCodeSubject.onNext(true)
        else if (fragmentType == UPDATE_PHONE_FRAGMENT)
            updateUserSubject.onNext(true)
    }

    fun startUpdatePhoneFragment() {
        openUpdatePhoneFragmentSubject.onNext(true)
    }

    // libphonenumber expects "GB" as the region code for the United Kingdom
    fun checkNumber() = country?.let {
        // Checks the stored phoneNumber field, not an argument, so phoneNumber must be set first.
        // With no country, this asks for one through getCountrySubject and yields false.
        PhoneNumberHelper.isValidNumber(
            phoneNumber,
            if (country?.countryCharId!! == "UK") "GB" else country?.countryCharId!!
        )
    } ?: run { getCountrySubject.onNext(true); false }

    fun checkNumberAndRequest(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        // The selected country wins; otherwise the saved "COUNTRY_CODE" is used. For example,
        // countryCharId "UK" becomes "GB".
        val countryCode = country?.let { if (it.countryCharId!! == "UK") "GB" else it.countryCharId!! } ?: dataSaver.getString("COUNTRY_CODE")
        if (PhoneNumberHelper.isValidNumber(phoneNumber, countryCode)) {
            number = PhoneNumberHelper.getValidNumberAsPhoneNumberType(
                phoneNumber,
                countryCode
            )
            // Only the token is passed here. The parsed number is kept so that onPhoneSent can
            // format it later.
            usersRepository.sendConfirmationCode(TokenHelper.getToken(dataSaver))
                .compose(Transformers.applyCompletableSchedulers())
                .subscribe({ onPhoneSent() }, { e -> onSendCodeError(e) })
                .let { add(it) }
        } else {
            // The event flag is true here for an invalid number and false in onSendCodeError for a
            // failed request, so the observer can tell the two cases apart.
            loginStatus.postValue(SubmitPhoneNumberEvent().error(true))
        }
    }

    // Default code duration used when the config can't be loaded
    private fun fallbackConfig(it: Throwable): Observable<ConfigResponse> {
        // The throwable is ignored. The 180L here matches the default in
        // extractVerificationDuration, so a failed load still posts a duration.
        return Observable.just(
            ConfigResponse(
                appValues = AppValues(verificationCodeDuration = 180L)
            )
        )
    }

    private fun extractVerificationDuration(it: ConfigResponse): Long {
        return it.appValues?.verificationCodeDuration ?: 180L
    }

    private fun postVerificationDuration(l: Long?) {
        verificationCodeDurationData.value = l
    }

    private fun logError(e: Throwable) {
        Timber.d(e)
    }

    fun getVerificationCodeDuration() {
        // The URL can be overridden with the CONFIG_URL system property. Because onErrorResumeNext
        // replaces upstream failures with fallbackConfig, the error callback only sees errors
        // raised after that point.
        configRepository.getConfig(System.getProperty("CONFIG_URL", "https://configuration.app.example"))
            .compose(Transformers.applySchedulers()).onErrorResumeNext{ it: Throwable ->
                fallbackConfig(it)
            }.map { extractVerificationDuration(it) }.subscribe(
                {
                    postVerificationDuration(it)
                },
                {
                    logError(it)
                }
            ).let {
                add(it)
            }
    }

    private fun onPhoneSent() {
        // After this, phoneNumber holds the NATIONAL-formatted text, and a later checkNumber
        // validates that form.
        phoneNumber =
            phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        loginStatus.postValue(SubmitPhoneNumberEvent().success())
        loaderSubject.onNext(false)
    }

    private fun onSendCodeError(e: Throwable) {
        loginStatus.postValue(SubmitPhoneNumberEvent().error(false))
        showErrorSnack.onNext(resourceManager.getString(R.string.try_again_after_30))
    }

    private fun fetchUserDetailAfterUpdate(it: UpdateUserResponse) : Observable<User> {
        // Runs inside concatMap once the update succeeds. It writes the new national number into
        // the cached user, hides the loader and opens the code screen, then fetches fresh details.
        // If no user is cached, the !! throws, and the error reaches onUpdateError.
        application.user?.userInfo!!.phoneNumber = number.nationalNumber.toString().replace("\\s+".toRegex(), "")
        loaderSubject.onNext(false)
        openVerifySmsCodeFragmentSubject.onNext(true)
        return usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
            .compose(Transformers.applySchedulers())
    }

    private fun onUserFetched(user: User) {
        storeUser(user)
    }

    private fun onUpdateError(e: Throwable) {
        Timber.d(e)
        loaderSubject.onNext(false)
        // Shows the raw exception message. If the message is null, toString() turns it into the
        // text "null".
        showErrorSnack.onNext(e.message.toString())
    }

    @SuppressLint("CheckResult")
    fun updateUser() {
        loaderSubject.onNext(true)
        // When checkNumber returns true, country is non-null, so the !! uses below cannot fail on
        // a missing country.
        if (checkNumber()) {
            number = PhoneNumberHelper.getValidNumberAsPhoneNumberType(
                phoneNumber,
                if (country?.countryCharId!! == "UK") "GB" else country?.countryCharId!!
            )
            val request = UpdateUserRequest()
            request.countryCode = country!!.defaultPhoneCode
            // The country dial code and the national number go in separate fields. For example, a
            // parsed number with nationalNumber 7911123456 sends "7911123456" alongside
            // defaultPhoneCode.
            request.mobilePhoneNumber = number.nationalNumber.toString().replace("\\s+".toRegex(), "")
            usersRepository.updateUser(
                TokenHelper.getToken(dataSaver),
                request
            ).compose(Transformers.applySchedulers())
                .concatMap { fetchUserDetailAfterUpdate(it) }
                .subscribe(
                    { onUserFetched(it) },
                    { onUpdateError(it) }
                ).let { add(it) }
        } else {
            loaderSubject.onNext(false)
            showErrorSnack.onNext(resourceManager.getString(R.string.enter_valid_phone))
        }
    }

    fun storeUser(user: User) {
        // Also called from onUserFetched once the reloaded user arrives after an update.
        application.saveUser(user)
    }

    fun verifyCode(pinEntry: String) {
        loaderSubject.onNext(true)
        // Only the length is checked, not the characters. For example, "12345" takes the else
        // branch and shows the required-field message.
        if (pinEntry.length == 6) {
            verifyRequest.confirmationCode = pinEntry
            usersRepository.verify(verifyRequest, TokenHelper.getToken(dataSaver))
                .compose(Transformers.applyCompletableSchedulers())
                .subscribe(
                    { onVerifySuccess() },
                    { e -> onVerifyError(e) }
                ).let { add(it) }
        } else {
            showErrorSnack.onNext(resourceManager.getString(R.string.required_field))
            codeVerified.onNext(false)
            loaderSubject.onNext(false)
        }
    }

    private fun onVerifySuccess() {
        codeVerified.onNext(true)
        // Marks the cached user as confirmed, so this expects application.user and its userInfo to
        // be present.
        application.user?.userInfo!!.forceConfirmPhoneNumber = 0
        loaderSubject.onNext(false)
    }

    private fun onVerifyError(e: Throwable) {
        codeVerified.onNext(false)
        // Any failure from verify, network errors included, shows the wrong-code warning.
        showErrorSnack.onNext(resourceManager.getString(R.string.confirmation_code_wrong_warning))
        loaderSubject.onNext(false)
    }
}
