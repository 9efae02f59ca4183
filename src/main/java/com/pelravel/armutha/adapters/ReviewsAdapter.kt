/*
 * Adapts a fixed review list to a BaseAdapter, reusing row bindings through each row view's tag.
 */
package com.pelravel.armutha.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.pelravel.armutha.databinding.ReviewRowBinding
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.ui.reviews.ReviewsActivity
import com.pelravel.data.service.models.ReviewsResponse

/**
 * The reviews of a service in a list view: reviewer, stars, date and comment of each.
 */
class ReviewsAdapter(
    private val activity: ReviewsActivity,
    private val reviews: List<ReviewsResponse>
) : BaseAdapter() {

    override fun getCount(): Int = reviews.size

    override fun getItem(position: Int): ReviewsResponse = reviews[position]

    /**
     * The row id is just the position, so ids do not stay attached to a review if the list
     * changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view carries its binding in its tag, set when it was first inflated below. A
        // view without one gets a freshly inflated binding.
        val binding = (convertView?.tag as? ReviewRowBinding)
            ?: ReviewRowBinding.inflate(LayoutInflater.from(activity), parent, false).also { it.root.tag = it }
        val review = getItem(position)
        binding.commenterName.text = review.displayName
        // A missing rating shows as zero stars, and a missing date reaches the date helper as an
        // empty string.
        binding.reviewRatingBar.rating = (review.rating ?: 0.0).toFloat()
        binding.commentDate.text = DateTimeFormatHelper.removeHoursMinutesSecondsFromDate(review.createDate ?: "")
        binding.commentTv.text = review.review
        return binding.root
    }
}
