/*
 * Binds a job card for a job that has received quotes, or is waiting for them. It hides the
 * single-pro header and fills a horizontal quote list from proDetails. The action button and
 * option list depend on the business model and on how many pros the job has. For the BNC model
 * with no pros yet, it posts a delayed "REFRESH_JOBS" callback on the main looper. The runnable
 * and mainHandler fields keep that post so that a rebind or detaching from the window cancels it
 * first. Other button clicks send "GET_IN_TOUCH" or "SEE_QUOTES" through jobActionCallback.
 */
package com.pelravel.armutha.ui.dashboard.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.enums.BusinessModel
import com.pelravel.armutha.ui.dashboard.adapters.QuoteAdapter
import com.pelravel.armutha.ui.dashboard.helpers.JobDetailAndStatusObject
import com.pelravel.data.service.models.JobDetails

class QuotesReceivedItemView(
    context: Context
) : BaseItemView(context) {
    /**
     * Set only in the BNC, no-pros branch. mainHandler is assigned right after runnable, so once
     * runnable is initialized the handler is too, which the isInitialized checks rely on.
     */
    private lateinit var runnable: Runnable
    private lateinit var mainHandler: Handler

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

        binding.profileThumbnailPro.visibility = View.GONE
        binding.badge.visibility = View.GONE
        binding.proNameText.visibility = View.GONE
        binding.proRateLayout.visibility = View.GONE
        binding.quoteListRv.visibility = View.VISIBLE
        // Mutable so the BNC branch can remove its first entry, seeQuotesItem.
        val jobOptionsItem: MutableList<JobOptions> = mutableListOf(
            seeQuotesItem,
            proSelection,
            proSelectionForReviewItem,
            seeJobDetailsItem,
            cancelJobItem
        )
        // Cancels a refresh still pending from an earlier bind, so a reused view does not fire a
        // refresh for the job it showed before.
        if (::runnable.isInitialized)
            mainHandler.removeCallbacks(runnable)
        if (jobDetails.businessModel == BusinessModel.BNC.value) {

            // With no pros yet, schedules a refresh after delay milliseconds. For example, a delay
            // of 3000 fires REFRESH_JOBS three seconds later unless a rebind or detach cancels it
            // first.
            if (jobDetails.proDetails.isNullOrEmpty()) {
                runnable = Runnable {
                    jobActionCallback.invoke(
                        JobDetailAndStatusObject(
                            jobDetails,
                            "REFRESH_JOBS"
                        )
                    )
                }
                mainHandler = Handler(Looper.getMainLooper())
                mainHandler.postDelayed(runnable, delay.toLong())
            } else {
                binding.actionButton.setOnClickListener {
                    dispatchGetInTouch(jobActionCallback , jobDetails, it)
                }

                binding.jobInfoText.text = context.getString(R.string.get_in_touch_with_provider_info)
            }
            binding.actionButton.text = context.getString(R.string.get_in_touch_upper_case)
            // Removes seeQuotesItem, leaving four options for BNC jobs.
            jobOptionsItem.removeAt(0)
        } else {
            // No pros or several pros lead to see quotes. Exactly one pro leads to get in touch: 3
            // pros send SEE_QUOTES, 1 pro sends GET_IN_TOUCH. The !! runs only when the list is
            // non-null, because the first test short-circuits.
            if (jobDetails.proDetails.isNullOrEmpty() || jobDetails.proDetails!!.size > 1) {
                binding.actionButton.text = context.getString(R.string.see_quotes_upper)
                binding.actionButton.setOnClickListener {
                    dispatchSeeQuotes( jobActionCallback, jobDetails, it)
                }
            } else {
                binding.actionButton.text = context.getString(R.string.get_in_touch_upper_case)
                binding.actionButton.setOnClickListener {
                   dispatchSingleProGetInTouch( jobActionCallback, jobDetails, it)
                }
            }

            binding.jobInfoText.text = context.getString(R.string.quote_received)
        }
        (binding.actionButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = binding.quoteListRv.id
        }
        binding.actionButton.requestLayout()
        setupQuoteList(jobDetails)
        binding.jobOptionsView.setOptionsData(
            jobOptionsItem
        )
        // The warning appears only when the job's own callPreference is non-zero while the
        // callPreference passed in is 0.
        if (jobDetails.callPreference != 0 && callPreference == 0) {
            binding.warningText.visibility = View.VISIBLE
            binding.warningText.text = context.getString(R.string.call_preference_warning)
        }
    }

    /**
     * Uses a horizontal, non-reversed list. A null proDetails sets a null adapter, so nothing is
     * shown. An empty list gives an adapter with no items.
     */
    fun setupQuoteList(details: JobDetails) {
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.quoteListRv.layoutManager = layoutManager
        val adapter = details.proDetails?.let { QuoteAdapter(it) }
        binding.quoteListRv.adapter = adapter
    }

    /**
     * Leaving the window cancels any pending refresh, so the callback does not fire for a card
     * that is no longer on screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (::runnable.isInitialized)
            mainHandler.removeCallbacks(runnable)
    }

    companion object{
        /**
         * Sends the job with the GET_IN_TOUCH tag. It is used for BNC jobs that already have pros.
         */
        private fun dispatchGetInTouch(jobActionCallback: (JobDetailAndStatusObject) -> Unit, jobDetails: JobDetails, it: View) {
            jobActionCallback.invoke(
                JobDetailAndStatusObject(
                    jobDetails,
                    "GET_IN_TOUCH"
                )
            )
        }

        private fun dispatchSingleProGetInTouch(jobActionCallback: (JobDetailAndStatusObject) -> Unit, jobDetails: JobDetails, it: View) {
            jobActionCallback.invoke(
                JobDetailAndStatusObject(
                    jobDetails,
                    "GET_IN_TOUCH"
                )
            )
        }

        /**
         * Sends the job with the SEE_QUOTES tag when the job has no pros or more than one.
         */
        private fun dispatchSeeQuotes(jobActionCallback: (JobDetailAndStatusObject) -> Unit, jobDetails: JobDetails, it: View) {
            jobActionCallback.invoke(
                JobDetailAndStatusObject(
                    jobDetails,
                    "SEE_QUOTES"
                )
            )
        }
    }
}
