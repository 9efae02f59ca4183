/*
 * Fills the payment row by wiring the add-card text to the shared listener, showing the container
 * and, when a card list is given, showing the cards RecyclerView. A new CreditCardAdapter is built
 * for that list and given the delete-image callback. Card deletion therefore reaches the owner
 * through the callback, while the other taps go through ProfileItemClickListener.
 */
package com.pelravel.armutha.ui.userprofile.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelravel.armutha.databinding.ProfilePaymentViewBinding
import com.pelravel.armutha.ui.userprofile.adapter.CreditCardAdapter
import com.pelravel.armutha.ui.userprofile.adapter.CreditCardDeleteImageClickListener
import com.pelravel.armutha.ui.userprofile.helper.ProfileItemClickListener
import com.pelravel.data.service.models.usermodel.CreditCardInfo

class ProfilePaymentViewHolder(private val binding: ProfilePaymentViewBinding,
                               private val listener: ProfileItemClickListener,
                               private val callback: CreditCardDeleteImageClickListener
) : ProfileViewHolder<ProfilePaymentViewHolder.ProfilePaymentData>(binding) {

    data class ProfilePaymentData(val creditCardList : List<CreditCardInfo>?) : ProfileItemData

    /**
     * Holds the adapter from the most recent bind that had a list; each such bind makes a new
     * adapter instead of updating the old one.
     */
    private var creditCardAdapter : CreditCardAdapter? = null

    override fun bind(data: ProfilePaymentData?) {
        binding.apply {
            addCreditCardText.setOnClickListener {
                listener.onAddNewCardClick()
            }
        }
        binding.profilePaymentContainer.visibility = View.VISIBLE
        // A null data object or a null list skips this block, so the cards RecyclerView keeps its
        // previous visibility and adapter. An empty list still shows the RecyclerView, with an
        // adapter that has no items.
        data?.creditCardList?.let {
            binding.creditCardsRv.visibility = View.VISIBLE
            creditCardAdapter = CreditCardAdapter(it, callback)
            binding.creditCardsRv.adapter = creditCardAdapter

        }
    }

    companion object {
        fun viewHolder(inflater: LayoutInflater, parent: ViewGroup, listener: ProfileItemClickListener, callback: CreditCardDeleteImageClickListener): ProfilePaymentViewHolder {
            val binding = ProfilePaymentViewBinding.inflate(inflater, parent, false)
            return ProfilePaymentViewHolder(binding, listener, callback)
        }
    }
}
