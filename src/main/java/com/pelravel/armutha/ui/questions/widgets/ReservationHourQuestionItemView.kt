/*
 * Shows one bookable hour in a frame and reports taps by position to OnItemSelectedListener.
 * setData writes the hour text, applies the model's selected flag to the view's selected state and
 * colours the text to match. Unlike the day cell, it makes no availability check, so every hour
 * cell stays tappable.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.QuestionReservationHourItemBinding
import com.pelravel.armutha.ui.questions.model.ReservationHourModel
import com.pelravel.armutha.utils.DataSaver

/**
 * One hour cell ("09:00") of the reservation hour grid.
 */
class ReservationHourQuestionItemView : FrameLayout {
    private lateinit var binding: QuestionReservationHourItemBinding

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
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // FrameLayout params with raw-pixel margins on all four sides; a parent that sets its own
        // params replaces them.
        params.setMargins(8, 8, 8, 8)
        layoutParams = params
        binding = QuestionReservationHourItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(item: ReservationHourModel, callback: CheckBoxWithQuestionView.OnItemSelectedListener, position: Int, dataSaver: DataSaver) {
        binding.questionItemValue.text = item.hour

        background = ContextCompat.getDrawable(context, R.drawable.question_edit_text_bg_new_green)
        // This view never changes item.selected itself, so a tap shows no change until setData
        // runs again with an updated model.
        isSelected = item.selected
        binding.questionItemValue.setTextColor(
            ContextCompat.getColor(context, if (isSelected) R.color.green_regular else R.color.slate)
        )

        // The callback gets the position given at this bind, not a value read at tap time.
        setOnClickListener { callback.onItemSelected(position) }
    }
}
