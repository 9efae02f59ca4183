/*
 * Shows a stepper question in which minus and plus buttons walk by index through the model's
 * values list and display the current value as the answer. setData fills the title, subtitle and
 * unit, and stores the starting selectedIndex and answer on the model itself. It then wires both
 * buttons and reports the starting answer to the listener. Each click changes item.selectedIndex
 * and item.answer, updates the quantity text and notifies the listener, so the model keeps the
 * choice if the view is bound again.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelravel.armutha.databinding.PlusMinusWithQuestionBinding
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.utils.visible
import com.pelravel.data.service.models.ControlServiceModel

class PlusMinusWithQuestionView : LinearLayout, IControlServiceModelContract {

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
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * Assigned in initView from every constructor, and read only after that.
     */
    private lateinit var binding: PlusMinusWithQuestionBinding

    private fun initView(context: Context) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        binding = PlusMinusWithQuestionBinding.inflate(LayoutInflater.from(this.context), this)
    }

    @SuppressLint("SetTextI18n")
    override fun setData(item: ControlServiceModel, listener: QuestionFragment.QuestionAnsweredListener) {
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


        // A model with no stored index starts at the first value. first() throws
        // NoSuchElementException on an empty list, and a null values list leaves the answer null.
        // A stored index restores the earlier choice: for example, index 2 over values [1, 2, 3]
        // gives an answer of 3.
        if (item.selectedIndex == null) {
            item.answer = item.values?.first()?.value
            item.selectedIndex = 0
        } else {
            item.answer = item.values?.get(item.selectedIndex!!)?.value
        }
        binding.questionQuantity.text = item.answer
        // Decrement stops at index 0, so clicks at the first value do nothing and report nothing.
        binding.questionQuantityDecrement.setOnClickListener {
            if (item.selectedIndex!! > 0) {
                item.selectedIndex = item.selectedIndex?.minus(1)
                val answer = item.values?.get(item.selectedIndex!!)?.value
                item.answer = answer
                binding.questionQuantity.text = answer
                listener.onAnswered(item.label, answer)
            }
        }

        binding.questionQuantityIncrement.setOnClickListener {
            // The upper bound is size - 1. With 5 values the index stops at 4, which keeps get()
            // in range.
            if (item.selectedIndex!! < item.values!!.size - 1) {
                item.selectedIndex = item.selectedIndex?.plus(1)
                val answer = item.values?.get(item.selectedIndex!!)?.value
                item.answer = answer
                binding.questionQuantity.text = answer
                listener.onAnswered(item.label, answer)
            }
        }

        // Unit text is set only when the unit is non-empty. Otherwise the layout's existing text
        // stays, including any left from an earlier bind.
        if (!TextUtils.isEmpty(item.unit)) {
            binding.questionUnit.text = item.unit
        }

        // Reports the starting answer once for each setData call, so the listener has a value even
        // if the user never taps a button.
        listener.onAnswered(item.label, item.answer)
    }
}
