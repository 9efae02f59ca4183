/*
 * Adapts a list of QAData to a RecyclerView, creating a holder backed by a QuestionAnswerView for
 * each item and handing it the window manager, the item at its position and the shared address
 * list when bound.
 */
package com.pelravel.armutha.adapters

import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.adapters.viewholders.JobDetailControlValuesViewHolder
import com.pelravel.armutha.components.QuestionAnswerView
import com.pelravel.armutha.objects.QAData
import com.pelravel.data.service.models.usermodel.Address

class JobDetailControlValuesAdapter(
    private val qaDataList: ArrayList<QAData>,
    private val windowManager: WindowManager,
    private val addresses: List<Address>
) :
    RecyclerView.Adapter<JobDetailControlValuesViewHolder>() {
    override fun onBindViewHolder(holder: JobDetailControlValuesViewHolder, position: Int) {
        holder.bindView(
            windowManager,
            qaDataList[position],
            addresses
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): JobDetailControlValuesViewHolder {
        val context = parent.context
        // Built in code rather than inflated from a layout, so no layout params are set here; the
        // holder wraps the view as created.
        val cardView = QuestionAnswerView(context)
        return JobDetailControlValuesViewHolder(cardView)
    }

    override fun getItemCount(): Int {
        // The count follows qaDataList directly, so the owner must call a notify method after
        // changing that list.
        return qaDataList.size
    }

}
