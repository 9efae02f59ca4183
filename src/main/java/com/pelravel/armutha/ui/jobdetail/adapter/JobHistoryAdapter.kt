/*
 * Builds a timeline from a mixed list. Only JobHistoryModel entries are kept, and the last kept
 * entry is flagged as the last item. Each entry's valueType picks a text row or a pro row. Pro
 * rows receive the status, job id and pro user id given to the adapter, and both holder kinds are
 * bound through the JobHistoryViewHolder bind call.
 */
package com.pelravel.armutha.ui.jobdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.databinding.ItemJobHistoryProBinding
import com.pelravel.armutha.databinding.ItemJobHistoryTextBinding
import com.pelravel.data.service.models.HistoryItem
import com.pelravel.data.service.models.JobHistoryModel

/**
 * The job's history timeline: text entries, and entries about a pro with review and profile
 * links. The last entry is marked so it draws no connector line.
 */
class JobHistoryAdapter(
    jobHistory: List<*>,
    private val status: Int?,
    private val jobId: Int,
    private val proUserId: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The flags are written onto the given models themselves, once, at construction. Entries of
     * other types are dropped before the indexes are counted.
     */
    private val items: List<JobHistoryModel> = jobHistory.filterIsInstance<JobHistoryModel>().also { list ->
        list.forEachIndexed { index, item -> item.isLastItem = index == list.lastIndex }
    }

    /**
     * Any valueType other than TEXT gives a pro row.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].valueType == HistoryItem.TEXT) VIEW_TYPE_TEXT else VIEW_TYPE_PRO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_TEXT) {
            JobHistoryTextViewHolder(ItemJobHistoryTextBinding.inflate(inflater, parent, false))
        } else {
            JobHistoryProViewHolder(ItemJobHistoryProBinding.inflate(inflater, parent, false), status, jobId, proUserId)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as JobHistoryViewHolder<*>).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    private companion object {
        const val VIEW_TYPE_TEXT = 0
        const val VIEW_TYPE_PRO = 1
    }
}
