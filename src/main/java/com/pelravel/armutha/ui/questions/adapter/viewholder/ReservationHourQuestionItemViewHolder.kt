/*
 * Binds one reservation hour row by passing the hour model, the selection listener, the row
 * position and the DataSaver to the ReservationHourQuestionItemView that is the row.
 */
package com.pelravel.armutha.ui.questions.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.ui.questions.model.ReservationHourModel
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.ReservationHourQuestionItemView
import com.pelravel.armutha.utils.DataSaver

class ReservationHourQuestionItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * The row view must be a ReservationHourQuestionItemView, or the cast throws when the holder
     * is built.
     */
    private val reservationHourView:ReservationHourQuestionItemView = itemView as ReservationHourQuestionItemView

    fun setData(item: ReservationHourModel, callback: CheckBoxWithQuestionView.OnItemSelectedListener,position:Int, dataSaver: DataSaver) {
        reservationHourView.setData(item,callback,position,dataSaver)
    }

}
