/*
 * Renders one stored credit card as a selectable vertical row. It shows the masked last four
 * digits and a brand icon chosen from the first six digits by CreditCardValidator. A selected card
 * also gets an animated check mark and a shake. Every constructor runs initView, which sets the
 * layout, loads the shake animation and inflates the binding, so setData can only be called after
 * construction. A click passes the item's index to the listener and leaves the item itself
 * unchanged; the row only changes when setData is called again.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.QuestionCreditCardItemBinding
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.validation.CreditCardValidator
import com.pelravel.data.service.models.usermodel.CreditCardInfo

class CreditCardItemView : LinearLayout {
    private lateinit var binding: QuestionCreditCardItemBinding

    /**
     * Loaded once in initView and replayed on each bind that renders a selected card.
     */
    private var shakeAnimation: Animation? = null
    /**
     * Only assigned when a selected item is bound, from the check mark's freshly set background.
     */
    private var checkMarkAnimation: AnimationDrawable? = null
    private var validator: CreditCardValidator = CreditCardValidator()

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun initView(context: Context) {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // setMargins takes pixels, so this is 24 px on each side whatever the screen density.
        params.setMargins(24, 0, 24, 0)
        layoutParams = params
        orientation = LinearLayout.VERTICAL

        shakeAnimation = AnimationUtils.loadAnimation(
                context, R.anim.shake)
        // Passing this as the root attaches the inflated children directly to this layout; setData
        // reads the binding, so this must run first.
        binding = QuestionCreditCardItemBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    fun setData(item: CreditCardInfo, callback: CheckBoxWithQuestionView.OnItemSelectedListener, dataSaver: DataSaver) {
        // A null or empty value hides the text instead of formatting the placeholder with nothing.
        if (!item.lastFourDigits.isNullOrEmpty()) {
            binding.questionItemValue.setVisible(true)
            binding.questionItemValue.text = this@CreditCardItemView.context.getString(R.string.credit_card_place_holder, item.lastFourDigits)
        } else {
            binding.questionItemValue.setVisible(false)
        }

        // The brand name picks the icon: MAESTRO and MASTER share the Mastercard icon, and any
        // other result falls through to the generic card icon.
        val nameForCardType = validator.getNameOfCardType(item.firstSixDigits)

        when (nameForCardType) {
            "VISA" -> {
                binding.creditCardIcon.setImageResource(R.drawable.icn_creditcard_visa)
            }
            "MAESTRO", "MASTER" -> {
                binding.creditCardIcon.setImageResource(R.drawable.icn_creditcard_mastercard)
            }
            else -> {
                binding.creditCardIcon.setImageResource(R.drawable.vc_credit_card)
            }
        }

        background = ContextCompat.getDrawable(context, R.drawable.question_edit_text_bg_new_green)

        if (item.selected) {
            // The background must be set to the animation resource before it is read back and cast
            // to AnimationDrawable below.
            binding.checkMark.setBackgroundResource(R.drawable.check_mark_animation)
            checkMarkAnimation = binding.checkMark.background as AnimationDrawable
            binding.checkMark.setVisible(true)
            checkMarkAnimation?.start()
            this@CreditCardItemView.startAnimation(shakeAnimation)
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so the row does not shift
            // between states.
            binding.checkMark.visibility = View.INVISIBLE
        }

        // The view's selected state follows the item and also picks the text colour: green when
        // selected, slate otherwise.
        isSelected = item.selected
        binding.questionItemValue.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.green_regular else R.color.slate))

        // The listener is replaced on each bind, so a click always reports the index of the most
        // recently bound item.
        setOnClickListener { callback.onItemSelected(item.index) }
    }
}
