/*
 * Binds pro summaries to pro_list_item rows and opens a pro's profile when a row is tapped.
 * updateData swaps the list reference and rebinds everything, and onBindViewHolder hands each row
 * its item together with the adapter's serviceId, formatter and position. The view holder fills
 * the row's views and shows "-" for missing values. Its click handler first logs the tap through
 * SentinelHelper with a 1-based rank, then starts ProProfileActivity with the profile ID, price
 * and service ID as extras.
 */
package com.pelravel.armutha.ui.prolist.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.graphics.drawable.LayerDrawable
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.helper.RatingBarHelper
import com.pelravel.armutha.ui.proprofile.ProProfileActivity
import com.pelravel.armutha.utils.inflate
import com.pelravel.armutha.utils.loadImage
import com.pelravel.sentinelclient.SentinelHelper
import de.hdodenhof.circleimageview.CircleImageView

class ProListAdapter(
    proList: List<ProListItem>,
    private val serviceId: Int,
    private val currencyFormatter: CurrencyFormatter,
    private val sentinelHelper: SentinelHelper
) : RecyclerView.Adapter<ProListAdapter.ProListViewHolder>() {
    /**
     * Held by reference, not copied; updateData replaces it.
     */
    private var items: List<ProListItem> = proList

    override fun getItemCount(): Int = items.size

    fun updateData(data: List<ProListItem>) {
        // There is no diffing, so every visible row is rebound after a swap.
        items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProListViewHolder, position: Int) {
        holder.setData(items[position], serviceId, currencyFormatter, position)
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): ProListViewHolder {
        val view = container.inflate(R.layout.pro_list_item, false)
        return ProListViewHolder(view, sentinelHelper)
    }

    class ProListViewHolder(itemView: View, private val sentinelHelper: SentinelHelper) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up by ID on every bind rather than cached in the holder.
         */
        fun setData(item: ProListItem, serviceId: Int, currencyFormatter: CurrencyFormatter, position: Int) {
            val photoThumbnail = itemView.findViewById<CircleImageView>(R.id.profileProfileThumbnail)
            photoThumbnail.loadImage(item.proProfilePic, R.drawable.default_users_7, true)

            val businessName = itemView.findViewById<AppCompatTextView>(R.id.businessName)
            businessName.text = item.businessName

            val rating = itemView.findViewById<AppCompatTextView>(R.id.ratingText)
            rating.text = item.rating?.toString() ?: "-"

            val ratingBar = itemView.findViewById<RatingBar>(R.id.ratingBar)
            // The progress drawable must be a LayerDrawable or the cast throws; its colors are
            // reapplied on each bind.
            RatingBarHelper.changeColor(itemView.context, (ratingBar.progressDrawable as LayerDrawable), R.color.border_secondary, R.color.border_secondary, R.color.green_regular)

            val commentCountText = itemView.findViewById<AppCompatTextView>(R.id.commentCountText)
            // Shows, for example, "(12)" for 12 ratings, or "(-)" when the count is null.
            commentCountText.text = "(${item.ratingCount ?: "-"})"

            val completedJobCount = itemView.findViewById<AppCompatTextView>(R.id.completedJobCount)
            // A count of 5 is formatted into the completed_job string; a null count shows "-".
            completedJobCount.text = item.completedJobCount?.let { itemView.context.getString(R.string.completed_job, it) } ?: "-"

            val proLocationText = itemView.findViewById<AppCompatTextView>(R.id.proLocationText)
            proLocationText.text = item.fullAddress

            // The formatted price and the currency string fill the two arguments of
            // currency_format.
            val price = itemView.context.getString(R.string.currency_format, currencyFormatter.formatPrice(item.price), itemView.context.getString(R.string.currency))
            itemView.findViewById<AppCompatTextView>(R.id.price).text = price

            itemView.findViewById<AppCompatTextView>(R.id.unit).text = item.unit

            // Setting the listener again on rebind replaces the old one, so the position and item
            // it uses are those of the latest bind.
            itemView.setOnClickListener {
                // Logged before navigation; position + 1 gives the first row rank 1, and profileId
                // identifies the tapped pro.
                sentinelHelper.trackButtonTap(itemView.context.getString(R.string.com_pelravel_armutha_ui_prolist_ProListActivity), itemView.context.getString(R.string.sentinel_button_viewprofile), null, null, null, null, null, null, null, null, position + 1, item.profileId)

                val intent = Intent(itemView.context, ProProfileActivity::class.java)
                // The extra keys are plain string literals, so the receiving screen must read the
                // same names.
                intent.putExtra("PROFILE_ID", item.profileId)
                intent.putExtra("PRICE", item.price)
                    intent.putExtra("SERVICE_ID", serviceId)
                itemView.context.startActivity(intent)
            }
        }
    }
}
