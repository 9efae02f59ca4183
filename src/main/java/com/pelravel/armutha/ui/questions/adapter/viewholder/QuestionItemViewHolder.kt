/*
 * Holder for one option row of a question list. setData hands QuestionItemView the option, whether
 * the question allows a single answer, the selection callback and the price formatter, all
 * unchanged.
 */
package com.pelravel.armutha.ui.questions.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.QuestionItemView
import com.pelravel.data.service.models.ControlServiceValueOptionModel

class QuestionItemViewHolder(private val questionItemView: QuestionItemView) : RecyclerView.ViewHolder(questionItemView) {

    fun setData(
        item: ControlServiceValueOptionModel,
        isSingleSelect: Boolean,
        callback: CheckBoxWithQuestionView.OnItemSelectedListener,
        currencyFormatter: CurrencyFormatter,
    ) {
        questionItemView.setData(item, isSingleSelect, callback, currencyFormatter)
    }
}
