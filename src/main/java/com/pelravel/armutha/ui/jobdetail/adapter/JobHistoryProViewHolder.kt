/*
 * Binds one job history row that can also show a pro's name, rating, photo and two actions, one
 * opening a review screen and one opening a profile screen. The icon and connector logic comes
 * from the JobHistoryViewHolder base. The jobId and proUserId given to the constructor reach the
 * launch helpers through the holder argument and are put into Intent extras.
 */
package com.pelravel.armutha.ui.jobdetail.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ItemJobHistoryProBinding
import com.pelravel.armutha.ui.profile.NewProfileActivity
import com.pelravel.armutha.ui.proreview.ProReviewActivity
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.JobHistoryModel
import com.pelravel.data.service.models.JobProgressType
import com.pelravel.data.service.models.ProDetails

internal class JobHistoryProViewHolder(
    binding: ItemJobHistoryProBinding,
    private val jobStatusId: Int?,
    private val jobId: Int,
    private val proUserId: String,
) : JobHistoryViewHolder<ItemJobHistoryProBinding>(binding) {

    @SuppressLint("SetTextI18n")
    override fun bind(item: JobHistoryModel) {
        binding.titleTv.text = item.title

        // The connector is hidden for NOT_OK items and for the last item, so an OK item at the end
        // of the list shows no connector.
        binding.historyProgress.setVisible(item.progressType != JobProgressType.NOT_OK && !item.isLastItem)
        // When hasProgressCompleted is true the connector is tinted green_regular, otherwise
        // count_down_light_color.
        binding.historyProgress.backgroundTintList = tintColor(item.hasProgressCompleted)
        binding.img.setImageResource(getImageResource(item.progressType))

        // Without proDetail, only title, icon and connector are bound; the pro section is cleared
        // and its buttons are hidden.
        item.proDetail?.let { proDetail ->

            binding.proNameTv.text = proDetail.proName
            // A null rating shows as zero stars and the text "0.0".
            binding.proRatingBar.rating = proDetail.rating ?: 0.0f
            binding.proRatingTv.text = (proDetail.rating ?: 0.0f).toString()
            // A count of 12 shows as "(12)", and a null count shows as "(0)".
            binding.proRatingCountTv.text = "(${proDetail.ratingCount ?: 0})"
            binding.proImg.loadImage(
                proDetail.proProfilePic,
                R.drawable.default_users_7,
                true
            )
            // A null reviewNeeded counts as false, so the button shows only when it is explicitly
            // true.
            binding.reviewBtn.setVisible(proDetail.reviewNeeded ?: false)
            // The listener captures the proDetail of this bind, and each later bind replaces it.
            binding.reviewBtn.setOnClickListener { launchProReview(proDetail, this, it) }

            binding.seeProfileTv.setVisible(true)
            binding.seeProfileTv.setOnClickListener { launchProfile(proDetail, this, it) }
        } ?: run {
            // Every field is reset because RecyclerView reuses holders, and without this a
            // previous row's pro name, photo or click handler would stay on screen.
            binding.proNameTv.text = null
            binding.proRatingBar.rating = 0.0f
            binding.proRatingTv.text = null
            binding.proRatingCountTv.text = null
            binding.proImg.loadImage(null, R.drawable.default_users_7, true)
            binding.reviewBtn.setVisible(false)
            binding.reviewBtn.setOnClickListener(null)
            binding.seeProfileTv.setVisible(false)
            binding.seeProfileTv.setOnClickListener(null)
        }
    }

    companion object {
        /**
         * A null photo URL or name is sent as an empty string, SHOULD_MAKE_DEAL is always false
         * and JOB_QUOTE_ID is always 0.
         */
        private fun launchProReview(
            proDetail: ProDetails,
            holder: JobHistoryProViewHolder,
            parentView: View
        ) {
            // The activity is started from the context of the clicked view.
            Intent(parentView.context, ProReviewActivity::class.java).apply {
                putExtra("PHOTO_URL", proDetail.proProfilePic ?: "")
                putExtra("BUSINESS_NAME", proDetail.proName ?: "")
                putExtra("JOB_ID", holder.jobId)
                putExtra("SHOULD_MAKE_DEAL", false)
                putExtra("JOB_QUOTE_ID", 0)
            }.run(parentView.context::startActivity)
        }

        /**
         * PROFILE_ID comes from the item's proDetail, and PRO_USER_ID comes from the holder's
         * constructor argument.
         */
        private fun launchProfile(
            proDetail: ProDetails,
            holder: JobHistoryProViewHolder,
            parentView: View
        ) {
            Intent(parentView.context, NewProfileActivity::class.java).apply {
                putExtra("PROFILE_ID", proDetail.profileId)
                putExtra("PRO_USER_ID", holder.proUserId)
            }.run(parentView.context::startActivity)
        }
    }
}
