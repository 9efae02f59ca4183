/*
 * Shows reviews as cards, each sized to 60% of the list's width. A card holds the review text, the
 * reviewer name, an optional coloured star rating and the creation date. The adapter only creates
 * and sizes item views, and RatingSliderViewHolder.bind fills every field from one
 * ReviewsResponse.
 */
package com.pelravel.armutha.adapters

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.R
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.helper.RatingBarHelper
import com.pelravel.armutha.utils.inflate
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.ReviewsResponse

import timber.log.Timber

class RatingSliderPagerAdapter(
    private val mContext: Context,
    private val ratings: ArrayList<ReviewsResponse>
) : RecyclerView.Adapter<RatingSliderPagerAdapter.RatingSliderViewHolder>() {

    override fun getItemCount(): Int {
        return ratings.size
    }

    override fun onBindViewHolder(holder: RatingSliderViewHolder, position: Int) {
        holder.bind(ratings[position], mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingSliderViewHolder {
        val view = parent.inflate(R.layout.reviews_summary_layout, false)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Example: a 1000 px wide parent gives 600 px wide cards. The inflated root must have
        // margin layout params, or the cast above throws.
        layoutParams.width = parent.width * 60 / 100
        view.layoutParams = layoutParams
        return RatingSliderViewHolder(view)
    }

    class RatingSliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * View references are looked up once per holder and reused across binds.
         */
        private var commentDate: TextView = itemView.findViewById(R.id.commentDate)
        private var commentText: TextView = itemView.findViewById(R.id.commentTv)
        private var commenterName: TextView = itemView.findViewById(R.id.commenterName)
        private var ratingBar: RatingBar = itemView.findViewById(R.id.reviewsSummaryRatingBar)

        fun bind(review: ReviewsResponse, context: Context) {
            commentText.text = review.review
            commenterName.text = review.displayName
            // The bar's colours and value are applied only when a rating exists; otherwise it is hidden.
            if (review.rating != null) {
                ratingBar.setVisible(true)
                // Passes the gray, white and green_regular colour resources to RatingBarHelper for
                // the bar's layered progress drawable.
                RatingBarHelper.changeColor(
                    context,
                    ratingBar.progressDrawable as LayerDrawable,
                    R.color.gray,
                    android.R.color.white,
                    R.color.green_regular
                )
                ratingBar.rating = review.rating!!.toFloat()
            } else {
                ratingBar.setVisible(false)
            }

            try {
                // The date is stripped of its time part, and a null date is passed as an empty
                // string. An IllegalArgumentException falls back to the raw createDate text. A
                // NullPointerException is only logged and leaves the previous text in place.
                commentDate.text =
                    DateTimeFormatHelper.removeHoursMinutesSecondsFromDate(review.createDate ?: "")
            } catch (e: IllegalArgumentException) {
                commentDate.text = review.createDate
            } catch (e: NullPointerException) {
                Timber.d(e)
            }

        }
    }
}
