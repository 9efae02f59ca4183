/*
 * Binds each ProDetails to a ProSelectionItem row and forwards each pick to the outer listener. It
 * wraps that listener so the picked index is remembered first. The next bind of the row whose own
 * index matches that pick gets shouldBounce true, and the mark is then cleared, so the bounce
 * plays once per pick.
 */
package com.pelravel.armutha.ui.proselectionreview.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.ui.proselectionreview.widget.ProSelectionItem
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.data.service.models.ProDetails

/**
 * The pros of a job to pick one for a review. The row just picked bounces once when redrawn.
 */
class ProSelectionAdapter(
    private val proDetails: List<ProDetails>,
    private val listener: CheckBoxWithQuestionView.OnItemSelectedListener
) : RecyclerView.Adapter<ProSelectionAdapter.ProSelectionViewHolder>() {

    /**
     * Holds the index reported by the last pick. It is compared with ProDetails.index, not with
     * the adapter position, and is null when no bounce is pending.
     */
    private var lastPickedIndex: Int? = null

    private val itemSelectedListener = CheckBoxWithQuestionView.OnItemSelectedListener { index ->
        lastPickedIndex = index
        listener.onItemSelected(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProSelectionViewHolder =
        ProSelectionViewHolder(ProSelectionItem(parent.context))

    override fun onBindViewHolder(holder: ProSelectionViewHolder, position: Int) {
        val pro = proDetails[position]
        val shouldBounce = pro.index != null && pro.index == lastPickedIndex
        // Cleared here so a later rebind of the same row, such as after scrolling, does not bounce
        // again. A pro with a null index never bounces.
        if (shouldBounce) lastPickedIndex = null
        holder.setData(pro, itemSelectedListener, shouldBounce)
    }

    override fun getItemCount(): Int = proDetails.size

    class ProSelectionViewHolder(private val item: ProSelectionItem) : RecyclerView.ViewHolder(item) {
        fun setData(pro: ProDetails, callback: CheckBoxWithQuestionView.OnItemSelectedListener, shouldBounce: Boolean) {
            item.setData(pro, callback, shouldBounce)
        }
    }
}
