package com.pelravel.armutha.ui.dashboard.widgets

import android.content.Context
import android.view.View
import com.pelravel.armutha.R
import com.pelravel.armutha.ui.dashboard.helpers.JobDetailAndStatusObject
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.armutha.utils.loadImage
import com.pelravel.data.service.models.JobDetails

/**
 * Item view for jobs that have an appointment set.
 */
class AppointmentSetItemView(context: Context) :
    BaseItemView(context) {

    //region ========== Functions to bind reservation item to view ==========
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
        optionsClickedCallback: (Int) -> Unit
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

        val jobActionObject: JobDetailAndStatusObject

        if (jobDetails.businessModel == 2) {
            if (TimeUtils.isTimePassed(jobDetails.appointmentEndGMT)) {
                binding.actionButton.text = context.getString(R.string.see_reservation_details_upper)
                jobActionObject = JobDetailAndStatusObject(
                    jobDetails,
                    "DETAIL_ACTIVITY"
                )
            } else {
                if (TimeUtils.isTimePassed(jobDetails.appointmentStartGMT)) {
                    binding.actionButton.text = context.getString(R.string.contact_us)
                    jobActionObject = JobDetailAndStatusObject(
                        jobDetails,
                        "CONTACT_US"
                    )
                } else {
                    if (TimeUtils.is24HourOrLessLeft(jobDetails.appointmentStartGMT)) {
                        binding.actionButton.text = context.getString(R.string.get_in_touch_upper_case)
                        jobActionObject = JobDetailAndStatusObject(
                            jobDetails,
                            "GET_IN_TOUCH"
                        )
                    } else {
                        binding.actionButton.text = context.getString(R.string.see_reservation_details_upper)
                        jobActionObject = JobDetailAndStatusObject(
                            jobDetails,
                            "DETAIL_ACTIVITY"
                        )
                    }
                }
            }
        } else {
            binding.actionButton.text = context.getString(R.string.get_in_touch_upper_case)
            jobActionObject = JobDetailAndStatusObject(
                jobDetails,
                "GET_IN_TOUCH"
            )
        }

        binding.warningText.visibility = View.GONE
        binding.quoteListRv.visibility = View.GONE
        binding.proRateLayout.visibility = View.GONE

        binding.actionButton.setOnClickListener {
            binding.jobOptionsView.visibility = View.GONE
            jobActionCallback.invoke(jobActionObject)
        }

        if (jobDetails.businessModel == 2) {
            binding.profileThumbnailPro.setOnClickListener {
                jobActionCallback.invoke(
                    JobDetailAndStatusObject(
                        jobDetails,
                        "PRO_PROFILE"
                    )
                )
            }
        }

        bindProInfo(jobDetails)

        val optionsList: List<JobOptions>

        optionsList = if (jobDetails.businessModel == 2) {
            if (TimeUtils.is2HourOrLessLeft(jobDetails.appointmentStartGMT)) {
                listOf(getInTouchItem, seeJobDetailsItem, cancelJobItem)
            } else if (!TimeUtils.isTimePassed(jobDetails.appointmentStartGMT)) {
                listOf(getInTouchItem, changeReservationDateItem, seeJobDetailsItem, cancelJobItem)
            } else if (TimeUtils.isTimePassed(jobDetails.appointmentStartGMT) && !TimeUtils.isTimePassed(jobDetails.appointmentEndGMT)) {
                listOf(getInTouchItem, seeJobDetailsItem, contactUsItem)
            } else if (TimeUtils.isTimePassed(jobDetails.appointmentStartGMT) && !TimeUtils.is24HourPassed(
                    jobDetails.appointmentEndGMT
                )
            ) {
                listOf(getInTouchItem, seeJobDetailsItem)
            } else {
                listOf(seeJobDetailsItem)
            }
        } else {
            listOf(getInTouchItem, writeCommentItem, seeJobDetailsItem)
        }

        binding.jobOptionsView.setOptionsData(optionsList)
    }
    //endregion

    /**
     * Binds the Pro information to the job.
     * @param details Details of the job.
     */
    private fun bindProInfo(details: JobDetails) {
        val proDetails = details.proDetails

        binding.profileThumbnailPro.loadImage(
            imageUrl = proDetails?.first()?.proProfilePic,
            defaultImageResource = R.drawable.default_users_7,
            isCircular = true
        )

        if (details.businessModel == 2) {
            binding.jobInfoText.text =
                context.getString(R.string.reservation_made_bm2, proDetails?.first()?.proName)
        } else {
            binding.jobInfoText.text =
                context.getString(R.string.reservation_made_bm1, proDetails?.first()?.proName)
        }

        binding.proNameText.text = details.proDetails?.first()?.proName
    }
}
