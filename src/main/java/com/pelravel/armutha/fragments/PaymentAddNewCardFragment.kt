/*
 * Collects a new payment card's holder name, number, expiry and CVC, reformats the number and
 * expiry fields as they are typed, checks field lengths, then registers the card and refreshes the
 * stored user. onAttach takes the host context as the error listener, and onActivityCreated sets
 * fonts, attaches CreditCardTextWatcher instances and hint touch handlers, and prefills the name
 * from the arguments. isAnswersReady validates the fields and reports the first problem, and
 * addNewCreditCard parses the fields and runs register-then-fetch-user as one Rx chain. That
 * chain's Disposable is shared with onDestroy, which cancels it.
 */
package com.pelravel.armutha.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentPaymentAddNewCardBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.ui.userprofile.helper.AddNewCreditCardErrorListener
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.CreditCardRepository
import com.pelravel.data.service.models.RegisterCardViewModel

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable
import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(BasicFragment::class)
class PaymentAddNewCardFragment : Hilt_PaymentAddNewCardFragment() {
    @Inject
    lateinit var creditCardRepository: CreditCardRepository


    /**
     * Assigned in onAttach by casting the host context, so a host that does not implement
     * AddNewCreditCardErrorListener throws ClassCastException there; later uses dereference it
     * with !!.
     */
    var errorListener: AddNewCreditCardErrorListener? = null

    /**
     * Holds the current registration chain so that a repeated call or onDestroy can cancel it.
     */
    private var registrationDisposable: Disposable? = null

    private val binding by viewBinding { FragmentPaymentAddNewCardBinding.bind(it) }

    fun addNewCreditCard() {

        val registerCardViewModel = RegisterCardViewModel()

        registerCardViewModel.name = binding.userNameEditText.text.toString()
        // Dashes inserted by the watcher are stripped, so "4111-1111-1111-1111" is sent as the 16
        // digit "4111111111111111".
        registerCardViewModel.cardNo =
            binding.cardNumberEditText.text.toString().replace("-", "")
        // Splitting "08/27" on the slash gives ["08", "27"]; text with no slash yields a single
        // element and tempDate[1] throws, so this needs an expiry in MM/YY form.
        val tempDate = binding.monthYearLastDateEditText.text.toString().split("\\/".toRegex())
            .toTypedArray()
        registerCardViewModel.month = tempDate[0]
        registerCardViewModel.year = tempDate[1]
        registerCardViewModel.ccv = binding.cvcEditText.text.toString()
        registerCardViewModel.paymentSource = "3"


        // Cancels any earlier registration first, so only the latest call delivers a result.
        registrationDisposable?.dispose()
        registrationDisposable = creditCardRepository.registerCard(
            TokenHelper.getToken(
                dataSaver
            ), registerCardViewModel
        )
            .concatMap {
                // concatMap starts the user-detail request only after registration emits; the
                // schedulers transformer is composed onto this inner request only.
                usersRepository!!.getUserDetail(TokenHelper.getToken(dataSaver))
                    .compose(Transformers.applySchedulers())
            }
            .subscribe({
                // The refreshed user is saved before the host activity finishes with RESULT_OK.
                app.saveUser(it)
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()

            }, {
                // A failure in either request ends here; it is logged and the listener gets one
                // generic message.
                Timber.d(it)
                errorListener!!.onAddNewCreditCardError(getString(R.string.problem_on_adding_creditCard))

            })
    }







    /**
     * Returns true only for a 19-symbol number (16 digits plus 3 dashes), a 3-symbol CVC, a
     * 5-symbol expiry ("MM/YY") and a non-empty name.
     */
    fun isAnswersReady(): Boolean{

        val isReady = binding.cardNumberEditText.length() == 19
                && binding.cvcEditText.length() == 3
                && binding.monthYearLastDateEditText.length() == 5
                && binding.userNameEditText.length() > 0

        // Fields are checked in a fixed order and at most one message is sent: a 15-symbol number
        // with an empty name reports only the number warning.
        if (!isReady){
            if (binding.cardNumberEditText.length() < 19){
                errorListener!!.onAddNewCreditCardError(getString(R.string.credit_card_number_length_warning))
            }else if (binding.cvcEditText.length() < 3){
                errorListener!!.onAddNewCreditCardError(getString(R.string.credit_card_cvc_number_length_warning))
            }else if (binding.monthYearLastDateEditText.length() < 5){
                errorListener!!.onAddNewCreditCardError(getString(R.string.credit_card_month_year_missing_warning))
            }else if (binding.userNameEditText.text!!.isEmpty()){
                errorListener!!.onAddNewCreditCardError(getString(R.string.credit_card_user_name_missing_warning))
            }
        }

        return  isReady

    }


    override fun onAttach(context: Context) {
        // The listener is captured before super.onAttach, so it is set before any later lifecycle
        // callback.
        errorListener = context as AddNewCreditCardErrorListener
        super.onAttach(context)
    }

    override fun onDestroy() {
        // Disposing here stops a pending registration from saving the user or finishing the
        // activity after the fragment is gone.
        registrationDisposable?.dispose()
        registrationDisposable = null
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // requireArguments throws if the fragment was created without a bundle; a missing
        // FULL_NAME leaves the name field empty.
        val fullName = requireArguments().getString("FULL_NAME")
        val fontManager = requireActivity().assets
        binding.cardNumberEditText.typeface = (ArmutUtils.loadFont(fontManager,
            getString(R.string.font_pera_regular)
        )
            )
        binding.userNameEditText.typeface = (ArmutUtils.loadFont(
            fontManager,
            getString(R.string.font_pera_regular)
        )
            )
        binding.monthYearLastDateEditText.typeface = (ArmutUtils.loadFont(
            fontManager,
            getString(R.string.font_pera_regular)
        )
            )
        binding.cvcEditText.typeface = (ArmutUtils.loadFont(fontManager, getString(R.string.font_pera_regular))
            )
        binding.trustText.typeface = (ArmutUtils.loadFont(fontManager, getString(R.string.font_pera_regular)))

        // Card number: up to 16 digits in groups of four joined by '-', 19 symbols at most; the
        // EditText is passed so the watcher can show a card-brand logo.
        binding.cardNumberEditText.addTextChangedListener(
            CreditCardTextWatcher(
                '-',
                19,
                16,
                5, binding.cardNumberEditText))
        // Expiry: up to 4 digits with '/' after the first two, giving "MM/YY"; no EditText is
        // passed, so no logo logic runs.
        binding.monthYearLastDateEditText.addTextChangedListener(
            CreditCardTextWatcher(
                '/',
                5,
                4,
                3
            )
        )

        binding.cvcEditText.setOnTouchListener(object : View.OnTouchListener {
            // Index 2 of compoundDrawables is the right-hand drawable (order: left, top, right,
            // bottom).
            val DRAWABLE_RIGHT = 2
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // A tap released over the right drawable shows the CVC hint and consumes the
                // event; any other touch returns false so normal editing proceeds.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= (binding.cvcEditText.right - binding.cvcEditText.compoundDrawables[DRAWABLE_RIGHT].bounds.width())) {
                        Toast.makeText(
                            context,
                            getString(R.string.credit_card_last_three_index),
                            Toast.LENGTH_LONG
                        ).show()
                        return true
                    }
                }
                return false
            }
        })

        binding.monthYearLastDateEditText.setOnTouchListener(object : View.OnTouchListener {
            val DRAWABLE_RIGHT = 2
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Same hit test as the CVC field, here showing an example of the expiry
                    // format.
                    if (event.rawX >= (binding.monthYearLastDateEditText.right - binding.monthYearLastDateEditText.compoundDrawables[DRAWABLE_RIGHT].bounds.width())) {
                        Toast.makeText(
                            context, getString(R.string.example_format_card_date),
                            Toast.LENGTH_LONG
                        ).show()
                        return true
                    }
                }
                return false
            }
        })

        binding.userNameEditText.setText(fullName)
        // With a prefilled name, focus moves to the card number after 300 ms.
        if (fullName != null && fullName.isNotEmpty()) {
            Handler().postDelayed({
                binding.cardNumberEditText.clearFocus()
                binding.cardNumberEditText.isFocusableInTouchMode = true
                binding.cardNumberEditText.isFocusable = true
                binding.cardNumberEditText.requestFocus()
            }, 300)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_payment_add_new_card, container, false)
        // ADJUST_RESIZE resizes the window when the keyboard opens instead of covering the form.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(): PaymentAddNewCardFragment =
            PaymentAddNewCardFragment()
    }

    override fun setTag() {
        TAG = "PaymentAddNewCardFragment"
    }


    // Keeps the input as groups of digits separated by the divider character
    inner class CreditCardTextWatcher : TextWatcher {
        private val divider: Char
        private val totalSymbols: Int
        private val totalDigits: Int
        /**
         * A position i holds the divider when (i + 1) % dividerModulo == 0; for the card number
         * with dividerModulo 5, positions 4, 9 and 14.
         */
        private val dividerModulo: Int
        /**
         * Digits per group, used by formatWithDividers to decide where to insert the divider.
         */
        private val dividerPosition: Int
        private var cardNoEditText: EditText? = null

        constructor(
            divider: Char,
            totalSymbols: Int,
            totalDigits: Int,
            dividerModulo: Int
        ) {
            this.divider = divider
            this.totalSymbols = totalSymbols
            this.totalDigits = totalDigits
            this.dividerModulo = dividerModulo
            dividerPosition = dividerModulo - 1
        }

        constructor(
            divider: Char,
            totalSymbols: Int,
            totalDigits: Int,
            dividerModulo: Int,
            cardNoEditText: EditText?
        ) : this(divider, totalSymbols, totalDigits, dividerModulo) {
            this.cardNoEditText = cardNoEditText
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        /**
         * Rebuilds the text only when it is out of shape: typing a fifth digit into "4111" gives
         * "41111", position 4 is not '-', and it is rewritten to "4111-1". The replace fires this
         * method again, but the new text passes isFormatted, which stops the recursion.
         */
        override fun afterTextChanged(editable: Editable) {
            if (!isFormatted(editable, totalSymbols, dividerModulo, divider)) {
                val digits = extractDigits(editable, totalDigits)
                val formatted = formatWithDividers(digits, dividerPosition, divider)
                editable.replace(0, editable.length, formatted)
            }

            if (cardNoEditText != null) {
                val cardNoStr = editable.toString()
                // The right drawable is set when a pattern matches; if neither matches, whatever
                // logo was set before stays.
                if (ArmutUtils.MASTER_CARD_SIMPLE_PATTERN.matcher(cardNoStr).matches()) {
                    cardNoEditText!!.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.icn_logo_mastercard
                        ),
                        null
                    )
                } else if (ArmutUtils.VISA_SIMPLE_PATTERN.matcher(cardNoStr).matches()) {
                    cardNoEditText!!.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.icn_logo_visa
                        ),
                        null
                    )
                }
            }
        }

        /**
         * Copies up to maximum digits in order and skips any other characters; unused slots keep
         * the zero char.
         */
        fun extractDigits(editable: Editable, maximum: Int): CharArray {
            val extracted = CharArray(maximum)
            var index = 0
            var pos = 0
            while (index < editable.length && pos < maximum) {
                val cc = editable[index]
                if (Character.isDigit(cc)) {
                    extracted[pos++] = cc
                }
                ++index
            }
            return extracted
        }

        fun formatWithDividers(
            chars: CharArray,
            dividerOffset: Int,
            divider: Char
        ): String {
            val formatted = StringBuilder()
            var index = 0
            for (c in chars) {
                // Zero chars are the unused slots left by extractDigits and produce no output.
                if (c.code != 0) {
                    formatted.append(c.toString())
                    // A divider follows each full group except after the last array slot: with 4
                    // slots and offset 2, digits 0, 8, 2 become "08/2", and 16 digits end without
                    // a trailing '-'.
                    if (index > 0 && index < chars.size - 1 && (index + 1) % dividerOffset == 0) {
                        formatted.append(divider)
                    }
                }
                ++index
            }
            return formatted.toString()
        }

        fun isFormatted(
            editable: Editable,
            totalSymbols: Int,
            dividerModulo: Int,
            divider: Char
        ): Boolean {
            // Starts true only when the length is within totalSymbols, then requires the divider
            // at each divider position and a digit everywhere else; empty text counts as
            // formatted.
            var isFormatUnchange = editable.length <= totalSymbols
            for (i in 0 until editable.length) {
                isFormatUnchange = isFormatUnchange and when {
                    i > 0 && (i + 1) % dividerModulo == 0 -> divider == editable[i]
                    else -> Character.isDigit(editable[i])
                }
            }
            return isFormatUnchange
        }
    }
}
