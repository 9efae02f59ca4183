/*
 * Shows the phone-number question of a question flow: a country spinner, a phone field, an
 * optional call-preference spinner and, for one saved country id, consent and KVKK checkboxes with
 * expandable texts. Every answer is written into the activity-scoped NewLoginRegisterViewModel, so
 * it outlasts this view and can be read by other screens. Country names come from getCountries(),
 * and a spinner position indexes loginRegisterViewModel.phoneCodes, so both lists must share one
 * order. Picking a country swaps the phone formatter and hint, and a true value from
 * getCountrySubject reloads the list. Tapping a link opens a web page, and a RESULT_OK return
 * ticks its checkbox.
 */
package com.pelravel.armutha.ui.questions.bnc.fragment

import com.pelravel.armutha.ui.questions.fragment.BaseQuestionFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentAskPhoneBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.ui.questions.adapter.QuestionSpinnerAdapter
import com.pelravel.armutha.ui.questions.bnc.vm.COBCustomViewModel
import com.pelravel.armutha.ui.questions.bnc.vm.NewLoginRegisterViewModel
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.makeLink
import com.pelravel.armutha.utils.visible
import com.pelravel.data.repository.LocationRepository
import com.pelravel.data.service.models.CountryResponse
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint(BaseQuestionFragment::class)
class NewAskPhoneFragment : Hilt_NewAskPhoneFragment(){
    /**
     * Counts true values from getCountrySubject. Once it has reached 3, a further true value makes
     * defaultCountry the view model's country.
     */
    private var attemptCount: Int = 0
    /**
     * Built in onViewCreated from DataSaver strings. It is used only by onGetCountryResult, which
     * is why it is set before the subscription starts.
     */
    private lateinit var defaultCountry: CountryResponse
    private val binding: FragmentAskPhoneBinding by viewBinding(FragmentAskPhoneBinding::bind)
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    private val customViewModel: COBCustomViewModel by activityViewModels()
    private val loginRegisterViewModel: NewLoginRegisterViewModel by activityViewModels()
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    @Inject
    lateinit var dataSaver: DataSaver

    private lateinit var selectedCountry: CountryResponse

    @Inject
    lateinit var locationRepository: LocationRepository
    

    /**
     * Kept in a field so that the exact instance can be removed before a new country's watcher is
     * attached.
     */
    private var phoneTextWatcher: PhoneNumberFormattingTextWatcher? = null
    /**
     * Assigned in onViewCreated and read in onDestroyView, so those two calls must come in that
     * order.
     */
    private lateinit var countryDisposable: Disposable
    private var countriesDisposable: Disposable? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the fragment still holds a root view, that view is returned. Otherwise the layout is
        // inflated without attaching, because the fragment manager adds it to the container.
        return if (view != null) {
            view
        } else {
            return inflater.inflate(R.layout.fragment_ask_phone, container, false)
        }
    }

    /**
     * Both subscriptions are disposed so that their callbacks cannot reach the binding once the
     * view is gone.
     */
    override fun onDestroyView() {
        if (!countryDisposable.isDisposed) {
            countryDisposable.dispose()
        }
        countriesDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toInt() throws NumberFormatException if the saved COUNTRY_ID is not a whole number.
        defaultCountry = CountryResponse(
            id = dataSaver.getString("COUNTRY_ID").toInt(),
            defaultPhoneCode = dataSaver.getString("PHONE_CODE"),
            countryCharId = dataSaver.getString("COUNTRY_CODE")
        )

        setFragmentTag(getString(R.string.your_phone))
        binding.questionTitleAndSubtitle.questionTitle.text = getString(R.string.your_phone)
        binding.questionTitleAndSubtitle.questionTitle.visible = true
        binding.questionTitleAndSubtitle.questionSubtitle.visible = false
        //load countries
        loadCountries()

        // Each value is handled by onGetCountryResult, and errors are passed to the empty
        // onSubscribeError.
        countryDisposable = loginRegisterViewModel.getCountrySubject.subscribe(
            this::onGetCountryResult,
            this::onSubscribeError
        )

        // This runs before the afterTextChanged watcher below is added, so restoring the text does
        // not write back into the view model.
        loginRegisterViewModel.phoneNumber?.let {
            binding.questionEditTextPhone.setText(it)
        }
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // The spinner position is used directly as an index into phoneCodes.
                selectedCountry = loginRegisterViewModel.phoneCodes[position]
                // libphonenumber uses ISO 3166 region codes, where the United Kingdom is "GB", so
                // "UK" is mapped before it sees it.
                val countryCharId = if (selectedCountry.countryCharId == "UK") "GB"
                else selectedCountry.countryCharId
                // The watcher is given the selected country when it is built.
                // Only one formatting watcher may stay attached; swapping it on every selection
                // keeps the old country's rules from also rewriting the text.
                binding.questionEditTextPhone.removeTextChangedListener(phoneTextWatcher)
                phoneTextWatcher = PhoneNumberFormattingTextWatcher(countryCharId)

                binding.questionEditTextPhone.addTextChangedListener(phoneTextWatcher)
                loginRegisterViewModel.country = selectedCountry

                // Setting the same text again lets the new watcher reformat digits already typed
                // under the new country's rules. It also fires afterTextChanged, which stores the
                // reformatted string.
                binding.questionEditTextPhone.setText(binding.questionEditTextPhone.text.toString())
                parent?.isSelected = true
                // The library returns null for a region it has no mobile example for, and then the
                // previous hint stays.
                phoneNumberUtil.getExampleNumberForType(countryCharId, PhoneNumberUtil.PhoneNumberType.MOBILE)?.let { example ->
                        val formattedExample = phoneNumberUtil.format(example, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)

                        binding.questionEditTextPhone.hint = formattedExample
                    }

            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.questionEditTextPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The stored value is the text as shown, including any separators the formatter
            // inserted.
            override fun afterTextChanged(s: Editable) {
                loginRegisterViewModel.phoneNumber = s.toString()
            }
        })

        // The spinner lists each option's value. A null values list or a null value throws here.
        loginRegisterViewModel.callPref?.let {
            binding.callPreference.adapter =
                QuestionSpinnerAdapter(requireContext(), it.values!!.map { valueOption -> valueOption.value!! })

            binding.callPreference.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // The chosen position is stored on the shared callPref object itself.
                    it.selectedIndex = position

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } ?: kotlin.run {
            binding.callPreference.visible = false
            binding.callPreferenceText.visible = false
        }

        createClickableLink()

        // The consent and KVKK sections stay visible only when the saved country id is "1".
        if ("1" != dataSaver.getString("COUNTRY_ID")) {
            binding.consentContainer.visible = false
            binding.kvkkContainer.visible = false
        }

        binding.consentCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onConsentCheckChanged(buttonView, isChecked)
        }

        binding.kvkkCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onKvkkCheckChanged(buttonView, isChecked)
        }
    }

    private fun onSubscribeError(throwable: Throwable) {

    }

    /**
     * The error text and background are cleared only on checking. Unchecking leaves them as they
     * are.
     */
    private fun onKvkkCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        loginRegisterViewModel.kvkkChecked = isChecked

        if (isChecked) {
            binding.kvkkErrorTv.visible = false
            binding.kvkkError.setBackgroundResource(0)
        }
    }

    private fun onConsentCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        loginRegisterViewModel.consentChecked = isChecked
    }

    private fun loadCountries() {
        // Any earlier request is disposed first, so repeated loads started by onGetCountryResult
        // do not stack up callbacks.
        countriesDisposable?.dispose()
        countriesDisposable = loginRegisterViewModel.getCountries().subscribe(this::populateCountries, Throwable::printStackTrace)
    }

    private fun populateCountries(countries: List<String>) {
        binding.countrySpinner.adapter = QuestionSpinnerAdapter(requireContext(), countries.toList())
        // The last entry whose phone code equals the saved phone code gets selected.
        val savedIndex = loginRegisterViewModel.phoneCodes.indexOfLast { it.defaultPhoneCode == dataSaver.getString("PHONE_CODE") }
        // indexOfLast returns -1 when nothing matches, and the spinner then keeps its current
        // selection. setSelection fires onItemSelected, which installs the formatter.
        if (savedIndex >= 0) binding.countrySpinner.setSelection(savedIndex)
    }

    /**
     * For example, with attemptCount at 0 the first three true values only reload countries and
     * raise the count to 3. The fourth true value sets defaultCountry, then reloads and raises the
     * count to 4. A false value does nothing, and a null value throws.
     */
    private fun onGetCountryResult(value: Boolean?) {
        if (value!!) {
            if (attemptCount >= 3) {
                loginRegisterViewModel.country = defaultCountry
            }

            loadCountries()
            attemptCount++
        }
    }

    private fun createClickableLink() {

        // The title and the arrow both toggle the same consent text.
        binding.consentTitle.setOnClickListener { toggleConsentTitle(it) }
        binding.consentArrow.setOnClickListener { toggleConsentArrow(it) }
        binding.consentTv.makeLink(
            {
                // If consentLink is null, tapping the link does nothing. Request code 20 is
                // matched in onActivityResult.
                customViewModel.consentLink?.let {
                    // request code 20: consent page
                    startActivityForResult(
                        IntentHelper.createWebIntent(
                            requireContext(),
                            it,
                            getString(R.string.consent_text),
                            true
                        ),
                        20
                    )
                }
            },
            null,
            getString(R.string.consent_text),
            null,
            getString(R.string.iys_info_text)
        )

        binding.kvkkTitle.setOnClickListener { toggleKvkkTitle(it) }
        binding.kvkkArrow.setOnClickListener { toggleKvkkArrow(it) }
        // Request code 21 is matched in onActivityResult. The URL comes from a string resource
        // rather than the view model.
        binding.kvkkTv.makeLink(
            {
                // request code 21: KVKK page
                startActivityForResult(
                    IntentHelper.createWebIntent(
                        requireContext(),
                        getString(R.string.kvkk_url),
                        getString(R.string.kvkk_explanation_text),
                        true
                    ),
                    21
                )
            },
            null,
            getString(R.string.kvkk_explanation_text),
            null,
            getString(R.string.kvkk_info_text)
        )

    }

    /**
     * The four toggle handlers ignore their view argument and only pick which text and arrow pair
     * to flip.
     */
    private fun toggleKvkkArrow(view: View) {
        changeView(binding.kvkkTv, binding.kvkkArrow)
    }

    private fun toggleConsentTitle(view: View) {
        changeView(binding.consentTv, binding.consentArrow)
    }

    private fun toggleConsentArrow(view: View) {
        changeView(binding.consentTv, binding.consentArrow)
    }

    private fun toggleKvkkTitle(view: View) {
        changeView(binding.kvkkTv, binding.kvkkArrow)
    }

    /**
     * The text's visibility is flipped under an animated transition of parentLayout. The arrow
     * points down once the text is hidden and up once it is shown.
     */
    fun changeView(tv: AppCompatTextView, iv: AppCompatImageView) {
        if (tv.visible) {
            TransitionManager.beginDelayedTransition(binding.parentLayout, AutoTransition())
            tv.visible = !tv.visible
            iv.setImageResource(R.drawable.vc_arrow_down_small)
        } else {
            TransitionManager.beginDelayedTransition(binding.parentLayout, AutoTransition())
            tv.visible = !tv.visible
            iv.setImageResource(R.drawable.vc_arrow_up)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The box is ticked only on RESULT_OK. Its change listener then copies the state into
            // the view model.
            20 -> if (resultCode == Activity.RESULT_OK && !binding.consentCheckBox.isChecked) {
                binding.consentCheckBox.isChecked = true
            }
            21 -> if (resultCode == Activity.RESULT_OK && !binding.kvkkCheckBox.isChecked) {
                binding.kvkkCheckBox.isChecked = true
            }
        }
    }

    companion object {
        /**
         * Takes no arguments. Everything the screen needs comes from the shared view models and
         * DataSaver.
         */
        fun newInstance(): NewAskPhoneFragment {
            val fragment = NewAskPhoneFragment()
            return fragment
        }
    }
}
