package com.pelravel.armutha.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R

/**
 * The title and the horizontal list of a home page row (layout detail_list_item_vertical).
 */
internal class RowViews(itemView: View) {

    val title: TextView = itemView.findViewById(R.id.detailListTitle)
    val list: RecyclerView = itemView.findViewById(R.id.detailListRecycler)

    init {
        list.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        list.isNestedScrollingEnabled = false
    }
}
