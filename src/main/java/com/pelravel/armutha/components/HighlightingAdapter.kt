/*
 * Receives Algolia search hits through HitsView and hands them to ListAdapter. ListAdapter diffs
 * each new list against the shown one on a background thread and updates only the rows that
 * changed.
 */
package com.pelravel.armutha.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.algolia.instantsearch.core.hits.HitsView
import com.pelravel.armutha.R

/**
 * The search hits, with the matched part of each service name in bold; a tap on a hit runs onClick.
 */
class HighlightingAdapter(private val onClick: (AlgoliaServiceItem) -> Unit) :
    ListAdapter<AlgoliaServiceItem, HighlightingViewHolder>(DIFF), HitsView<AlgoliaServiceItem> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightingViewHolder =
        HighlightingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.search_item_algolia_row, parent, false)
        )

    override fun onBindViewHolder(holder: HighlightingViewHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }

    /**
     * submitList replaces the whole list, and the diff decides which rows move, change or
     * disappear.
     */
    override fun setHits(hits: List<AlgoliaServiceItem>) {
        submitList(hits)
    }

    fun clearAllItems() {
        // Clearing goes through the same diff, so every row is removed as a change rather than by
        // a full reset.
        submitList(emptyList())
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<AlgoliaServiceItem>() {
            // Hits with the same objectID count as one row, even when their highlighted text
            // differs. areContentsTheSame then compares them with equals to decide whether the row
            // is rebound.
            override fun areItemsTheSame(oldItem: AlgoliaServiceItem, newItem: AlgoliaServiceItem): Boolean =
                oldItem.objectID == newItem.objectID

            override fun areContentsTheSame(oldItem: AlgoliaServiceItem, newItem: AlgoliaServiceItem): Boolean =
                oldItem == newItem
        }
    }
}
