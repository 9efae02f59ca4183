package com.pelravel.armutha.ui.dashboard.helpers

/**
 * Told which old job row was tapped.
 */
interface OldJobsItemClickListener {
    fun oldJobsItemClicked(oldJobId: Int, jobStatus: Int)
}
