/*
 * Shows recent search keys as text rows in a RecyclerView. The array is copied into a private list
 * at construction, so later changes to that array are not seen, and clearAllItems empties only
 * this copy.
 */
package com.pelravel.armutha.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.objects.RecentSearchesQueue
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.sentinelclient.SentinelHelper
import timber.log.Timber

/**
 * The user's recent searches, in the order given; a tap passes the search to the listener and is
 * tracked as a button tap of the listener's screen.
 */
class RecentSearchRecyclerViewAdapter(
    private val listener: RecentSearchedItemClicked,
    recentSearches: Array<RecentSearchesQueue.SearchKeyWithId>,
    private val sentinelHelper: SentinelHelper
) : RecyclerView.Adapter<RecentSearchRecyclerViewAdapter.SimpleViewHolder>() {

    private val items: MutableList<RecentSearchesQueue.SearchKeyWithId> = recentSearches.toMutableList()

    interface RecentSearchedItemClicked {
        fun recentSearchitemClicked(item: RecentSearchesQueue.SearchKeyWithId)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder =
        SimpleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_item_new_row, parent, false))

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.textView.text = item.key
        // The font is loaded again on every bind, from the asset named by the font_pera_regular
        // string.
        holder.textView.typeface = ArmutUtils.loadFont(context.assets, context.getString(R.string.font_pera_regular))
        // A new click listener is set on each bind and replaces the one from the row's previous
        // item, so a recycled row reports its current item.
        holder.itemView.setOnClickListener {
            listener.recentSearchitemClicked(item)
            // Tracking runs after the listener call and only when the listener is an Activity. Its
            // exceptions are logged at debug level and do not escape the click handler.
            try {
                (listener as? Activity)?.let { activity ->
                    sentinelHelper.trackButtonTap(activity, item.key, item.id.toLong())
                }
            } catch (exception: Exception) {
                Timber.d(exception)
            }
        }
    }

    /**
     * Empties the list and redraws every row; the class has no method to add items, so the list
     * stays empty afterward.
     */
    fun clearAllItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * The row's text view is looked up once per holder rather than on every bind.
     */
    class SimpleViewHolder(parentView: View) : RecyclerView.ViewHolder(parentView) {
        val textView: TextView = parentView.findViewById(R.id.textViewItem)
    }
}
