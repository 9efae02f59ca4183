/*
 * Binds one credit card row by passing the CreditCardInfo, the selection listener and the
 * DataSaver to the CreditCardItemView that is the row itself.
 */
package com.pelravel.armutha.ui.questions.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.CreditCardItemView
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.data.service.models.usermodel.CreditCardInfo

class CreditCardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The row view given to this holder must be a CreditCardItemView, or the cast fails when the
     * holder is created.
     */
    private val creditCardView: CreditCardItemView = itemView as CreditCardItemView

    fun setData(
        item: CreditCardInfo,
        callback: CheckBoxWithQuestionView.OnItemSelectedListener,
        dataSaver: DataSaver
    ) {
        creditCardView.setData(item, callback, dataSaver)
    }
}
