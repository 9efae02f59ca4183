/*
 * Binds a list of cancellation reasons to rows inflated from CancelReasonRowBinding. Each view
 * holder gets a callback that forwards the picked index to the listener. The list is held as given
 * and read on each bind.
 */
package com.pelravel.armutha.ui.cancelJob.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.databinding.CancelReasonRowBinding
import com.pelravel.armutha.ui.cancelJob.adapter.viewholder.CancelReasonsViewHolder
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.data.service.models.JobCancelReasonsResponse

/**
 * Cancellation reasons of the cancel job screen; a tap reports the reason's index to the listener.
 */
class CancelJobReasonsAdapter(
    private val context: Context,
    private val reasons: List<JobCancelReasonsResponse?>,
    private val listener: CheckBoxWithQuestionView.OnItemSelectedListener
) : RecyclerView.Adapter<CancelReasonsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonsViewHolder {
        val binding = CancelReasonRowBinding.inflate(LayoutInflater.from(context), parent, false)
        // The holder calls this lambda with an index, which is passed unchanged to onItemSelected.
        return CancelReasonsViewHolder(binding.root) { index -> listener.onItemSelected(index) }
    }

    override fun onBindViewHolder(holder: CancelReasonsViewHolder, position: Int) {
        // A null entry is not bound.
        reasons[position]?.let {
            // The screen picks reasons by list position.
            if (it.index == null) it.index = position
            holder.bindReason(it)
        }
    }

    /**
     * Null entries are counted too, so each takes a row.
     */
    override fun getItemCount(): Int = reasons.size
}
