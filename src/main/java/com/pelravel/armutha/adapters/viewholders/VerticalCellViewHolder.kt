/*
 * Binds one service row into a reusable holder whose horizontal adapter is created once and
 * refilled by setRow.
 */
package com.pelravel.armutha.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.adapters.MainPageHorizontalRecyclerAdapter
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.ServiceRowItem

/**
 * A home page row of services: its title over a horizontal list of the services.
 */
class VerticalCellViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val rowViews = RowViews(view)
    /**
     * Its click listener is not given here; setOnItemClickListener forwards one to it later.
     */
    private val adapter = MainPageHorizontalRecyclerAdapter(view.context, null)

    init {
        rowViews.list.adapter = adapter
    }

    fun setRow(row: ServiceRowItem) {
        rowViews.title.text = row.title
        rowViews.title.setVisible(!row.title.isNullOrEmpty())
        adapter.setRow(row)
        // Resets the inner list to its start, so a recycled holder does not keep the previous
        // row's scroll offset.
        rowViews.list.scrollToPosition(0)
    }

    fun setOnItemClickListener(listener: MainPageHorizontalRecyclerAdapter.OnItemClickListener?) {
        adapter.setOnItemClickListener(listener)
    }
}
