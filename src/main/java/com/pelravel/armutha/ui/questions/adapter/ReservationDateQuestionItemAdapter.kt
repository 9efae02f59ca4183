/*
 * Binds a list of ReservationDayModel entries to a RecyclerView that has one row type,
 * ReservationDateQuestionItemView. Each row receives its model, the shared selection listener, its
 * adapter position and the DataSaver.
 */
package com.pelravel.armutha.ui.questions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.ui.questions.adapter.viewholder.ReservationDateQuestionItemViewHolder
import com.pelravel.armutha.ui.questions.model.ReservationDayModel
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.ReservationDateQuestionItemView
import com.pelravel.armutha.utils.DataSaver

class ReservationDateQuestionItemAdapter(private var reservationDays: List<ReservationDayModel>, private val itemSelectedListener: CheckBoxWithQuestionView.OnItemSelectedListener, private val dataSaver: DataSaver) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return reservationDays.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates this holder type. The position is
     * passed as it stands at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reservationModel = getItem(position)
        (holder as ReservationDateQuestionItemViewHolder).setData(reservationModel, itemSelectedListener, position, dataSaver)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReservationDateQuestionItemViewHolder(ReservationDateQuestionItemView(parent.context))
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ReservationDayModel {
        return reservationDays[position]
    }

}
