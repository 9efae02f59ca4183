/*
 * Lists job cancellation reasons in a RecyclerView. Each row is inflated from its view binding and
 * wrapped in a view holder that carries the shared click callback. Binding a position hands that
 * holder the reason at the same index of the list.
 */
package com.pelravel.armutha.ui.cancelJob.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.databinding.CancelReasonRowBinding
import com.pelravel.armutha.ui.cancelJob.adapter.viewholder.CancelReasonsViewHolder
import com.pelravel.data.service.models.JobCancelReasonsResponse

/**
 * One radio row per cancellation reason; a tap reports the reason's index.
 */
class CancelReasonsAdapter(
    private val reasons: List<JobCancelReasonsResponse>,
    private val reasonClickListener: (Int) -> Unit
) : RecyclerView.Adapter<CancelReasonsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonsViewHolder {
        val binding = CancelReasonRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only the root view goes to the holder, together with the same listener for every row.
        return CancelReasonsViewHolder(binding.root, reasonClickListener)
    }

    override fun onBindViewHolder(holder: CancelReasonsViewHolder, position: Int) {
        holder.bindReason(reasons[position])
    }

    override fun getItemCount(): Int = reasons.size
}
