/*
 * Renders one ReviewsResponse as a vertical row with a rating bar, date, reviewer name and
 * comment. Every constructor runs initView, which sets vertical orientation and inflates the
 * binding into this view, so setData must follow construction. setData recolors the rating bar and
 * then fills each field. An empty review text is replaced by a placeholder in gray italic, and
 * non-empty text is shown in black normal.
 */
package com.pelravel.armutha.ui.proprofile.adapter.viewholder

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ReviewItemBinding
import com.pelravel.armutha.helper.RatingBarHelper
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.data.service.models.ReviewsResponse

class ReviewItemView : LinearLayout {

    private lateinit var binding: ReviewItemBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        orientation = VERTICAL
        binding = ReviewItemBinding.inflate(LayoutInflater.from(this.context), this)
    }

    fun setData(review: ReviewsResponse) {
        // Recolors the rating bar's progress drawable with three color resources. The cast needs
        // that drawable to be a LayerDrawable.
        RatingBarHelper.changeColor(
            context,
            binding.profileRatingBar.progressDrawable as LayerDrawable, R.color.border_secondary, android.R.color.white,
            R.color.green_regular
        )
        // Requires a non-null rating, and the !! throws otherwise. The value is converted to Float
        // for the RatingBar.
        binding.profileRatingBar.rating = review.rating!!.toFloat()
        binding.profileRatingBar.visibility = View.VISIBLE
        // Date formatting is handled by TimeUtils from the raw createDate.
        binding.profileFirstCommentDateTv.text = TimeUtils.convertToDayMonthYear(review.createDate)
        binding.profileFirstCommentNameTv.text = review.displayName
        binding.profileFirstCommentTv.text = review.review
        // isEmpty is true for both null and "", so a missing review also gets the placeholder.
        if (!TextUtils.isEmpty(review.review)) {
            binding.profileFirstCommentTv.text = review.review
            binding.profileFirstCommentTv.setTextColor(ContextCompat.getColor(context, R.color.black))
            // Both branches set the color and typeface, so a reused view never keeps the italic
            // gray style from an earlier empty review.
            binding.profileFirstCommentTv.setTypeface(null, Typeface.NORMAL)
        } else {
            binding.profileFirstCommentTv.text = context.getString(R.string.no_comment)
            binding.profileFirstCommentTv.setTextColor(ContextCompat.getColor(context, R.color.gray))
            binding.profileFirstCommentTv.setTypeface(null, Typeface.ITALIC)
        }
    }
}
