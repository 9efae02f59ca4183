/*
 * Renders one answer option of a question as a vertical card with an optional image, label and
 * price, plus a checkbox or radio indicator. Construction only inflates the layout. setData then
 * decides from the option model which parts are visible and sets the card's margins. It tints the
 * label, price and divider by the selected flag and wires clicks to report the option's
 * controlIndex to the listener. The selected state is read from the model on each setData call;
 * the view's click handler never changes it.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.QuestionImageItemBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.helper.SpannableStringHelper
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.ControlServiceValueOptionModel

class QuestionItemView : LinearLayout {
    private lateinit var binding: QuestionImageItemBinding

    // Base URL that option image paths are appended to
    val path: String = "https://cdn.example/images/serviceoptions/"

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
    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = VERTICAL
        // Orientation is set first so the inflated children, attached directly to this layout,
        // stack vertically.
        binding = QuestionImageItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(
        item: ControlServiceValueOptionModel, isSingleSelect: Boolean, callback: CheckBoxWithQuestionView.OnItemSelectedListener, currencyFormatter: CurrencyFormatter,
    ) {
        // Null and empty values both hide the label.
        if (!TextUtils.isEmpty(item.value)) {
            binding.questionItemValue.setVisible(true)
            binding.questionItemValue.text = item.value
        } else {
            binding.questionItemValue.setVisible(false)
        }

        // The image and its divider are shown or hidden together; the image address is the path
        // field followed by the option's valueImageUrl.
        if (!TextUtils.isEmpty(item.valueImageUrl)) {
            binding.questionItemImage.setVisible(true)
            binding.questionItemImageDivider.setVisible(true)
            binding.questionItemImage.loadImage("$path${item.valueImageUrl}", R.color.slate, false)
        } else {
            binding.questionItemImage.setVisible(false)
            binding.questionItemImageDivider.setVisible(false)
        }

        // Three cases: a null price hides the row, zero also hides it, and any other value shows
        // it, so an itemPrice of 0 ends in the same hidden state as null.
        if (item.itemPrice != null) {
            binding.questionItemPrice.setVisible(true)
            if (item.itemPrice != 0) {
                // The text is the currency_format string filled with the formatted price and the
                // currency string; the raw itemPrice.toString() is then handed to the spannable
                // helper together with that text.
                val itemValueText = context.getString(R.string.currency_format,
                        currencyFormatter.formatPrice(item.itemPrice),
                        context.getString(R.string.currency))
                val updatedItemText = SpannableStringHelper().setSlateColorBiggerSpannableString(itemValueText, item.itemPrice.toString())
                binding.questionItemPrice.text = updatedItemText
            } else {
                binding.questionItemPrice.setVisible(false)
            }
        } else {
            binding.questionItemPrice.setVisible(false)
        }

        // A null flag is written back into the model as false, so the !! below cannot throw.
        if (item.selected == null) {
            item.selected = false
        }
        // Params are replaced on every bind: full parent width, wrapped height and 24-pixel left
        // and right margins, since setMargins takes pixels.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(24, 0, 24, 0)
        setLayoutParams(layoutParams)

        isSelected = item.selected!!
        // The label, price and divider all follow isSelected: green when selected, otherwise slate
        // for the text and medium_grey for the divider.
        binding.questionItemValue.setTextColor(
                ContextCompat.getColor(
                        context,
                        if (isSelected) R.color.green_regular else R.color.slate
                )
        )
        binding.questionItemPrice.setTextColor(
                ContextCompat.getColor(
                        context,
                        if (isSelected) R.color.green_regular else R.color.slate
                )
        )
        binding.questionItemImageDivider.setBackgroundColor(
                ContextCompat.getColor(
                        context,
                        if (isSelected) R.color.green_regular else R.color.medium_grey
                )
        )

        // Replaces any earlier listener, so a reused card reports only the most recently bound
        // item.
        this.setOnClickListener { view ->
            notifyItemSelected(callback, item, view)
        }
        // The checkbox only mirrors the model flag here; its checked state is set on each bind.
        binding.checkBox.isChecked = isSelected

        // isSingleSelect chooses the indicator: true gives custom_radio and false gives
        // custom_checkbox, so the same checked state is drawn as a radio button for single-choice
        // questions.
        when {
            isSingleSelect != true -> {
                binding.checkBox.setButtonDrawable(R.drawable.custom_checkbox)
            }
            else -> {
                binding.checkBox.setButtonDrawable(R.drawable.custom_radio)
            }
        }
    }

    private companion object {
        fun notifyItemSelected(
            callback: CheckBoxWithQuestionView.OnItemSelectedListener, item: ControlServiceValueOptionModel, view: View,
        ) {
            // A null controlIndex makes !! throw NullPointerException when the card is clicked.
            callback.onItemSelected(item.controlIndex!!)
        }
    }
}
