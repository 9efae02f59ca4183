/*
 * Fills the support row by showing its container and sending taps on the be-pro, suggest, rate,
 * help center, contact and logout entries to the matching ProfileItemClickListener callbacks. The
 * companion factory inflates the binding and wraps it together with the listener.
 */
package com.pelravel.armutha.ui.userprofile.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelravel.armutha.databinding.ProfileSupportViewBinding
import com.pelravel.armutha.ui.userprofile.helper.ProfileItemClickListener

class ProfileSupportViewHolder(private val binding: ProfileSupportViewBinding,
                               private val listener: ProfileItemClickListener
) : ProfileViewHolder<ProfileSupportViewHolder.ProfileSupportData>(binding) {

    /**
     * ProfileSupportData is a singleton object with no fields, so bind never reads its argument,
     * and a null argument behaves the same.
     */
    object ProfileSupportData : ProfileItemData

    override fun bind(data: ProfileSupportData?) {
        binding.profileSupportContainer.visibility = View.VISIBLE
        binding.beProText.setOnClickListener {
            listener.onBeProClick()
        }
        binding.suggestText.setOnClickListener {
            listener.onSuggestFriendsClick()
        }
        binding.rateText.setOnClickListener {
            listener.onRateAppClick()
        }
        // The help center text sits inside a nested binding, helpCenterLayout, and is reached
        // through it.
        binding.helpCenterLayout.helpCenterText.setOnClickListener {
            listener.onHelpCenterClick()
        }
        binding.contactText.setOnClickListener {
            listener.onContactUsClick()
        }
        binding.logoutText.setOnClickListener {
            listener.onLogoutClick()
        }
    }

    companion object {
        fun viewHolder(inflater: LayoutInflater, parent: ViewGroup, listener: ProfileItemClickListener): ProfileSupportViewHolder {
            // The attachToParent argument is false because RecyclerView adds the item view to the
            // parent itself.
            val binding = ProfileSupportViewBinding.inflate(inflater, parent, false)
            return ProfileSupportViewHolder(binding, listener)
        }
    }
}
