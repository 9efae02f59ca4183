/*
 * Shows a date spinner and an hour spinner side by side and writes each pick back into the
 * ControlServiceValueOptionModel. setData fills the date spinner from TimeUtils.getThreeWeekDates
 * and the hour spinner from the hours string array. It then attaches the listeners and restores
 * the saved indices, falling back to positions 7 and 9. Because the listeners are attached before
 * setSelection runs, the restored or default selection also reaches the model once the spinner
 * reports it. The model holds both the chosen text and its index, and the index is what restores
 * the view on a later bind.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.QuestionDateItemBinding
import com.pelravel.armutha.ui.questions.adapter.QuestionSpinnerAdapter
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.data.service.models.ControlServiceValueOptionModel

class DateQuestionItemView : LinearLayout {
    private lateinit var binding: QuestionDateItemBinding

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
        params.setMargins(24, 0, 24, 0)

        // With a weight sum of 10, the children's layout weights in the inflated layout are read
        // as parts of 10.
        weightSum = 10f
        layoutParams = params
        orientation = LinearLayout.HORIZONTAL
        binding = QuestionDateItemBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    fun setData(item: ControlServiceValueOptionModel, callback: CheckBoxWithQuestionView.OnItemSelectedListener, dataSaver: DataSaver) {
        val dates = TimeUtils.getThreeWeekDates()
        val spinnerAdapter = QuestionSpinnerAdapter(context, dates)
        binding.dateSpinner.setAdapter(spinnerAdapter)

        binding.dateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = parent?.selectedItem
                // Only String entries are stored; any other selected item leaves the model
                // unchanged.
                if (selectedItem is String) {
                    item.selectedDate = selectedItem
                    // Marks the spinner itself as selected, so selected-state styling applies once
                    // a choice exists.
                    parent?.isSelected = true
                    // The index is saved next to the text so the next setData call can restore the
                    // same row.
                    item.selectedDateIndex = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        if(item.selectedDateIndex != null){
            binding.dateSpinner.setSelection(item.selectedDateIndex!!)
        } else {
            // With no saved index, date position 7 is preselected.
            binding.dateSpinner.setSelection(7)
        }

        val hours = resources.getStringArray(R.array.hours).toList()
        val hoursSpinnerAdapter = QuestionSpinnerAdapter(context, hours)

        binding.timeSpinner.setAdapter(hoursSpinnerAdapter)

        binding.timeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The hour entries come from a string array, so the selected item can be cast to
                // String.
                item.selectedTime = binding.timeSpinner.selectedItem as String
                parent?.isSelected = true
                item.selectedTimeIndex = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        if(item.selectedTimeIndex != null){
            binding.timeSpinner.setSelection(item.selectedTimeIndex!!)
        } else {
            // With no saved hour index, hour position 9 is preselected.
            binding.timeSpinner.setSelection(9)
        }
    }
}
