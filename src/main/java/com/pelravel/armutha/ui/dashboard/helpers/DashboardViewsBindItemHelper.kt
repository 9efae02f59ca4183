/*
 * Declares one binding call for a dashboard job row. It takes the job, the call preference, nine
 * ready menu entries, a retry delay, the action callback, the row's position, and the callback
 * through which the row reports its menu opening or closing.
 */
package com.pelravel.armutha.ui.dashboard.helpers

import com.pelravel.armutha.ui.dashboard.widgets.JobOptions
import com.pelravel.data.service.models.JobDetails

/**
 * A dashboard job row that binds one job with the options menu entries it may offer.
 */
interface DashboardViewsBindItemHelper {
    fun bindItem(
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
    )
}
