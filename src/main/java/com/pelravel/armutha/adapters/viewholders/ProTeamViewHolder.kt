/*
 * Holds one home-page row whose inner list is fed by a private adapter. setItems swaps in a new
 * pro list, and the inner adapter redraws it whole.
 */
package com.pelravel.armutha.adapters.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.data.service.models.ProTeamResponse

/**
 * The home page row of the user's pro team: the title over a horizontal list of the pros; a tap
 * on a pro opens the pro's profile.
 */
class ProTeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val rowViews = RowViews(view)
    private val adapter = ProTeamAdapter()

    init {
        // The title is fixed text set once at construction, so rebinding the holder never changes
        // it.
        rowViews.title.text = view.context.getString(R.string.my_pro_team)
        rowViews.list.adapter = adapter
    }

    fun setItems(items: List<ProTeamResponse>?) {
        // A null list is shown as an empty row.
        adapter.setItems(items.orEmpty())
    }

    private class ProTeamAdapter : RecyclerView.Adapter<ProTeamItemViewHolder>() {

        private var items: List<ProTeamResponse> = emptyList()

        fun setItems(items: List<ProTeamResponse>) {
            this.items = items
            // The whole inner list is redrawn on each set, since no item-level changes are
            // computed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProTeamItemViewHolder =
            ProTeamItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pro_team_item, parent, false))

        override fun onBindViewHolder(holder: ProTeamItemViewHolder, position: Int) {
            // Each ProTeamItemViewHolder receives only the one pro at its position.
            holder.setItems(items[position])
        }

        override fun getItemCount(): Int = items.size
    }
}
