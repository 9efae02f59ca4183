/*
 * Binds any question row view through IControlServiceModelContract. It also passes the currency
 * formatter to the two option list widgets, CheckBoxWithQuestionView and
 * CheckBoxWithQuestionViewNew.
 */
package com.pelravel.armutha.ui.questions.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionViewNew
import com.pelravel.armutha.ui.questions.widgets.IControlServiceModelContract
import com.pelravel.data.service.models.ControlServiceModel

/**
 * Holds any question row widget; the row view must implement IControlServiceModelContract.
 */
class GenericQuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast throws ClassCastException when the row view does not implement
     * IControlServiceModelContract, so every view given to this holder must implement it. The view
     * receives the model and the answer listener unchanged.
     */
    fun setData(item: ControlServiceModel, listener: QuestionFragment.QuestionAnsweredListener) {
        (itemView as IControlServiceModelContract).setData(item, listener)
    }

    /**
     * Only the option list widgets show prices; other rows ignore the formatter.
     */
    fun setCurrencyFormatter(currencyFormatter: CurrencyFormatter) {
        when (itemView) {
            is CheckBoxWithQuestionView -> (itemView as CheckBoxWithQuestionView).setCurrencyFormatter(currencyFormatter)
            is CheckBoxWithQuestionViewNew -> (itemView as CheckBoxWithQuestionViewNew).setCurrencyFormatter(currencyFormatter)
        }
    }
}
