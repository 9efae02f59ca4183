/*
 * Collects the user's phone number, country dialling code, call preference and two consent
 * checkboxes for a questions flow, storing each answer in the activity-scoped QuestionsViewModel
 * as it changes. Countries are loaded from LocationRepository into a spinner, and phoneCodes keeps
 * the responses in the same order as the spinner rows so a position maps straight back to its
 * country. Picking a country swaps the formatting watcher on the phone field and sets the hint to
 * an example mobile number. The view model's getCountrySubject can request a reload of the
 * countries; from the fourth such request on, a default country built from stored values is also
 * set.
 */
package com.pelravel.armutha.ui.questions.fragment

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
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.makeLink
import com.pelravel.armutha.utils.visible
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.LocationRepository
import com.pelravel.data.service.models.CountryResponse
import com.google.i18n.phonenumbers.PhoneNumberUtil

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable


import javax.inject.Inject

@AndroidEntryPoint(BaseQuestionFragment::class)
class AskPhoneFragment : Hilt_AskPhoneFragment() {

    /**
     * Filled in toCountryCodeList before the spinner gets its adapter, so it is already set when a
     * spinner row can be selected.
     */
    private lateinit var phoneCodes: List<CountryResponse>
    private lateinit var selectedCountry: CountryResponse
    /**
     * Built in onViewCreated from the stored phone code, country code and country id, and used
     * only as a fallback in onCountrySubjectResult.
     */
    private lateinit var defaultCountry: CountryResponse
    private val binding by viewBinding(FragmentAskPhoneBinding::bind)
    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var dataSaver: DataSaver
    private val questionsViewModel by activityViewModels<QuestionsViewModel>()
    /**
     * The libphonenumber utility used to build the example-number hint for the selected region.
     */
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * Counts the true results from getCountrySubject, including the one being handled.
     */
    private var attemptCount = 0
    private lateinit var countryDisposable: Disposable
    private var countriesDisposable: Disposable? = null
    /**
     * Kept so that the watcher for the previous country can be removed before a new one is added.
     */
    private var phoneTextWatcher: PhoneNumberFormattingTextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returns the fragment's existing view if it still has one, instead of inflating the
        // layout again.
        return view ?: inflater.inflate(R.layout.fragment_ask_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phoneCode = dataSaver.getString("PHONE_CODE")
        val countryCode = dataSaver.getString("COUNTRY_CODE")
        // Integer.parseInt throws NumberFormatException if the stored COUNTRY_ID is not an
        // integer.
        defaultCountry = CountryResponse(
            countryCode,
            null,
            null,
            phoneCode,
            Integer.parseInt(dataSaver.getString("COUNTRY_ID")),
            dataSaver.getString("COUNTRY_CODE"),
            null,
            false,
            false,
            null
        )
        fragmentTag = getString(R.string.your_phone)
        binding.questionTitleAndSubtitle.questionTitle.text = getString(R.string.your_phone)
        binding.questionTitleAndSubtitle.questionTitle.visible = true
        binding.questionTitleAndSubtitle.questionSubtitle.visible = false
        loadCountries()
        countryDisposable = questionsViewModel.getCountrySubject.subscribe(
            { onCountrySubjectResult(it) },
            { onError(it) }
        )

        // The saved number is restored before either text watcher is attached to the field.
        if (questionsViewModel.phoneNumber != null) {
            binding.questionEditTextPhone.setText(questionsViewModel.phoneNumber)
        }
        binding.countrySpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The position indexes phoneCodes directly because the adapter labels were built
                // from that list in the same order.
                selectedCountry = phoneCodes[position]
                // libphonenumber knows the United Kingdom as "GB"
                val countryCode =
                    if (selectedCountry.countryCharId == "UK") "GB" else selectedCountry.countryCharId
                // The watcher is given the selected country when it is built.
                // The previous formatter is removed first so that only the watcher for the current
                // country formats the text.
                binding.questionEditTextPhone.removeTextChangedListener(phoneTextWatcher)
                phoneTextWatcher = PhoneNumberFormattingTextWatcher(countryCode)
                binding.questionEditTextPhone.addTextChangedListener(phoneTextWatcher)
                // Resetting the text to its current value makes the newly added watcher format the
                // digits already typed for the new country.
                questionsViewModel.country = selectedCountry
                binding.questionEditTextPhone.setText(binding.questionEditTextPhone.text.toString())
                parent?.isSelected = true
                // The hint is left unchanged when libphonenumber has no example mobile number for
                // the region and returns null.
                val number = phoneNumberUtil.getExampleNumberForType(
                    countryCode,
                    PhoneNumberUtil.PhoneNumberType.MOBILE
                )
                if (number != null) {
                    binding.questionEditTextPhone.hint = phoneNumberUtil.format(
                        number,
                        PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
        // Writes every edit, formatted text included, to the view model so the number outlives
        // this view.
        binding.questionEditTextPhone.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(phone: Editable) {
                questionsViewModel.phoneNumber = phone.toString()
            }

        })

        // When callPref is null the spinner and its label are hidden; otherwise a null values list
        // or a null entry value throws on the !!.
        questionsViewModel.callPref?.let { pref ->
            binding.callPreference.adapter = QuestionSpinnerAdapter(
                requireContext(),
                pref.values!!.map { it.value!! }
            )
            binding.callPreference.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The chosen index is written back onto the shared pref object, and the view
                    // model is told which position now decides the info visibility.
                    pref.selectedIndex = position
                    parent?.isSelected = true
                    questionsViewModel.setCallPreferenceInfoVisibility(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } ?: run {
            binding.callPreference.visible = false
            binding.callPreferenceText.visible = false
        }

        setupClickableLinks()
        // The consent and kvkk sections stay visible only when the stored COUNTRY_ID is exactly
        // "1".
        if("1" != dataSaver.getString("COUNTRY_ID")) {
            binding.consentContainer.visible = false
            binding.kvkkContainer.visible = false
        }
        binding.consentCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onConsentCheckChanged(isChecked)
        }

        binding.kvkkCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onKvkkCheckChanged(isChecked)
        }
    }

    /**
     * Unticking only records false in the view model; the error text and background are cleared on
     * ticking and never restored here.
     */
    private fun onKvkkCheckChanged(isChecked: Boolean) {
        questionsViewModel.kvkkChecked = isChecked
        if (isChecked) {
            binding.kvkkErrorTv.visible = false
            binding.kvkkError.setBackgroundResource(0)
        }
    }
    // Request codes 20 (consent) and 21 (kvkk) tick their checkbox once the web page was confirmed
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Setting isChecked fires the checkbox listener, so the view model flag is updated as if
        // the user had ticked it.
        if(requestCode == 20 && resultCode == Activity.RESULT_OK) {
            if (!binding.consentCheckBox.isChecked) binding.consentCheckBox.isChecked = true
        }
        if(requestCode == 21 && resultCode == Activity.RESULT_OK) {
            if (!binding.kvkkCheckBox.isChecked) binding.kvkkCheckBox.isChecked = true
        }
    }

    private fun setupClickableLinks() {
        binding.consentTitle.setOnClickListener { onConsentTitleClick(it) }
        binding.consentArrow.setOnClickListener { onConsentArrowClick(it) }
        binding.consentTv.makeLink(
            {
                // Nothing opens when the view model has no consent link; the result comes back to
                // onActivityResult with request code 20.
                questionsViewModel.consentLink?.let { link ->
                    val intent = IntentHelper.createWebIntent(
                        requireContext(),
                        link,
                        getString(R.string.consent_text),
                        true
                    )
                    startActivityForResult(intent, 20)
                }
            },
            null,
            getString(R.string.consent_text),
            null,
            getString(R.string.iys_info_text)
        )

        binding.kvkkTitle.setOnClickListener { onKvkkTitleClick(it) }
        binding.kvkkArrow.setOnClickListener { onKvkkArrowClick(it) }
        binding.kvkkTv.makeLink(
            {
                // The kvkk page uses a URL from string resources and returns under request code
                // 21.
                val intent = IntentHelper.createWebIntent(
                    requireContext(),
                    getString(R.string.kvkk_url),
                    getString(R.string.kvkk_explanation_text),
                    true
                )
                startActivityForResult(intent, 21)
            },
            null,
            getString(R.string.kvkk_explanation_text),
            null,
            getString(R.string.kvkk_info_text)
        )
    }

    private fun onConsentTitleClick(view: View) {
        changeView(binding.consentTv, binding.consentArrow)
    }

    private fun onConsentArrowClick(view: View) {
        changeView(binding.consentTv, binding.consentArrow)
    }

    private fun onKvkkTitleClick(view: View) {
        changeView(binding.kvkkTv, binding.kvkkArrow)
    }

    private fun onKvkkArrowClick(view: View) {
        changeView(binding.kvkkTv, binding.kvkkArrow)
    }

    /**
     * Toggles a text section open or closed, animating the change across parentLayout, with the
     * arrow pointing down once collapsed and up once expanded. The transition starts before the
     * visibility flips so the change is animated.
     */
    fun changeView(
        tv: AppCompatTextView,
        iv: AppCompatImageView
    ) {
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

    /**
     * Any load still running is disposed first, so only the newest response fills the spinner; a
     * failed load is only printed and the spinner keeps its previous adapter.
     */
    private fun loadCountries() {
        countriesDisposable?.dispose()
        countriesDisposable = locationRepository.getCountries(false)
            .compose(Transformers.applySchedulers())
            .map { response -> toCountryCodeList(response) }
            .subscribe(
                { populateCountrySpinner(it) },
                { it.printStackTrace() }
            )
    }

    /**
     * A copy of the labels is passed to the adapter, and no row is selected here when no country
     * matches the saved phone code.
     */
    private fun populateCountrySpinner(list: MutableList<String>) {
        val countrySpinnerAdapter = QuestionSpinnerAdapter(
            requireContext(),
            list.toList()
        )
        binding.countrySpinner.adapter = countrySpinnerAdapter
        // The last entry whose phone code equals the saved phone code gets selected.
        val savedIndex = phoneCodes.indexOfLast { it.defaultPhoneCode == dataSaver.getString("PHONE_CODE") }
        if (savedIndex >= 0) binding.countrySpinner.setSelection(savedIndex)
    }

    /**
     * Each label is the country id, a space and the phone code, so id "DE" with code "49" becomes
     * "DE 49". A null id or phone code throws on the !!, which ends the load in its error handler.
     */
    private fun toCountryCodeList(list: List<CountryResponse>): MutableList<String> {
        phoneCodes = list
        val listTemp = mutableListOf<String>()
        list.forEach { listTemp.add("${it.countryCharId!!} ${it.defaultPhoneCode!!}") }
        return listTemp
    }


    /**
     * False results are ignored and not counted. Because the counter is raised after the check,
     * the first three true results only reload, and the fourth, seeing 3, also sets the default
     * country.
     */
    private fun onCountrySubjectResult(result: Boolean) {
        if (result) {
            // After three requests the stored default country is used
            if (attemptCount >= 3) questionsViewModel.country = defaultCountry
            loadCountries()
            attemptCount++
        }
    }

    private fun onError(error: Throwable) {}

    private fun onConsentCheckChanged(isChecked: Boolean) {
        questionsViewModel.consentChecked = isChecked
    }

    /**
     * Both subscriptions are disposed here so that their callbacks stop reaching the binding after
     * the view is gone.
     */
    override fun onDestroyView() {

        if(!countryDisposable.isDisposed) {
            countryDisposable.dispose()
        }
        countriesDisposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = AskPhoneFragment()
    }
}
