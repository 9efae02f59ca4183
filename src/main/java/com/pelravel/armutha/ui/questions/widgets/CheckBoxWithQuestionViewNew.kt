/*
 * Binds a choice question with only a title above the shared CheckBoxView, using the
 * CheckboxWithQuestionNew layout. As with CheckBoxWithQuestionView, setCurrencyFormatter must be
 * called before setData. setData hides the title when the label is empty and hands the option
 * list, selection and answer reporting to CheckBoxView. The question's unit is not shown here
 * either, so only the label comes from the model's text fields.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.pelravel.armutha.databinding.CheckboxWithQuestionNewBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.ControlServiceModel

/**
 * Same option list as CheckBoxWithQuestionView with the title only: item.description is not shown.
 */
class CheckBoxWithQuestionViewNew : LinearLayout, IControlServiceModelContract {
    private lateinit var binding: CheckboxWithQuestionNewBinding
    /**
     * lateinit: setData reads it unconditionally, so an unset formatter throws there.
     */
    private lateinit var currencyFormatter: CurrencyFormatter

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
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The title and the option list stack top to bottom in this vertical layout.
        orientation = VERTICAL
        binding = CheckboxWithQuestionNewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setCurrencyFormatter(currencyFormatter: CurrencyFormatter) {
        this.currencyFormatter = currencyFormatter
    }

    override fun setData(item: ControlServiceModel, listener: QuestionFragment.QuestionAnsweredListener) {
        // A null or empty label hides the title view entirely.
        if (!TextUtils.isEmpty(item.label)) {
            binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionTitle.text = item.label
        } else {
            binding.questionTitleAndSubtitle.questionTitle.setVisible(false)
        }

        // CheckBoxView decides between single and multi select from item.typeId, so the same call
        // serves radio and checkbox questions.
        binding.checkBoxView.setData(item, currencyFormatter, listener)
    }
}
