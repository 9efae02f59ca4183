package com.pelravel.armutha.ui.dashboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.utils.loadImage
import com.pelravel.data.service.models.ProDetails
import com.nex3z.notificationbadge.NotificationBadge
import de.hdodenhof.circleimageview.CircleImageView

class QuoteAdapter(
    private val proDetailList: List<ProDetails>
): RecyclerView.Adapter<QuoteAdapter.QuoteViewHolder>() {
    override fun getItemCount(): Int {
        return proDetailList.size
    }

    override fun onBindViewHolder(holder: QuoteViewHolder, position: Int) {
        holder.bindView(
            proItem = proDetailList[position],
            unreadMessageCount = proDetailList[position].unreadMessageCount
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_quoted_pro, parent, false)
        return QuoteViewHolder(itemView)
    }

    class QuoteViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var profileThumbnailPro: CircleImageView = itemView.findViewById(R.id.profileThumbnailPro)
        var notificationBadge: NotificationBadge = itemView.findViewById(R.id.notificationBadge)

        fun bindView(proItem: ProDetails?, unreadMessageCount: Int?) {
            profileThumbnailPro.loadImage(
                imageUrl = proItem?.proProfilePic,
                defaultImageResource = R.drawable.default_users_7,
                isCircular = true
            )

            notificationBadge.setNumber(unreadMessageCount!!)
        }
    }

}
