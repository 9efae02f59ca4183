/*
 * Shows one dropdown question, with a title and subtitle taken from a ControlServiceModel above a
 * dropdown that is bound to the same model. Every constructor runs initView, which sets a
 * full-width, wrap-height vertical layout and inflates the binding into this view, so setData
 * works only after construction. setData hides the title or the subtitle when the label or
 * description is empty or null. It then hands the model and the answer listener to the inner
 * dropdown view.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.NothingSelectedSpinnerAdapter
import com.pelravel.armutha.databinding.DropdownWithQuestionBinding
import com.pelravel.armutha.ui.questions.adapter.QuestionSpinnerAdapter
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.utils.visible
import com.pelravel.data.service.models.ControlServiceModel

class DropdownWithQuestionView : LinearLayout, IControlServiceModelContract {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private lateinit var binding: DropdownWithQuestionBinding

    private fun initView(context: Context) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        // Passing this as the parent attaches the inflated views as children of this LinearLayout.
        // Because binding is lateinit, any use of it before this line throws.
        binding = DropdownWithQuestionBinding.inflate(LayoutInflater.from(this.context), this)
    }

    override fun setData(item: ControlServiceModel, listener: QuestionFragment.QuestionAnsweredListener) {

        // TextUtils.isEmpty treats null and "" alike, so a missing label hides the title instead
        // of showing blank text. The else branch also hides a title that an earlier call left
        // visible.
        if (!TextUtils.isEmpty(item.label)) {
            binding.questionTitleAndSubtitle.questionTitle.visible = true
            binding.questionTitleAndSubtitle.questionTitle.text = item.label
        } else {
            binding.questionTitleAndSubtitle.questionTitle.visible = false
        }

        if (!TextUtils.isEmpty(item.description)) {
            binding.questionTitleAndSubtitle.questionSubtitle.visible = true
            binding.questionTitleAndSubtitle.questionSubtitle.text = item.description
        } else {
            binding.questionTitleAndSubtitle.questionSubtitle.visible = false
        }

        // Every entry in values, and each entry's value, must be non-null here, or the !! throws a
        // NullPointerException before the dropdown is bound.
        val spinnerAdapter =
            QuestionSpinnerAdapter(context, (item.values!!.map { cs -> cs.value!! }))
        val adapter = NothingSelectedSpinnerAdapter(
            spinnerAdapter,
            R.layout.question_please_select, context
        )

        // The inner dropdown gets the listener, so answers for this question are reported from
        // there and not from this class.
        binding.dropDownView.setData(item, listener)
    }
}
