/*
 * Fills the profile header row by showing its container, loading the user's picture into the
 * thumbnail and putting the user name in its text view. Taps on the thumbnail, camera icon,
 * account info text and change password text are passed to the shared ProfileItemClickListener.
 * The companion factory inflates the binding and wraps it together with that listener.
 */
package com.pelravel.armutha.ui.userprofile.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ProfileDetailViewBinding
import com.pelravel.armutha.ui.userprofile.helper.ProfileItemClickListener
import com.pelravel.armutha.utils.loadImage

class ProfileDetailViewHolder(private val binding: ProfileDetailViewBinding,
                              private val listener: ProfileItemClickListener
) : ProfileViewHolder<ProfileDetailViewHolder.ProfileDetailData>(binding) {

    /**
     * Both fields are nullable, and bind also accepts a null data object, so every read goes
     * through a safe call.
     */
    data class ProfileDetailData(val userName : String?, val picUrl: String?) : ProfileItemData

    override fun bind(data: ProfileDetailData?) {
        binding.profileDetailContainer.visibility = View.VISIBLE
        // No picture path means no URL, so the placeholder drawable is shown
        val url = if (data?.picUrl.isNullOrEmpty()) null else "https://cdn.homeservices.example/UserPics/${data?.picUrl}"
        binding.profileThumbnail.loadImage(url, R.drawable.default_users_7, roundCorner = false)

        // A null data object or a null userName sets the text to null, and a TextView shows that
        // as empty.
        binding.userNameText.text = data?.userName
        // The click listeners are set again on every bind, which replaces the lambdas from any
        // earlier bind.
        binding.apply {
            profileThumbnail.setOnClickListener {
                listener.onProfilePictureClick()
            }
            profileCameraImage.setOnClickListener {
                listener.onCameraImageClick()
            }
            accountInfoText.setOnClickListener {
                listener.onAccountInfoClick()
            }
            changePasswordText.setOnClickListener {
                listener.onChangePasswordClick()
            }
        }
    }

    companion object {
        fun viewHolder(inflater: LayoutInflater, parent: ViewGroup, listener: ProfileItemClickListener): ProfileDetailViewHolder {
            // The attachToParent argument is false because RecyclerView adds the item view to the
            // parent itself.
            val binding = ProfileDetailViewBinding.inflate(inflater, parent, false)
            return ProfileDetailViewHolder(binding, listener)
        }
    }
}
