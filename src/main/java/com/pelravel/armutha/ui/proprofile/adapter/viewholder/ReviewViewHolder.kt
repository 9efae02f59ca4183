/*
 * Holder for one review row. setData passes the ReviewsResponse unchanged to its ReviewItemView.
 */
package com.pelravel.armutha.ui.proprofile.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.data.service.models.ReviewsResponse

class ReviewViewHolder(private val reviewItemView: ReviewItemView) : RecyclerView.ViewHolder(reviewItemView) {

    fun setData(review: ReviewsResponse) {
        reviewItemView.setData(review)
    }
}
