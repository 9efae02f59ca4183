package com.pelravel.armutha.ui.dashboard.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.JobViewItemBinding
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.ui.dashboard.helpers.DashboardViewsBindItemHelper
import com.pelravel.armutha.ui.dashboard.helpers.JobDetailAndStatusObject
import com.pelravel.armutha.widgets.JobOptionsView
import com.pelravel.data.service.models.JobDetails

/**
 * The base view item that provides the structure of a single job item.
 */
open class BaseItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DashboardViewsBindItemHelper {

    var binding: JobViewItemBinding
    private var jobDetails: JobDetails? = null

    init {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = JobViewItemBinding.inflate(LayoutInflater.from(context), this)
        this.layoutParams = params
    }

    /**
     * Sets data in the view.
     * @param jobDetails The details of the jobs.
     * @param callPreference Call preference of the job, provided by user.
     * @param seeJobDetailsItem Option item
     * @param cancelJobItem Option item.
     * @param writeCommentItem Option item.
     * @param getInTouchItem item.
     * @param seeQuotesItem Option item.
     * @param changeReservationDateItem Option item.
     * @param proSelectionForReviewItem Option item.
     * @param proSelection Option item.
     * @param contactUsItem Option item.
     * @param jobActionCallback Callback function.
     */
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

        this.jobDetails = jobDetails
        val optionsView = findViewById<JobOptionsView>(R.id.jobOptionsView)

        if (optionsView.visibility == View.VISIBLE) {
            optionsView.visibility = View.GONE
        }

        binding.jobDateText.text = DateTimeFormatHelper.dateToDayVisualMonthYear(
            DateTimeFormatHelper.stringToDateFromUtcWindowsFormat(jobDetails.jobDate ?: jobDetails.createDate!!)
        )

        binding.jobNameText.text = jobDetails.serviceName

        binding.threeDotsButton.setOnClickListener {
            toggleOptionsView(optionsView, optionsClickedCallback, adapterPosition)
        }
    }

    //region ========== Listeners ==========

    /**
     * Toggles the visibility of the options- list section at the reservation item.
     * @param optionsView The options list view.
     */
    private fun toggleOptionsView(
        optionsView: JobOptionsView,
        optionsClickedCallback: (Int) -> Unit,
        position: Int
    ) {

        if (optionsView.visibility != View.VISIBLE) {
            optionsView.visibility = View.VISIBLE
            optionsClickedCallback.invoke(position)
        } else {
            optionsView.visibility = View.GONE
            optionsClickedCallback.invoke(-1)
        }
    }
    //endregion
}
