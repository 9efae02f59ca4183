/*
 * Shows a ControlServiceModel's option values in a spinner, with a "please select" row added in
 * front by NothingSelectedSpinnerAdapter. Picking a real row stores its index, shifted down by
 * one, in item.selectedIndex and reports the item to the QuestionAnsweredListener. A saved index
 * is restored by shifting it back up by one. A null index leaves the prompt row showing.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.NothingSelectedSpinnerAdapter
import com.pelravel.armutha.databinding.DropdownViewBinding
import com.pelravel.armutha.ui.questions.adapter.QuestionSpinnerAdapter
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.data.service.models.ControlServiceModel

class DropdownView : FrameLayout {
    private lateinit var binding: DropdownViewBinding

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
        // LinearLayout parameters are used here even though this view is a FrameLayout.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding = DropdownViewBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    fun setData(item: ControlServiceModel, listener: QuestionFragment.QuestionAnsweredListener) {
        // values and each option's value are unwrapped with !!, so a null in either throws
        // NullPointerException.
        val adapter = QuestionSpinnerAdapter(context, item.values!!.map { it.value!! })
        // The wrapper puts the question_please_select layout at position 0 and moves the real
        // options one position down.
        val finalAdapter = NothingSelectedSpinnerAdapter(adapter, R.layout.question_please_select, context)

        binding.questionSpinner.setAdapter(finalAdapter)


        binding.questionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the "please select" row added by NothingSelectedSpinnerAdapter
                if (position > 0) {
                    // For example, position 3 is stored as selectedIndex 2, the third value in
                    // item.values.
                    item.selectedIndex = position - 1
                    listener.onQuestionAnswered(item)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        val selectedValue = item.selectedIndex

        if (selectedValue != null) {
            // A saved selectedIndex of 2 selects position 3. The listener is already attached, so
            // the restored row can be reported as an answer again.
            binding.questionSpinner.setSelection(selectedValue + 1)
        }
    }

}
