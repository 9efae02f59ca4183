/*
 * Holds the reviews shown in a RecyclerView and lets the screen reorder or narrow them. sortBy
 * replaces data with a sorted copy and stores the chosen mode. filter rebuilds data from a full
 * list passed in and then reapplies that stored mode, so filtering keeps the current sort order.
 */
package com.pelravel.armutha.ui.proprofile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.ui.proprofile.adapter.viewholder.ReviewItemView
import com.pelravel.armutha.ui.proprofile.adapter.viewholder.ReviewViewHolder
import com.pelravel.data.service.models.ReviewsResponse

class ReviewListAdapter(private var data: List<ReviewsResponse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the last mode passed to sortBy; the default of 0 sorts newest first.
     */
    private var sortMode = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReviewViewHolder).setData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReviewViewHolder(ReviewItemView(parent.context))
    }

    override fun getItemCount(): Int = data.size

    /**
     * Uses the review date as the item id, so a review with a null date throws here.
     */
    override fun getItemId(position: Int): Long = getItem(position).date!!

    fun getItem(position: Int): ReviewsResponse {
        return data[position]
    }

    fun updateList(list: List<ReviewsResponse>) {
        this.data = list
        notifyDataSetChanged()
    }

    /**
     * Mode 0 sorts by date, newest first; 1 sorts by rating, highest first; 2 sorts by rating,
     * lowest first. Any other value keeps the order, but it is still stored and the list still
     * redraws.
     */
    fun sortBy(position: Int) {

        sortMode = position

        when (position) {
            0 -> {
                data = data.sortedByDescending { it.date }
            }
            1 -> {
                data = data.sortedByDescending { it.rating }
            }
            2 -> {
                data = data.sortedBy { it.rating }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Starts from reviewList each time rather than the current data, so filters never stack, and
     * an empty selection keeps every review. Rating 4 matches 4.0 up to under 5, so 4.5 is kept
     * for [4] but 5.0 only for [5]. Rating 1 matches anything under 2. Returns how many reviews
     * remain.
     */
    fun filter(selectedRating: List<Int>, reviewList: List<ReviewsResponse>): Int {
        val list = ArrayList<ReviewsResponse>()

        if (selectedRating.isEmpty())
            list.addAll(reviewList)
        else {
            if (selectedRating.contains(5)) {
                list.addAll(reviewList.filter { it.rating == 5.toDouble() })
            }

            if (selectedRating.contains(4)) {
                list.addAll(reviewList.filter { it.rating!! >= 4.toDouble() && it.rating!! < 5.toDouble() })
            }

            if (selectedRating.contains(3)) {
                list.addAll(reviewList.filter { it.rating!! >= 3.toDouble() && it.rating!! < 4.toDouble() })
            }

            if (selectedRating.contains(2)) {
                list.addAll(reviewList.filter { it.rating!! >= 2.toDouble() && it.rating!! < 3.toDouble() })
            }

            if (selectedRating.contains(1)) {
                list.addAll(reviewList.filter { it.rating!! < 2.toDouble() })
            }
        }

        this.data = list
        sortBy(sortMode)
        return data.size
    }
}
