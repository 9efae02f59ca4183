/*
 * Shows each frequency option, in list order, in a QuestionFrequencyItemView row, and gives every
 * row the same listener. The adapter keeps no selection state of its own: each bind passes the
 * option and the listener to the view.
 */
package com.pelravel.armutha.ui.questions.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.QuestionFrequencyItemView
import com.pelravel.data.service.models.ControlServiceValueOptionModel

/**
 * One chip per frequency option; taps report the option's controlIndex.
 */
class QuestionFrequencyItemAdapter(
    private val values: List<ControlServiceValueOptionModel>,
    private val listener: CheckBoxWithQuestionView.OnItemSelectedListener,
) : RecyclerView.Adapter<QuestionFrequencyItemAdapter.QuestionFrequencyItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionFrequencyItemViewHolder =
        QuestionFrequencyItemViewHolder(QuestionFrequencyItemView(parent.context))

    override fun onBindViewHolder(holder: QuestionFrequencyItemViewHolder, position: Int) {
        // The values list is stored as passed and never changed here. Changes the caller makes to
        // the options show up on the next bind.
        holder.setData(values[position], listener)
    }

    override fun getItemCount(): Int = values.size

    class QuestionFrequencyItemViewHolder(private val view: QuestionFrequencyItemView) : RecyclerView.ViewHolder(view) {
        fun setData(item: ControlServiceValueOptionModel, listener: CheckBoxWithQuestionView.OnItemSelectedListener) {
            view.setData(item, listener)
        }
    }
}
