/*
 * Builds the profile screen from an array of ProfileConstants, one row per entry. getItemViewType
 * returns each entry's ordinal. onCreateViewHolder turns that number back into an entry and has
 * the factory build the matching holder. onBindViewHolder passes user details, the card list or
 * null, depending on the entry.
 */
package com.pelravel.armutha.ui.userprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.ui.userprofile.ProfileConstants
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.ProfileDetailViewHolder
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.ProfileItemData
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.ProfilePaymentViewHolder
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.ProfileViewHolder
import com.pelravel.armutha.ui.userprofile.adapter.viewholder.factory.ProfileViewHolderFactory
import com.pelravel.data.service.models.usermodel.CreditCardInfo
import com.pelravel.data.service.models.usermodel.User

class ProfileAdapter(
    private val profileItemList: Array<ProfileConstants>,
    private var creditCardList: MutableList<CreditCardInfo>,
    private val user: User,
    private val holderFactory: ProfileViewHolderFactory
) :
    RecyclerView.Adapter<ProfileViewHolder<in ProfileItemData>>() {

    /**
     * The list that loses the card is the same one handed to ProfilePaymentData on bind.
     * notifyDataSetChanged rebinds every row, so the payment row sees the shorter list. An index
     * outside the list throws IndexOutOfBoundsException.
     */
    fun deleteCard(cardPosition: Int) {
        creditCardList.removeAt(cardPosition)
        notifyDataSetChanged()
    }

    override fun getItemCount() = profileItemList.size

    override fun onBindViewHolder(holder: ProfileViewHolder<in ProfileItemData>, position: Int) {
        val item = profileItemList[position]

        when (item) {
            ProfileConstants.PROFILE_IMAGE -> {
                holder.bind(ProfileDetailViewHolder.ProfileDetailData(user.userInfo?.fullName, user.userInfo?.picUrl))
            }
            ProfileConstants.PAYMENT_HEADER -> {
                holder.bind(ProfilePaymentViewHolder.ProfilePaymentData(creditCardList))
            }
            ProfileConstants.SUPPORT_HEADER -> {
                // The support header binds with no data. Entries not listed here are not bound at
                // all.
                holder.bind(null)
            }
            else -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        return profileItemList[position].ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileViewHolder<in ProfileItemData> {
        // viewType is an ordinal but is used here as an index into profileItemList. The mapping
        // holds only when each entry sits at the index equal to its ordinal, as in an array in
        // declaration order.
        val item = profileItemList[viewType]
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // The cast is unchecked, so the factory must return a holder that accepts the data bound
        // to it above.
        return holderFactory.createViewHolder(item, inflater, parent) as ProfileViewHolder<in ProfileItemData>
    }
}
