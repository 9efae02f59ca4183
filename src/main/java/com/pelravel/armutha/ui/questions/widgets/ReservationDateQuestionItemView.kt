/*
 * Shows one day of the reservation picker in a vertical LinearLayout and reports taps by position
 * to OnItemSelectedListener. setData maps the ReservationDayModel's availability and selection
 * onto the view's background, selected, enabled and alpha states. It then picks the text colour
 * from the resulting selected state and attaches or removes the click listener. Every call resets
 * all of these, so a reused cell shows only the latest day bound to it.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.QuestionReservationDateItemBinding
import com.pelravel.armutha.ui.questions.model.ReservationDayModel
import com.pelravel.armutha.utils.DataSaver

/**
 * One day cell of the reservation calendar: short weekday name over the day of month. Days without
 * free hours are shown dimmed and cannot be picked.
 */
class ReservationDateQuestionItemView : LinearLayout {
    private lateinit var binding: QuestionReservationDateItemBinding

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
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // setMargins takes pixels, so these margins are raw pixels, not dp.
        params.setMargins(8, 0, 8, 0)
        layoutParams = params
        orientation = VERTICAL
        binding = QuestionReservationDateItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(item: ReservationDayModel, callback: CheckBoxWithQuestionView.OnItemSelectedListener, position: Int, dataSaver: DataSaver) {
        binding.questionItemDayName.text = item.shortDayName
        binding.questionItemValue.text = item.dayName

        background = ContextCompat.getDrawable(context, R.drawable.question_edit_text_bg_new_green)
        // A day marked selected but unavailable does not show as selected.
        isSelected = item.selected && item.isAvailable
        isEnabled = item.isAvailable
        alpha = if (item.isAvailable) 1f else 0.4f

        val textColor = ContextCompat.getColor(
            context,
            if (isSelected) R.color.green_regular else R.color.slate
        )
        binding.questionItemDayName.setTextColor(textColor)
        binding.questionItemValue.setTextColor(textColor)

        if (item.isAvailable) {
            // The listener captures the position passed to this bind.
            setOnClickListener { callback.onItemSelected(position) }
        } else {
            // setOnClickListener turns clickability on even when given null, so isClickable is
            // cleared afterwards; isEnabled false also blocks the tap.
            setOnClickListener(null)
            isClickable = false
        }
    }
}
