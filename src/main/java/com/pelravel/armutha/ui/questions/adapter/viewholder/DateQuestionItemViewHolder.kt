/*
 * Binds one date question row by passing the option model, the selection listener and the
 * DataSaver to the DateQuestionItemView that serves as the row.
 */
package com.pelravel.armutha.ui.questions.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.DateQuestionItemView
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.data.service.models.ControlServiceValueOptionModel

class DateQuestionItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * Whoever creates this holder must give it a DateQuestionItemView, or the cast throws at
     * construction.
     */
    private val dateQuestionView:DateQuestionItemView = itemView as DateQuestionItemView

    fun setData(item: ControlServiceValueOptionModel, callback: CheckBoxWithQuestionView.OnItemSelectedListener, dataSaver: DataSaver) {

        dateQuestionView.setData(item,callback,dataSaver)
    }
}
