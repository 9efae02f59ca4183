/*
 * Binds each quote of an old job to a quote list row: picture, name, price, an optional rating
 * block, and a badge and last-message area that stay hidden. The context given to the constructor
 * is used for inflation, string lookups and rating colours. A tap reports the holder's current
 * adapter position to the listener.
 */
package com.pelravel.armutha.ui.dashboard.adapters

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.QuoteListItemBinding
import com.pelravel.armutha.helper.RatingBarHelper
import com.pelravel.armutha.ui.dashboard.helpers.OldJobsDetailQuoteClickListener
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.OldJobsDetailQuotesModel
import java.math.BigDecimal

/**
 * The quotes an old job received; a tap reports the row's position.
 */
class OldJobsDetailQuotesAdapter(
    private val quotes: List<OldJobsDetailQuotesModel>,
    private val listener: OldJobsDetailQuoteClickListener,
    private val context: Context
) : RecyclerView.Adapter<OldJobsDetailQuotesAdapter.QuoteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteViewHolder =
        QuoteViewHolder(QuoteListItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: QuoteViewHolder, position: Int) {
        holder.bind(quotes[position])
    }

    override fun getItemCount(): Int = quotes.size

    inner class QuoteViewHolder(private val binding: QuoteListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(quote: OldJobsDetailQuotesModel) {
            binding.profileThumbnail.loadImage(quote.picture, R.drawable.default_users_7, true)
            binding.proNameText.text = quote.fullName
            // The price goes through its string form into BigDecimal so trailing zeros are dropped
            // without scientific notation: 150.0 shows as 150 and 1.50 as 1.5. A null price shows
            // as empty.
            binding.priceText.text = quote.price?.let { BigDecimal(it.toString()).stripTrailingZeros().toPlainString() } ?: ""

            val rating = quote.proRating
            // The rating block appears only when a rating exists; both branches set visibility
            // because rows are recycled.
            if (rating != null) {
                RatingBarHelper.changeColor(
                    context,
                    binding.ratingBar.progressDrawable as LayerDrawable,
                    R.color.gray,
                    android.R.color.white,
                    R.color.green_regular
                )
                binding.ratingContainer.setVisible(true)
                binding.ratingBar.rating = rating.toFloat()
                binding.ratingText.text = rating.toString()
                // A null ratingCount fills the comment text with 0.
                binding.commentText.text = context.getString(R.string.comments_upper_case, quote.ratingCount ?: 0)
            } else {
                binding.ratingContainer.setVisible(false)
            }

            // These parts of the shared quote row layout are always hidden for old-job quotes.
            binding.notificationBadge.setVisible(false)
            binding.lastMessageContainer.setVisible(false)

            // adapterPosition is read when the row is tapped, so it gives the row's current
            // position rather than the one at bind time.
            itemView.setOnClickListener { listener.onOldJobDetailQuoteClick(adapterPosition) }
        }
    }
}
