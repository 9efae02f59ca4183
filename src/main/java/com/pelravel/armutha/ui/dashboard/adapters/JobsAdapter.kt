/*
 * Drives the dashboard's job list. It picks one of three BaseItemView row types from each job's
 * status, and on bind hands the row the job, nine prebuilt menu entries and the callbacks. Each
 * menu entry closes the open menu through hideOptionsView before forwarding its action string to
 * onClick. Rows report menu opens and closes to onOptionsToggled, which keeps a single open
 * position and rebinds the row that was open before. removeJobFromScreen and updateJob change the
 * shared jobs list in place and notify the matching position.
 */
package com.pelravel.armutha.ui.dashboard.adapters

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.R
import com.pelravel.armutha.ui.dashboard.helpers.AllJobsDeletedListener
import com.pelravel.armutha.ui.dashboard.helpers.JobDetailAndStatusObject
import com.pelravel.armutha.ui.dashboard.widgets.AppointmentSetItemView
import com.pelravel.armutha.ui.dashboard.widgets.BaseItemView
import com.pelravel.armutha.ui.dashboard.widgets.JobOccurredItemView
import com.pelravel.armutha.ui.dashboard.widgets.JobOptions
import com.pelravel.armutha.ui.dashboard.widgets.QuotesReceivedItemView
import com.pelravel.data.service.models.JobDetails

/**
 * The user's open jobs on the dashboard. The row kind follows the job status: 4 is a job with an
 * appointment (hired pro), 5 a job that took place, any other status a job collecting quotes.
 * Every action of a row, and every entry of its options menu, reaches onClick as a
 * JobDetailAndStatusObject naming the action.
 */
class JobsAdapter(
    private val jobs: MutableList<JobDetails>,
    private val callPreference: Int?,
    private val allJobsDeletedListener: AllJobsDeletedListener?,
    private val retryDelay: Int,
    private val onClick: (JobDetailAndStatusObject) -> Unit,
    private val logE: (Exception) -> Unit
) : RecyclerView.Adapter<JobsAdapter.JobViewHolder>() {

    /**
     * Position of the row whose options menu is open, or -1.
     */
    private var openOptionsPosition = -1

    /**
     * Only jobStatusId decides the row kind: 5 gives VIEW_TYPE_JOB_OCCURRED, and any value other
     * than 4 or 5 gives VIEW_TYPE_QUOTES_RECEIVED.
     */
    override fun getItemViewType(position: Int): Int = when (jobs[position].jobStatusId) {
        STATUS_APPOINTMENT_SET -> VIEW_TYPE_APPOINTMENT_SET
        STATUS_JOB_OCCURRED -> VIEW_TYPE_JOB_OCCURRED
        else -> VIEW_TYPE_QUOTES_RECEIVED
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        val view: BaseItemView = when (viewType) {
            VIEW_TYPE_APPOINTMENT_SET -> AppointmentSetItemView(parent.context)
            VIEW_TYPE_JOB_OCCURRED -> JobOccurredItemView(parent.context)
            else -> QuotesReceivedItemView(parent.context)
        }
        // The item views are built in code with no inflation parent, so the list params are set
        // here to fill the list's width and wrap the row's height.
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return JobViewHolder(view)
    }

    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        val job = jobs[position]
        val context = holder.itemView.context
        // Any exception thrown while binding goes to logE instead of reaching the RecyclerView, so
        // the row may be left partly bound rather than crashing the list.
        try {
            // All entries are built anew on each bind, and each one captures this job and its own
            // action name; the position passed is the holder's position at bind time.
            holder.view.bindItem(
                job,
                callPreference,
                option(context, R.string.job_option_see_details, job, "DETAIL_ACTIVITY"),
                option(context, R.string.job_option_cancel_job, job, "CANCEL_JOB_ACTIVITY"),
                option(context, R.string.job_option_write_comment, job, "PRO_REVIEW_ACTIVITY"),
                option(context, R.string.job_option_get_in_touch, job, "GET_IN_TOUCH"),
                option(context, R.string.job_option_see_quotes, job, "SEE_QUOTES"),
                option(context, R.string.job_option_change_reservation_date, job, "CHANGE_RESERVATION_DATE"),
                option(context, R.string.job_option_review_pro, job, "PRO_SELECTION_FOR_REVIEW"),
                option(context, R.string.job_option_select_pro, job, "PRO_SELECTION"),
                option(context, R.string.job_option_contact_us, job, "CONTACT_US"),
                retryDelay,
                onClick,
                holder.adapterPosition,
                ::onOptionsToggled
            )
        } catch (e: Exception) {
            logE(e)
        }
    }

    override fun getItemCount(): Int = jobs.size

    /**
     * Builds one menu entry with its label read from the string resource. Hiding comes first, so
     * the menu is already marked closed when onClick runs, even if onClick then removes or updates
     * the job.
     */
    private fun option(context: Context, text: Int, job: JobDetails, action: String) =
        JobOptions(context.getString(text)) {
            hideOptionsView()
            onClick(JobDetailAndStatusObject(job, action))
        }

    /**
     * A row reports its options menu opening (its position) or closing (-1); an other row's open
     * menu is closed then.
     */
    private fun onOptionsToggled(position: Int) {
        // Example: with row 2 open, row 5 opening sets the field to 5 and rebinds row 2 to hide
        // its menu. A close report of -1 rebinds nothing, and the size check skips a position that
        // no longer exists after removals.
        val previous = openOptionsPosition
        openOptionsPosition = position
        if (previous != -1 && previous != position && previous < jobs.size) {
            notifyItemChanged(previous)
        }
    }

    /**
     * Closes the open options menu, if any; a rebind draws the row with its menu hidden.
     */
    fun hideOptionsView() {
        // The field is reset before notifying, so a second call does nothing.
        if (openOptionsPosition != -1) {
            val position = openOptionsPosition
            openOptionsPosition = -1
            if (position < jobs.size) notifyItemChanged(position)
        }
    }

    fun removeJobFromScreen(jobId: Int) {
        val index = jobs.indexOfFirst { it.jobId == jobId }
        if (index == -1) return
        jobs.removeAt(index)
        // Rows after the removed one shift down, so the stored position could point at the wrong
        // row; it is dropped instead.
        openOptionsPosition = -1
        notifyItemRemoved(index)
        // The listener is told only when this removal empties the list; an unknown id has already
        // returned above.
        if (jobs.isEmpty()) {
            allJobsDeletedListener?.onAllJobsDeleted()
        }
    }

    fun updateJob(jobDetails: JobDetails) {
        val index = jobs.indexOfFirst { it.jobId == jobDetails.jobId }
        // An unknown id is ignored. A match replaces the job and rebinds only its row, which also
        // asks for the view type again if the status changed.
        if (index == -1) return
        jobs[index] = jobDetails
        notifyItemChanged(index)
    }

    class JobViewHolder(val view: BaseItemView) : RecyclerView.ViewHolder(view)

    private companion object {
        /**
         * Status values that select the row kind; every other status is drawn as quotes received.
         */
        const val STATUS_APPOINTMENT_SET = 4
        const val STATUS_JOB_OCCURRED = 5
        const val VIEW_TYPE_QUOTES_RECEIVED = 0
        const val VIEW_TYPE_APPOINTMENT_SET = 1
        const val VIEW_TYPE_JOB_OCCURRED = 2
    }
}
