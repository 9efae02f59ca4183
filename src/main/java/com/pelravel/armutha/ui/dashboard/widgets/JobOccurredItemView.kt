/*
 * Binds one job card that offers a review action for a job and shows the first assigned pro.
 * bindItem runs the shared base binding first, then sets the action button and hides the line,
 * info, warning and quote-list views. It builds one JobDetailAndStatusObject tagged
 * "PRO_REVIEW_ACTIVITY" that the action button sends through jobActionCallback, after the
 * companion helper hides the options view. Pro name, photo and rating come from the first entry of
 * proDetails through bindProDetails. The options menu gets two or three entries depending on
 * businessModel.
 */
package com.pelravel.armutha.ui.dashboard.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.pelravel.armutha.R
import com.pelravel.armutha.ui.dashboard.helpers.JobDetailAndStatusObject
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.widgets.JobOptionsView
import com.pelravel.data.service.models.JobDetails
import com.pelravel.data.service.models.ProDetails

class JobOccurredItemView(
    context: Context
) : BaseItemView(context) {
    @SuppressLint("SetTextI18n")
    override fun bindItem(
        jobDetails: JobDetails,
        callPreference: Int?,
        seeJobDetailsItem: JobOptions,
        cancelJobItem: JobOptions,
        writeCommentItem: JobOptions,
        getInTouchItem: JobOptions,
        seeQuotesItem: JobOptions,
        changeReservationDateItem: JobOptions,
        proSelectionForReviewItem: JobOptions,
        proSelection: JobOptions,
        contactUsItem: JobOptions,
        delay: Int,
        jobActionCallback: (JobDetailAndStatusObject) -> Unit,
        adapterPosition: Int,
        optionsClickedCallback: (adapterPosition: Int) -> Unit
    ) {
        // Runs first, so the text and visibility set below take effect after whatever the base
        // binding applies to the same views.
        super.bindItem(
            jobDetails,
            callPreference,
            seeJobDetailsItem,
            cancelJobItem,
            writeCommentItem,
            getInTouchItem,
            seeQuotesItem,
            changeReservationDateItem,
            proSelectionForReviewItem,
            proSelection,
            contactUsItem,
            delay,
            jobActionCallback,
            adapterPosition,
            optionsClickedCallback
        )

        // This card's action button always says write review, whatever the base binding set.
        binding.actionButton.text = context.getString(R.string.write_review_upper_case)
        binding.lineView.visibility = View.GONE
        binding.jobInfoText.visibility = View.GONE
        binding.warningText.visibility = View.GONE
        binding.quoteListRv.visibility = View.GONE
        val jobOptionsView = findViewById<JobOptionsView>(R.id.jobOptionsView)
        // Built once per bind and captured by the click listener, so every click on this card
        // sends the same object with the same status tag.
        val jobDetailAndStatus = JobDetailAndStatusObject(jobDetails, "PRO_REVIEW_ACTIVITY")

        binding.actionButton.setOnClickListener {
          // The options view is hidden before the callback runs, so the callback never sees an
          // open options menu.
          hideOptionsAndInvoke(this , jobActionCallback , jobDetailAndStatus, it)
        }
        // Only the first pro is shown. A null or empty list skips pro binding entirely.
        jobDetails.proDetails?.let {
            if (it.isNotEmpty()) {
                bindProDetails(it[0])
            }
        }
        // A businessModel of 2 drops getInTouchItem and gives two options. Any other value gives
        // three: write comment, get in touch and see job details.
        jobOptionsView.setOptionsData(
            if (jobDetails.businessModel == 2) {
                listOf(
                    writeCommentItem,
                    seeJobDetailsItem
                )
            } else listOf(
                writeCommentItem,
                getInTouchItem,
                seeJobDetailsItem
            )
        )
    }


    /**
     * Fills the pro header. loadImage falls back to the default_users_7 drawable.
     */
    private fun bindProDetails(details: ProDetails) {
        binding.proNameText.text = details.proName
        binding.profileThumbnailPro.loadImage(
            details.proProfilePic,
            R.drawable.default_users_7,
            true
        )
        // Hidden first, so the rating stays hidden when rating is null or its integer part is 0.
        binding.proRateLayout.visibility = View.GONE
        details.rating?.let {
            // Only the integer part is tested. A rating of 0.7 becomes 0, so the rating layout
            // stays hidden.
            if (it.toInt() != 0) {
                binding.proRateLayout.visibility = View.VISIBLE
                // The text shows the full value, for example "4.5", even though only the integer
                // part decided visibility.
                binding.proRateText.text = details.rating.toString()
                // The comments label is formatted with ratingCount as its argument.
                binding.commentText.text =
                    context.getString(R.string.comments_upper_case, details.ratingCount)
                binding.ratingBar.rating = it
            }
        }
    }

    companion object {
        /**
         * Static helper that takes the item view explicitly. It hides the options view, then
         * passes the prepared object to the callback.
         */
        private fun hideOptionsAndInvoke(jobOccurredItemView: JobOccurredItemView, jobActionCallback: (JobDetailAndStatusObject) -> Unit, jobDetailAndStatus: JobDetailAndStatusObject, view: View) {
            jobOccurredItemView.binding.jobOptionsView.visibility = View.GONE
            jobActionCallback.invoke(jobDetailAndStatus)
        }
    }
}
