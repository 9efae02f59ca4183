/*
 * Shows one pro team member in a RecyclerView row with a circular photo, first name and short
 * service name, and opens that member's profile screen when the row is tapped. setItems stores the
 * bound response, and the click listener set in init reads it back through the companion
 * openProfile. A row must therefore be bound before it can be tapped.
 */
package com.pelravel.armutha.adapters.viewholders

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.R
import com.pelravel.armutha.ui.profile.NewProfileActivity
import com.pelravel.armutha.utils.loadImage
import com.pelravel.data.service.models.ProTeamResponse

import de.hdodenhof.circleimageview.CircleImageView

import androidx.appcompat.widget.AppCompatTextView

class ProTeamItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * The context is captured from the row view so that openProfile can build and start the
     * intent.
     */
    private val context: Context = view.context

    private var proTeamResponse: ProTeamResponse? = null

    companion object {

        /**
         * Opens the profile screen of the team member bound to the given view holder.
         */
        fun openProfile(
            viewHolder: ProTeamItemViewHolder,
            view: View
        ) {
            val intent = Intent(viewHolder.context, NewProfileActivity::class.java)
            // The profile id and user id travel as the PROFILE_ID and PRO_USER_ID extras; the !!
            // throws NullPointerException if a tap arrives before setItems has stored a response.
            intent.putExtra("PROFILE_ID", viewHolder.proTeamResponse!!.providerProfileId)
            intent.putExtra("PRO_USER_ID", viewHolder.proTeamResponse!!.userId)

            intent.apply { viewHolder.context.startActivity(this) }
        }
    }

    private val profileImageView: CircleImageView = itemView.findViewById(R.id.pro_team_civ)
    private val firstNameView: AppCompatTextView = itemView.findViewById(R.id.pro_team_first_name)
    private val serviceNameView: AppCompatTextView =
        itemView.findViewById(R.id.pro_team_service_name)

    init {
        view.setOnClickListener { openProfile(this, it) }
    }

    fun setItems(item: ProTeamResponse) {
        // The item is kept so that a later tap opens this exact member, even after the row is
        // rebound to a different item.
        proTeamResponse = item
        loadImage(profileImageView, item.profilePicture, R.color.colorPrimary, true)
        firstNameView.text = item.firstName
        serviceNameView.text = item.serviceNameShort
    }
}
