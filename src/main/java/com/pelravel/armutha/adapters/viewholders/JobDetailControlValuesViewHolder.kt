/*
 * Binds a RecyclerView row by passing the window manager, QAData and addresses straight to its
 * item view; the constructor casts that view to QuestionAnswerView, so any other view type throws
 * ClassCastException.
 */
package com.pelravel.armutha.adapters.viewholders

import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.components.QuestionAnswerView
import com.pelravel.armutha.objects.QAData
import com.pelravel.data.service.models.usermodel.Address

class JobDetailControlValuesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val qaView: QuestionAnswerView

    init {
        qaView = itemView as QuestionAnswerView
    }

    fun bindView(windowManager: WindowManager, qaData: QAData, addresses: List<Address>) {
        qaView.setData(windowManager, qaData, addresses)
    }
}
