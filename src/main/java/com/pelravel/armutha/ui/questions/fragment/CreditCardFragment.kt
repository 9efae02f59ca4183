/*
 * Collects the card number, expiry and CVC, and writes each field into the activity-scoped
 * QuestionsViewModel on every edit through its own TextWatcher. The number watcher reformats the
 * text with convertedCode and picks a brand icon from the first four characters using
 * CreditCardValidator. The expiry watcher re-applies a SlashSpan and moves focus to the CVC field.
 * The saved values are restored only after the watchers are attached, so restoring them runs the
 * same formatting, span and icon logic once.
 */
package com.pelravel.armutha.ui.questions.fragment

import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentCreditCardBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.convertedCode
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.ui.questions.widgets.SlashSpan
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.validation.CreditCardValidator
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseQuestionFragment::class)
class CreditCardFragment : Hilt_CreditCardFragment() {

    private val binding by viewBinding(FragmentCreditCardBinding::bind)
    /**
     * Activity-scoped, so typed values survive the view being recreated and are put back at the
     * end of onViewCreated.
     */
    private val viewModel by activityViewModels<QuestionsViewModel>()

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    companion object {
        fun newInstance(): CreditCardFragment {
            return CreditCardFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the view the fragment already holds instead of inflating again.
        return view ?: inflater.inflate(R.layout.fragment_credit_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentTag = getString(R.string.credit_card_info)
        binding.questionTitleAndSubtitle.questionTitle.setText(getString(R.string.credit_card_info))
        binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
        binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)

        // sentinel tracking
        sentinelHelper.trackPageView(
            getString(R.string.sentinel_credit_card),
            viewModel.service.serviceId.toLong(),
            viewModel.jobId.toLong()
        )

        // With no transformation method, the characters are shown as typed rather than masked.
        binding.questionEditCreditCard.transformationMethod = null
        binding.questionEditCreditCard.addTextChangedListener(object : TextWatcher {

            // This is the formatted length (19) at which the number counts as complete. Shorter
            // text keeps the cursor at the end, and reaching it drops focus.
            val CARD_NUMBER_LENGTH = 16 + 3

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val value = s.toString()
                // The raw text is stored before formatting. The formatted setText below does not
                // come back here, because the watcher is detached first.
                viewModel.creditCardNumber = value
                if (s.isNotEmpty()) {
                    val formattedNumber = s.convertedCode()
                    // Detaching before setText stops the programmatic change from re-entering
                    // afterTextChanged endlessly. The watcher is re-added at the end of this
                    // block.
                    binding.questionEditCreditCard.removeTextChangedListener(this)
                    binding.questionEditCreditCard.setText(formattedNumber)
                    // setText moves the cursor, so it is put back at the end while the number is
                    // still short. For example, 7 formatted characters place it at index 7.
                    if (formattedNumber.length < CARD_NUMBER_LENGTH) {
                        binding.questionEditCreditCard.setSelection(formattedNumber.length)
                    } else {
                        binding.questionEditCreditCard.clearFocus()
                    }
                    binding.questionEditCreditCard.addTextChangedListener(this)
                }

                // The icon is recomputed only when the first four raw characters change, so
                // further typing does not call the validator again. With fewer than four
                // characters, the current icon stays.
                if (value.length >= 4 && value.take(4) != lastCardPrefix) {
                    lastCardPrefix = value.take(4)

                    // Maestro shares the Mastercard icon. Any unrecognised type falls back to the
                    // generic card drawable.
                    when (cardValidator.getNameOfCardType(lastCardPrefix)) {
                        "VISA" -> {
                            binding.creditCardIcon.setImageResource(R.drawable.icn_creditcard_visa)
                        }
                        "MASTER", "MAESTRO" -> {
                            binding.creditCardIcon.setImageResource(R.drawable.icn_creditcard_mastercard)
                        }
                        else -> {
                            binding.creditCardIcon.setImageResource(R.drawable.vc_credit_card)
                        }
                    }
                }
            }
        })

        binding.questionEditMonthYear.transformationMethod = null
        binding.questionEditMonthYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                viewModel.monthYear = s.toString()
                // Existing SlashSpans are removed first so they do not pile up on every edit; one
                // is set again below.
                s.getSpans(0, s.length, SlashSpan::class.java).forEach {
                    s.removeSpan(it)
                }
                // Four or more characters mark the expiry as complete and hand focus to the CVC
                // field.
                if (s.length >= 4)
                    binding.questionEditCVC.requestFocus()

                addSlashSpan(s)
            }
        })

        binding.questionEditCVC.transformationMethod = null
        binding.questionEditCVC.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Stored unformatted on every change.
                viewModel.cvcNumber = s.toString()
            }
        })

        // Reset so the restored number below always selects an icon, even if its prefix matches
        // what an earlier run recorded.
        lastCardPrefix = ""
        // Each setText triggers its watcher: the number is reformatted and gets its icon, and the
        // expiry regains its span.
        binding.questionEditCreditCard.setText(viewModel.creditCardNumber)
        binding.questionEditMonthYear.setText(viewModel.monthYear)
        binding.questionEditCVC.setText(viewModel.cvcNumber)
    }

    /**
     * Spans the second character (range 1 until 2) once at least two characters exist. With 0 or 1
     * characters, no span is set.
     */
    private fun addSlashSpan(editable: Editable) {
        val length = editable.length
        if (2 <= length) {
            editable.setSpan(SlashSpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private var lastCardPrefix = ""

    /**
     * Created directly rather than injected, and used here only for getNameOfCardType.
     */
    private val cardValidator: CreditCardValidator = CreditCardValidator()
}
