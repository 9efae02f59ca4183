/*
 * Builds the view holder for each profile section kind. It keeps the listeners it is given and
 * passes them on to the holders. Every holder gets the item click listener, and only the payment
 * holder also gets the card delete listener.
 */
package com.pelravel.armutha.ui.userprofile.adapter.viewholder.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import com.pelravel.armutha.ui.userprofile.ProfileConstants
import com.pelravel.armutha.ui.userprofile.adapter.CreditCardDeleteImageClickListener
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.ProfileDetailViewHolder
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.ProfileItemData
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.ProfilePaymentViewHolder
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.ProfileSupportViewHolder
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.ProfileViewHolder
import com.pelravel.armutha.ui.userprofile.helper.ProfileItemClickListener

/**
 * The profile picture and account section, the payment section with the saved cards, and the
 * support section.
 */
class ProfileViewHolderFactoryImpl(
    private val profileItemClickListener: ProfileItemClickListener,
    private val callback: CreditCardDeleteImageClickListener
) : ProfileViewHolderFactory {

    /**
     * The when has no else branch, so it must cover every ProfileConstants value. A new section
     * kind needs its own branch here.
     */
    override fun createViewHolder(
        item: ProfileConstants,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ProfileViewHolder<out ProfileItemData> = when (item) {
        ProfileConstants.PROFILE_IMAGE -> ProfileDetailViewHolder.viewHolder(inflater, parent, profileItemClickListener)
        // Only this section shows saved cards, so it is the only one given the delete-icon
        // listener.
        ProfileConstants.PAYMENT_HEADER -> ProfilePaymentViewHolder.viewHolder(inflater, parent, profileItemClickListener, callback)
        ProfileConstants.SUPPORT_HEADER -> ProfileSupportViewHolder.viewHolder(inflater, parent, profileItemClickListener)
    }
}
