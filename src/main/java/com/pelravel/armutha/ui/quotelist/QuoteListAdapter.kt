package com.pelravel.armutha.ui.quotelist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.QuoteListItemBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.RatingBarHelper
import com.pelravel.armutha.ui.quote.NewQuoteActivity
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.ProDetails
import com.pelravel.data.service.models.Quote
import java.math.BigDecimal

class QuoteListAdapter(
    private var quoteList: List<Quote>,
    var context: Context,
    val jobId: Int,
    private var proDetails: ArrayList<ProDetails>
) :
    RecyclerView.Adapter<QuoteListAdapter.QuoteListViewHolder>() {

    /**
     * The count comes from proDetails, but onBindViewHolder also indexes quoteList by the same
     * position, so quoteList must hold at least as many entries as proDetails.
     */
    override fun getItemCount(): Int {
        return proDetails.size
    }

    /**
     * The unread count from proDetails is force-unwrapped, so a null unreadMessageCount at a bound
     * position throws.
     */
    override fun onBindViewHolder(holder: QuoteListViewHolder, position: Int) {
        val quote = quoteList[position]
        holder.bindItems(
            quote,
            context,
            jobId,
            proDetails[position].unreadMessageCount!!
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteListViewHolder {
        val binding =
            QuoteListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuoteListViewHolder(binding)
    }

    class QuoteListViewHolder(private val itemBinding: QuoteListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindItems(quote: Quote, context: Context, jobId: Int, incomeMessageCount: Int) {
            itemBinding.profileThumbnail.loadImage(quote.userPicture, R.drawable.default_users_7, true)
            itemBinding.proNameText.text = quote.fullName
            // The price goes through its string form into BigDecimal, which drops trailing zeros
            // without scientific notation. For example, 150.0 shows as "150", 12.50 as "12.5", and
            // 100 stays "100" rather than "1E+2".
            itemBinding.priceText.text =
                BigDecimal(quote.price.toString()).stripTrailingZeros().toPlainString()
            // The rating bar's progress drawable must be a LayerDrawable, or this cast throws.
            val layerDrawable = itemBinding.ratingBar.progressDrawable as LayerDrawable
            RatingBarHelper.changeColor(
                context,
                layerDrawable,
                R.color.gray,
                android.R.color.white,
                R.color.green_regular
            )
            itemBinding.ratingContainer.visibility = View.VISIBLE
            itemBinding.ratingBar.rating = quote.rating.toFloat()
            itemBinding.ratingText.text = quote.rating.toString()
            itemBinding.commentText.text = context.getString(R.string.comments_upper_case,quote.ratingCount)

            // Both branches set the badge's visibility, so a recycled holder never keeps a badge
            // from an earlier row.
            if(quote.unreadMessageCount > 0) {
                itemBinding.notificationBadge.setVisible(true)
                itemBinding.notificationBadge.text = quote.unreadMessageCount.toString()
            } else {
                itemBinding.notificationBadge.setVisible(false)
            }

            // Type 0 shows text; 1 and 98 show the camera icon; 2 shows the location icon; any
            // other value hides both. Every branch sets both views because holders are reused.
            when (quote.lastMessageTypeId) {
                0 -> {
                    itemBinding.lastMessageIcon.setVisible(false)
                    itemBinding.lastMessageText.setVisible(true)

                    // Unread last messages are shown in the bold font, and read ones in the
                    // regular font.
                    itemBinding.lastMessageText.typeface = if (quote.read) {
                        ResourcesCompat.getFont(itemView.context, R.font.raleway)
                    } else {
                        ResourcesCompat.getFont(itemView.context, R.font.raleway_bold)
                    }


                    quote.lastMessage?.let {
                        itemBinding.lastMessageText.setVisible(true)
                        itemBinding.lastMessageText.text = it
                    }
                }
                1, 98 -> {
                    itemBinding.lastMessageIcon.setVisible(true)
                    itemBinding.lastMessageText.setVisible(false)

                    itemBinding.lastMessageIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.vc_camera
                        )
                    )
                }
                2 -> {
                    itemBinding.lastMessageIcon.setVisible(true)
                    itemBinding.lastMessageText.setVisible(false)
                    itemBinding.lastMessageIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.vc_location_icon
                        )
                    )
                }
                else -> {
                    itemBinding.lastMessageIcon.setVisible(false)
                    itemBinding.lastMessageText.setVisible(false)
                }
            }

            // The context must be a QuoteListActivity, or the cast throws on click. The result
            // returns with request code 134.
            itemView.setOnClickListener {
                val intent = Intent(context, NewQuoteActivity::class.java)
                intent.putExtra("JOB_ID", jobId)
                intent.putExtra(
                    "JOB_QUOTE_ID",
                    quote.jobQuotesId
                )

                (context as QuoteListActivity).startActivityForResult(
                    intent,
                    134
                )
                IntentHelper.setTranslateAnimation(context as Activity)
            }
        }
    }
}
