/*
 * Lets the user edit their name, surname, email, phone number with country code, and address, then
 * saves them. On create it shows a full-screen loader and starts two separate loads: the user
 * details, which fill the text fields, and the country list, which fills the phone-code spinner
 * and then hides the loader. Both loads end in selectUserCountry, which acts only once both
 * results exist, so it does not matter which arrives first. AskLocationFragment shows the address
 * part in areaLevelContainer, and saveProfile reads the chosen address from LocationViewModel.
 * Saving checks the form, sends the address update and then the user update, and finishes with
 * RESULT_OK on success.
 */
package com.pelravel.armutha.ui.userprofile

import com.pelravel.armutha.BaseActivity
import android.app.Activity
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.viewModels
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityProfileInfoBinding
import com.pelravel.armutha.fragments.GenericBottomDialog
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.KeyBoardHelper
import com.pelravel.armutha.helper.PhoneNumberHelper
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.objects.Service
import com.pelravel.armutha.ui.questions.adapter.QuestionSpinnerAdapter
import com.pelravel.armutha.ui.questions.enum_.AddressConfigurationType
import com.pelravel.armutha.ui.questions.fragment.AskLocationFragment
import com.pelravel.armutha.ui.questions.vm.LocationViewModel
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.ui.userprofile.vm.ProfileInfoViewModel
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.core.extensions.isValidEmail
import com.pelravel.core.extensions.replaceFragmentFromActivity
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.CountryResponse
import com.pelravel.data.service.models.LocaleResourcesResponse
import com.pelravel.data.service.models.UpdateAddressRequest
import com.pelravel.data.service.models.UpdateUserRequest
import com.pelravel.data.service.models.UpdateUserResponse
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.data.service.models.usermodel.UserInfo
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class ProfileInfoActivity : Hilt_ProfileInfoActivity() {
    /**
     * Inflated lazily on first access through getLayout, in NONE mode, so there is no
     * synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityProfileInfoBinding.inflate(layoutInflater) }

    /**
     * Activity-scoped, so a fragment of this activity that asks for the activity's instance gets
     * this one; saveProfile reads the address ids and addressDetail from it.
     */
    private val locationViewModel by viewModels<LocationViewModel>()

    private val questionsViewModel by viewModels<QuestionsViewModel>()

    private val profileInfoViewModel by viewModels<ProfileInfoViewModel>()

    /**
     * Set only in fillUserFields; selectUserCountry checks that it is initialized, and
     * onSaveClicked compares its email with the email field.
     */
    lateinit var appUserInfo: UserInfo

    private var phoneNumberTextWatcher: PhoneNumberFormattingTextWatcher? = null

    /**
     * Replaced on every spinner selection; saveProfile sends its defaultPhoneCode, and isFormValid
     * uses its countryCharId as the region for number validation.
     */
    lateinit var selectedCountry: CountryResponse

    /**
     * Set in mapCountryCodes before the adapter is built, so spinner positions index straight into
     * this list.
     */
    private lateinit var phoneCodes: List<CountryResponse>

    /**
     * Used only in fillUserFields to drop the country code from a stored number.
     */
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * These four fields are copied from the form at the start of saveProfile, so isFormValid and
     * the request see the same values.
     */
    lateinit var phoneNumberText: String

    lateinit var nameText: String

    lateinit var surnameText: String

    lateinit var emailText: String

    private lateinit var spinnerPhoneCodeAdapter: QuestionSpinnerAdapter

    override fun getLayout(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbarBinding = binding.toolbar

        ToolbarHelper.initToolbar(
            this,
            toolbarBinding.root,
            R.drawable.vc_back,
            true,
            this@ProfileInfoActivity.getString(R.string.my_account)
        )

        binding.profileInfoSaveButton.setText(getString(R.string.save_upper_case))

        // The form stays hidden until setupCountrySpinner shows it. If the country load fails,
        // doFinally still removes the loader, but the form stays hidden.
        binding.profileInfoScrollView.setVisible(false)
        binding.loadingLayoutFullScreen.root.setVisible(true)

        initObservers()

        // As with every subscription here, the disposable is passed to add. A failed load is only
        // logged, which leaves the fields empty and appUserInfo unset.
        getAppUserDetail()
            .subscribe(::fillUserFields, ::logUserLoadError).also { add(it) }

        loadCountryCodes()

        // Sets up the view models that the address fragment reads before it is attached: a
        // placeholder service question and a Service with business model 2.
        locationViewModel.firstTime = true
        locationViewModel.isAskLocation = true

        questionsViewModel.setServiceQuestion(mutableListOf(listOf(ControlServiceModel())))
        questionsViewModel.service = Service()
        questionsViewModel.service.setServiceBusinessModel(2)

        // The 9 passed here is the same value saveProfile passes to
        // locationViewModel.checkAnswered.
        this.replaceFragmentFromActivity(
            AskLocationFragment.newInstance(
                9,
                false,
                AddressConfigurationType.UserInformation.configurationType
            ), R.id.areaLevelContainer
        )

        binding.profileInfoSaveButton.setOnClickListener(::onSaveClicked)
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes phoneCodes because the adapter entries were built from that
                // list in the same order.
                selectedCountry = phoneCodes[position]

                // Spinner entries use "UK" where the ISO 3166 region code, which
                // libphonenumber expects, is "GB".
                val selectedCountryCode = if (selectedCountry.countryCharId == "UK") {
                    "GB"
                } else {
                    selectedCountry.countryCharId
                }

                // The watcher is given the selected country when it is built, so it is rebuilt on
                // every selection. The old watcher is removed so two formatters never run on the
                // same field.
                binding.phoneNumberEditText.removeTextChangedListener(phoneNumberTextWatcher)
                phoneNumberTextWatcher = PhoneNumberFormattingTextWatcher(selectedCountryCode)
                binding.phoneNumberEditText.addTextChangedListener(phoneNumberTextWatcher)

                parent?.isSelected = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                //do nothing
            }
        }
    }

    /**
     * Only the toolbar home button is handled, but true is returned for every item, so no item
     * reaches the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                hideKeyboard()
                onBackPressed()
            }
        }
        return true
    }

    /**
     * Finishes without calling super, then applies the backwards transition; the home button and
     * dismissAndExit both leave through here.
     */
    override fun onBackPressed() {
        this.finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    /**
     * Called in onCreate before any request starts. The consent link arrives after onSaveClicked
     * requests it and opens the campaigns dialog, whose buttons continue the save; an error posted
     * by the view model opens a dialog that closes the screen.
     */
    fun initObservers() {
        profileInfoViewModel.apply {
            consentLinkLiveData.observe(this@ProfileInfoActivity) { response ->
                showCampaignsDialog(response)
            }

            showErrorData.observe(this@ProfileInfoActivity) { response ->
                showErrorResponse(response)
            }
        }
    }

    private fun showCampaignsDialog(response: LocaleResourcesResponse) {
        // The fetched value is appended to the base link string to build the link shown in the
        // dialog.
        val url = this.getString(R.string.info_link) + response.value

        val campaignNotificationDialog = GenericBottomDialog.newInstance(
            title = this.getString(R.string.notify_campaigns_question),
            message = this.getString(R.string.notify_campaigns_message),
            enableOldStyleMessage = false,
            link = url
        )

        // Either button goes on to save; the only difference is the promotionalContactsAllowed
        // value sent.
        campaignNotificationDialog.setPositiveButtonClickListener {
            this.saveProfile(responseValue = true)
        }

        campaignNotificationDialog.setNegativeButtonClickListener {
            this.saveProfile(responseValue = false)
        }

        campaignNotificationDialog.show(supportFragmentManager, GenericBottomDialog().tag)
    }

    private fun showErrorResponse(response: BaseResponse) {
        // message is asserted non-null, so a null message throws instead of showing a dialog.
        this.showErrorDialog(response.message!!)
    }

    /**
     * The result is mapped to display strings, the loader is hidden in doFinally on success or
     * failure, and the strings go to the spinner.
     */
    private fun loadCountryCodes() {
        this.profileInfoViewModel
            .getCountryCodes(false)
            .map(::mapCountryCodes)
            .doFinally(::hideFullScreenLoading)
            .subscribe(::setupCountrySpinner, ::logCountryCodesError).also { add(it) }
    }

    /**
     * Stores the raw list so that spinner positions can be resolved later. Each entry is
     * "countryCharId defaultPhoneCode": for example, id "DE" with code "49" becomes "DE 49". A
     * null in either field throws inside map and reaches logCountryCodesError.
     */
    private fun mapCountryCodes(responseCountryList: List<CountryResponse>): List<String> {
        this.phoneCodes = responseCountryList

        return responseCountryList.map { countryItem ->
            "${countryItem.countryCharId!!} ${countryItem.defaultPhoneCode!!}"
        }.toList()
    }

    private fun hideFullScreenLoading() {
        binding.loadingLayoutFullScreen.root.setVisible(false)
    }

    private fun setupCountrySpinner(countryCodes: List<String>) {
        spinnerPhoneCodeAdapter = QuestionSpinnerAdapter(this, countryCodes)
        binding.countrySpinner.adapter = spinnerPhoneCodeAdapter

        // The first entry whose phone code equals the user's code is selected. Whichever of this
        // and fillUserFields runs second makes the selection.
        selectUserCountry()

        binding.profileInfoScrollView.setVisible(true)
    }

    /**
     * Returns early until both appUserInfo and the adapter exist. Matching is by phone code
     * string, so when countries share a code the first in the list wins; if nothing matches, the
     * spinner keeps its default selection.
     */
    private fun selectUserCountry() {
        if (!this::appUserInfo.isInitialized || !this::spinnerPhoneCodeAdapter.isInitialized) return
        val index = phoneCodes.indexOfFirst { it.defaultPhoneCode == appUserInfo.countryCode }
        if (index >= 0) {
            binding.countrySpinner.setSelection(index)
        }
    }

    private fun logCountryCodesError(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * The dialog's positive callback dismisses it and leaves the screen; no second callback is
     * given.
     */
    private fun showErrorDialog(message: String) {
        DialogHelper.showMessage(
            this@ProfileInfoActivity,
            message,
            { dialog, which -> dismissAndExit(dialog, which) },
            null,
            R.string.warning_okay,
            R.string.info,
            false
        )
    }

    /**
     * Runs for the error dialog's button, so every shown error ends the screen through
     * onBackPressed.
     */
    private fun dismissAndExit(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
        this.onBackPressed()
    }

    private fun logUserLoadError(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * Each access asserts userInfo non-null, so a user without it fails in this callback.
     */
    private fun fillUserFields(user: User) {
        binding.nameEditText.setText(user.userInfo!!.firstName)
        binding.surnameEditText.setText(user.userInfo!!.lastName)
        binding.emailEditText.setText(user.userInfo!!.email)

        //If phone number start with country code, show only rest of it.
        if (user.userInfo!!.phoneNumber.startsWith(user.userInfo!!.countryCode)) {
            val phoneNumber = phoneNumberUtil.parse(
                user.userInfo!!.phoneNumber, user.userInfo!!.countryCode
            ).nationalNumber.toString()
            binding.phoneNumberEditText.setText(phoneNumber)
        } else {
            binding.phoneNumberEditText.setText(user.userInfo!!.phoneNumber)
        }
        // Assigned after the fields are filled, then the spinner selection is tried.
        appUserInfo = user.userInfo!!
        selectUserCountry()
    }

    /**
     * Either requests the consent link, whose answer continues the save through the campaigns
     * dialog, or saves right away with no promotional choice.
     */
    private fun onSaveClicked(view: View) {
        if (binding.emailEditText.text.toString() != appUserInfo.email && !"homerunLive".contains("homerun")) {
            profileInfoViewModel.getConsentLink()
        } else {
            this.saveProfile()
        }
    }

    private fun saveProfile(responseValue: Boolean? = null) {
        // Strips the spaces inserted by the formatting watcher, so "555 123 45 67" becomes
        // "5551234567".
        phoneNumberText = binding.phoneNumberEditText.text.toString().replace(" ", "")
        nameText = binding.nameEditText.text.toString()
        surnameText = binding.surnameEditText.text.toString()
        emailText = binding.emailEditText.text.toString()

        // If the form fails, only a snackbar appears; the button was never disabled, so nothing
        // needs resetting.
        if (isFormValid()) {
            showSaveLoading()

            val updateUserRequest = UpdateUserRequest()
            val updateAddressRequest = UpdateAddressRequest()

            // Returns null when the address section is incomplete; in that case the button is
            // restored and a toast asks for the missing info.
            val addressIds = locationViewModel.checkAnswered(9, true)

            if (addressIds != null) {
                updateUserRequest.apply {
                    mobilePhoneNumber = phoneNumberText
                    firstName = nameText
                    lastName = surnameText
                    email = emailText
                    countryCode = selectedCountry.defaultPhoneCode
                    // null when saved without the campaigns dialog, true or false from its
                    // buttons.
                    promotionalContactsAllowed = responseValue
                }

                updateAddressRequest.apply {
                    cityId = addressIds.cityId
                    districtId = addressIds.districtId
                    stateId = addressIds.stateId
                    address = locationViewModel.addressDetail
                }

                // andThen subscribes to updateUser only after updateAddress completes, so a failed
                // address update skips the user update. doFinally restores the button on both
                // outcomes; errors are only logged, so the user stays on the screen.
                profileInfoViewModel
                    .updateAddress(updateAddressRequest)
                    .andThen(profileInfoViewModel.updateUser(updateUserRequest))
                    .doFinally(::onSaveFinished)
                    .subscribe(::onSaveSuccess, ::logSaveError).also { add(it) }
            } else {
                // Needed here because showSaveLoading has already disabled the button.
                resetSaveButton()
                ToastHelper.showMessage(this, getString(R.string.fill_your_info), Toast.LENGTH_SHORT)
            }
        }
    }

    private fun showSaveLoading() {
        binding.profileInfoSaveButton.showLoading()
        binding.profileInfoSaveButton.hideText()
        binding.profileInfoSaveButton.isEnabled = false
    }

    private fun resetSaveButton() {
        binding.profileInfoSaveButton.hideAnimation()
        binding.profileInfoSaveButton.showText()
        binding.profileInfoSaveButton.isEnabled = true
    }

    private fun onSaveFinished() {
        this.resetSaveButton()
    }

    private fun onSaveSuccess(result: UpdateUserResponse) {
        KeyBoardHelper.hideKeyboard(this)
        // RESULT_OK tells the caller that the profile was saved before the screen closes.
        this.setResult(Activity.RESULT_OK)
        finish()
    }

    private fun logSaveError(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * Checks in order that all four fields are non-empty, then the email format, then the phone
     * number against the selected region; the first failure shows its snackbar. It maps UK to GB
     * as the spinner listener does, and it reads selectedCountry, which is set only once a spinner
     * item has been selected.
     */
    private fun isFormValid(): Boolean {
        return if (!nameText.isEmpty() && !surnameText.isEmpty() &&
            !emailText.isEmpty() && !phoneNumberText.isEmpty()
        ) {
            if (!emailText.isValidEmail()) {
                binding.profileInfoSnackbar.showSnackbar(getString(R.string.error_invalid_email))
                return false
            }

            val countryCode = if (selectedCountry.countryCharId!! == "UK") {
                "GB"
            } else {
                selectedCountry.countryCharId!!
            }

            if (!PhoneNumberHelper.isValidNumber(phoneNumberText, countryCode)) {
                binding.profileInfoSnackbar.showSnackbar(getString(R.string.error_invalid_phone))
                return false
            }
            true
        } else {
            binding.profileInfoSnackbar.showSnackbar(getString(R.string.error_field_required))
            false
        }
    }
}
