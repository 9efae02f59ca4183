/*
 * Binds one reservation day row by passing the day model, the selection listener, the row position
 * and the DataSaver to the ReservationDateQuestionItemView that is the row.
 */
package com.pelravel.armutha.ui.questions.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.ui.questions.model.ReservationDayModel
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.ReservationDateQuestionItemView
import com.pelravel.armutha.utils.DataSaver

class ReservationDateQuestionItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * The row view must be a ReservationDateQuestionItemView, or the cast throws when the holder
     * is built.
     */
    private val reservationDateView:ReservationDateQuestionItemView = itemView as ReservationDateQuestionItemView

    fun setData(item: ReservationDayModel, callback: CheckBoxWithQuestionView.OnItemSelectedListener,position:Int, dataSaver: DataSaver) {
        reservationDateView.setData(item,callback,position,dataSaver)
    }

}
