/*
 * Shows old jobs in one mixed list in which each entry's class decides its row: String entries are
 * headers, OldJobsGroupValue entries are jobs, and anything else is a loading row. Pages arrive
 * through addNewData, which can first drop the loading entry, then appends the page and notifies
 * the new range. Job rows show the service name, a date in the adapter's language, a canceled
 * badge and a nested horizontal list of quote pictures. A tap reports the job id and status to the
 * listener.
 */
package com.pelravel.armutha.ui.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.LoadingRowItemBinding
import com.pelravel.armutha.databinding.OldJobGroupNameBinding
import com.pelravel.armutha.databinding.OldJobGroupValuesItemBinding
import com.pelravel.armutha.databinding.RowCircularImageBinding
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.ui.dashboard.helpers.OldJobsItemClickListener
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.OldJobQuotesModel
import com.pelravel.data.service.models.OldJobsGroupValue
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The old jobs list, page by page: a String is a group header, an OldJobsGroupValue a job, and any
 * other entry (the fragment appends 1 while a page loads) the loading row.
 */
class OldJobsAdapter(
    private val items: ArrayList<Any>,
    private val languageCode: String,
    private val listener: OldJobsItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Appends a page. With deleteLoading, the loading row added before the request goes first.
     */
    fun addNewData(list: List<Any>, deleteLoading: Boolean? = false) {
        // Only an explicit true removes the loading entry; null and false keep it.
        if (deleteLoading == true) {
            // Searches from the end for the last entry that is neither a header nor a job, using
            // the same test as getItemViewType. If there is none, nothing is removed.
            val loadingIndex = items.indexOfLast { it !is String && it !is OldJobsGroupValue }
            if (loadingIndex != -1) {
                items.removeAt(loadingIndex)
                notifyItemRemoved(loadingIndex)
            }
        }
        // The range starts at the size after any removal. Example: 10 entries minus the loading
        // row leave 9, so a page of 5 is reported as positions 9 to 13.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any value that is neither a String nor an OldJobsGroupValue counts as a loading row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is String -> VIEW_TYPE_GROUP_NAME
        is OldJobsGroupValue -> VIEW_TYPE_JOB
        else -> VIEW_TYPE_LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_GROUP_NAME -> GroupNameViewHolder(OldJobGroupNameBinding.inflate(inflater, parent, false))
            VIEW_TYPE_JOB -> OldJobViewHolder(OldJobGroupValuesItemBinding.inflate(inflater, parent, false))
            else -> LoadingViewHolder(LoadingRowItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind and fall through the when.
        when (holder) {
            is GroupNameViewHolder -> holder.bind(items[position] as String)
            is OldJobViewHolder -> holder.bind(items[position] as OldJobsGroupValue)
        }
    }

    class GroupNameViewHolder(private val binding: OldJobGroupNameBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(groupName: String) {
            binding.groupNameText.text = groupName
        }
    }

    class LoadingViewHolder(binding: LoadingRowItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class OldJobViewHolder(private val binding: OldJobGroupValuesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(job: OldJobsGroupValue) {
            val context = itemView.context
            binding.serviceNameText.text = job.serviceName
            // A null jobDate, or a null from the helper, leaves the date text empty.
            val jobDate = job.jobDate?.let { DateTimeFormatHelper.stringToDateFromUtcWindowsFormat(it) }
            binding.dateText.text = if (jobDate != null) {
                // A new formatter with the day number, full month name and year, using the month
                // names of languageCode.
                SimpleDateFormat(DATE_PATTERN, Locale(languageCode)).format(jobDate)
            } else {
                ""
            }

            // Both branches set visibility, because a recycled row may still show the badge of an
            // earlier job.
            if (job.canceled == true) {
                binding.oldJobStatusContainer.setVisible(true)
                binding.oldJobStatusText.text = context.getString(R.string.old_job_canceled)
            } else {
                binding.oldJobStatusContainer.setVisible(false)
            }

            // A new layout manager and adapter are set on every bind, so the nested list shows
            // this job's quotes. A null quotes list shows no pictures.
            binding.circularImagesRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.circularImagesRv.adapter = QuotePicturesAdapter(job.quotes ?: emptyList())

            // The listener is replaced on each bind so it captures the current job. Without a
            // jobId a tap does nothing, and a null status is sent as 0.
            itemView.setOnClickListener {
                job.jobId?.let { jobId -> listener.oldJobsItemClicked(jobId, job.jobStatusId ?: 0) }
            }
        }
    }

    /**
     * The pictures of the pros that quoted for an old job.
     */
    private class QuotePicturesAdapter(private val quotes: List<OldJobQuotesModel>) :
        RecyclerView.Adapter<QuotePicturesAdapter.PictureViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder =
            PictureViewHolder(RowCircularImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
            holder.binding.circularImage.loadImage(quotes[position].picture, R.drawable.default_users_7, true)
        }

        override fun getItemCount(): Int = quotes.size

        class PictureViewHolder(val binding: RowCircularImageBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private companion object {
        /**
         * View type numbers shared by getItemViewType and onCreateViewHolder; they only need to
         * differ from each other.
         */
        const val VIEW_TYPE_GROUP_NAME = 0
        const val VIEW_TYPE_JOB = 1
        const val VIEW_TYPE_LOADING = 2
        const val DATE_PATTERN = "d MMMM yyyy"
    }
}
