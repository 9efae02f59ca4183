/*
 * Binds a list of ReservationHourModel entries to a RecyclerView that has one row type,
 * ReservationHourQuestionItemView. Each row receives its model, the shared selection listener, its
 * adapter position and the DataSaver.
 */
package com.pelravel.armutha.ui.questions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.ui.questions.adapter.viewholder.ReservationHourQuestionItemViewHolder
import com.pelravel.armutha.ui.questions.model.ReservationHourModel
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.ReservationHourQuestionItemView
import com.pelravel.armutha.utils.DataSaver

class ResevationHourQuestionItemAdapter(private var reservationHours: List<ReservationHourModel>, private val itemSelectedListener: CheckBoxWithQuestionView.OnItemSelectedListener, private val dataSaver: DataSaver) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return reservationHours.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates this holder type. The position is
     * passed as it stands at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reservationModel = getItem(position)
        (holder as ReservationHourQuestionItemViewHolder).setData(reservationModel, itemSelectedListener, position, dataSaver)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReservationHourQuestionItemViewHolder(ReservationHourQuestionItemView(parent.context))
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ReservationHourModel {
        return reservationHours[position]
    }

}
