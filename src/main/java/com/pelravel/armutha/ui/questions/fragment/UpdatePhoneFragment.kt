/*
 * Lets the user enter a new phone number and pick its country from a spinner, keeping both in an
 * activity-scoped SmsVerificationViewModel. Once the view exists, the user's details fill the
 * number field, the country list fills the spinner, and selectUserCountry runs after each so that
 * whichever result arrives second picks the user's country. Choosing a country swaps the
 * formatter, updates the view model and sets an example hint. A true emission from
 * getCountrySubject reloads the list. Both long-lived subscriptions are disposed in onDestroyView.
 */
package com.pelravel.armutha.ui.questions.fragment

import com.pelravel.armutha.fragments.BasicFragment
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.createViewModelLazy

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentUpdatePhoneBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.ui.questions.adapter.QuestionSpinnerAdapter
import com.pelravel.armutha.ui.questions.vm.SmsVerificationViewModel
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.LocationRepository
import com.pelravel.data.service.models.CountryResponse
import com.pelravel.data.service.models.usermodel.UserInfo
import com.google.i18n.phonenumbers.PhoneNumberUtil

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable


import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(BasicFragment::class)
class UpdatePhoneFragment : Hilt_UpdatePhoneFragment() {

    private val binding by viewBinding(FragmentUpdatePhoneBinding::bind)

    /**
     * The view model comes from the activity's store, so other fragments using that store share
     * its country and phoneNumber.
     */
    private val viewModelLazy = createViewModelLazy(
        SmsVerificationViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * The view model is resolved on first use, which needs the fragment to be attached to an
     * activity.
     */
    private val smsVerificationViewModel by lazy { viewModelLazy.value }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_update_phone, container, false)
    }

    override fun onDestroyView() {
        // Disposing before super stops list callbacks from touching the binding after the view is
        // gone.
        if (!countryDisposable.isDisposed)
            countryDisposable.dispose()
        fetchDisposable?.dispose()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toInt throws if the saved country id is not a decimal integer string.
        val countryId = dataSaver.getString(COUNTRY_ID).toInt()
        val defaultPhoneCode = dataSaver.getString(PHONE_CODE)
        val countryCode = dataSaver.getString(COUNTRY_CODE)
        val countryCharId = dataSaver.getString(COUNTRY_CODE)
        defaultCountry = CountryResponse(countryCode, null, null, defaultPhoneCode, countryId, countryCharId, null, false, false, null)

        binding.questionTitleAndSubtitle.questionTitle.text = getString(R.string.enter_new_phone_number)
        binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
        binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)

        getAppUserDetail()
            .subscribe(
                { response ->
                    binding.phoneNumberEditText.setText(
                        if (response.userInfo!!.phoneNumber.startsWith(response.userInfo!!.countryCode))
                            phoneNumberUtil.parse(response.userInfo!!.phoneNumber, response.userInfo!!.countryCode).nationalNumber.toString()
                        else
                            response.userInfo!!.phoneNumber
                    )
                    appUserInfo = response.userInfo!!
                    selectUserCountry()
                },
                {
                    Timber.d(it)
                }
            )

        fetchCountries()

        countryDisposable = smsVerificationViewModel.getCountrySubject.subscribe(
            {
                if (it) {
                    // False emissions are ignored. The first three true emissions only reload,
                    // with updateCount at 0, 1 and 2. From the fourth on, the view model's country
                    // is reset to defaultCountry before each reload.
                    if (updateCount >= 3) smsVerificationViewModel.country = defaultCountry
                    fetchCountries()
                    updateCount++
                }
            },
            {
                // ignore
            }
        )

        smsVerificationViewModel.apply {
            setFragmentType(UPDATE_PHONE_FRAGMENT)
        }

        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinner positions match phoneCodes indices because the adapter labels are built
                // from that list in the same order.
                selectedCountry = phoneCodes[position]
                val countryCharId = if (selectedCountry.countryCharId == "UK") "GB" else selectedCountry.countryCharId
                // PhoneNumberFormattingTextWatcher is given the selected country when it is built.
                // Libphonenumber knows the region as "GB", not "UK".

                binding.phoneNumberEditText.removeTextChangedListener(phoneNumberWatcher)
                phoneNumberWatcher = PhoneNumberFormattingTextWatcher(countryCharId)
                binding.phoneNumberEditText.addTextChangedListener(phoneNumberWatcher)

                smsVerificationViewModel.country = selectedCountry
                parent?.isSelected = true
                // Setting the same text runs it through the new watcher, so it is reformatted for
                // the new country and copied to the view model.
                binding.phoneNumberEditText.setText(binding.phoneNumberEditText.text.toString())
                // getExampleNumberForType returns null for a region it does not know, and the old
                // hint then stays.
                phoneNumberUtil.getExampleNumberForType(countryCharId, PhoneNumberUtil.PhoneNumberType.MOBILE)
                    ?.let { example ->
                        binding.phoneNumberEditText.hint = phoneNumberUtil.format(example, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                    }
            }
            override fun onNothingSelected(parent: AdapterView<*>?

            ) {
            }
        }

        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // This runs on every change, including the formatter's own rewrites, so the view
                // model holds the formatted text.
                smsVerificationViewModel.phoneNumber = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
    }

    @Inject
    lateinit var locationRepository: LocationRepository

    private var phoneNumberWatcher: PhoneNumberFormattingTextWatcher? = null
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    private lateinit var selectedCountry: CountryResponse
    private lateinit var phoneCodes: List<CountryResponse>

    private lateinit var countryDisposable: Disposable
    private var fetchDisposable: Disposable? = null
    private lateinit var defaultCountry: CountryResponse
    private var updateCount = 0

    /** Selects the country whose phone code equals the user's; whichever of the user and the list comes second does it. */
    private fun selectUserCountry() {
        // A non-null adapter means phoneCodes is already assigned, since fetchCountries sets the
        // list before the adapter.
        if (!::appUserInfo.isInitialized || binding.countrySpinner.adapter == null) return
        val index = phoneCodes.indexOfFirst { it.defaultPhoneCode == appUserInfo.countryCode }
        // If no country matches, the spinner keeps its current selection.
        if (index >= 0) binding.countrySpinner.setSelection(index)
    }

    private fun fetchCountries() {
        // Disposing the previous request means only the latest reload can replace the adapter.
        fetchDisposable?.dispose()
        fetchDisposable = locationRepository.getCountries(false)
            .compose(Transformers.applySchedulers())
            .map { countryCodes ->
                phoneCodes = countryCodes
                // A country with char id "GB" and code "44" gets the label "GB 44". A null id or
                // code throws here, and the error path only logs.
                return@map phoneCodes.map { "${it.countryCharId!!} ${it.defaultPhoneCode!!}" }.toMutableList()
            }
            .subscribe({ result ->
                val adapter = QuestionSpinnerAdapter(requireContext(), result.toList())

                binding.countrySpinner.adapter = adapter
                selectUserCountry()
            }, {
                Timber.d(it)
            })
    }

    /**
     * Assigned from the user-details response. selectUserCountry checks whether it is initialized
     * before reading it.
     */
    lateinit var appUserInfo: UserInfo

    companion object {
        /**
         * Keys for reading the saved default country in onViewCreated.
         */
        private const val COUNTRY_ID = "COUNTRY_ID"
        private const val PHONE_CODE = "PHONE_CODE"
        private const val COUNTRY_CODE = "COUNTRY_CODE"

        fun newInstance(): UpdatePhoneFragment = UpdatePhoneFragment()
    }

    override fun setTag() {
        // The base class reads TAG to identify this screen.
        TAG = "UpdatePhoneFragment"
    }
}
