/*
 * Lays out a choice question vertically: a title and subtitle block, an optional unit line, then
 * the CheckBoxView that holds the options. The host calls setCurrencyFormatter and then setData.
 * setData fills or hides each header part from the model's text, then passes the model, the
 * formatter and the answer listener down to CheckBoxView, which handles selection and reporting.
 * OnItemSelectedListener, declared here, is also the index callback for the option rows, the
 * reservation day and hour cells, and the credit card sheet.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.pelravel.armutha.databinding.CheckboxWithQuestionBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.ControlServiceModel

/**
 * Checkbox (type 5) or radio button (type 6) question: title, subtitle and the option list.
 * The currency formatter must be set before setData, since option prices are formatted with it.
 */
class CheckBoxWithQuestionView : LinearLayout, IControlServiceModelContract {
    private lateinit var binding: CheckboxWithQuestionBinding
    /**
     * lateinit: if setData reads it before setCurrencyFormatter has run, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Reports the index of the row (or option) the user picked.
     */
    fun interface OnItemSelectedListener {
        /**
         * The meaning of index depends on the caller. CheckBoxView passes an option's
         * controlIndex, the reservation cells pass their position, and the card sheet passes a
         * card index or -1.
         */
        fun onItemSelected(index: Int)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView()
    }

    private fun initView() {
        // LinearLayout params for full width and wrapped height; a parent that adds this view with
        // its own params replaces them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        binding = CheckboxWithQuestionBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setCurrencyFormatter(currencyFormatter: CurrencyFormatter) {
        this.currencyFormatter = currencyFormatter
    }

    override fun setData(item: ControlServiceModel, listener: QuestionFragment.QuestionAnsweredListener) {
        // An empty or null label hides the title instead of leaving a blank line, and the subtitle
        // below follows the same rule.
        if (!TextUtils.isEmpty(item.label)) {
            binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionTitle.text = item.label
        } else {
            binding.questionTitleAndSubtitle.questionTitle.setVisible(false)
        }

        if (!TextUtils.isEmpty(item.description)) {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionSubtitle.text = item.description
        } else {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)
        }

        // The unit, when the question has one, is shown under the title as the values' subtitle.
        if (!TextUtils.isEmpty(item.unit)) {
            binding.valueSubtitleContainer.setVisible(true)
            binding.tvValueSubtitle.text = item.unit
        } else {
            binding.valueSubtitleContainer.setVisible(false)
        }

        // Works only after setCurrencyFormatter has been called, because the formatter field is
        // read here.
        binding.checkBoxView.setData(item, currencyFormatter, listener)
    }
}
