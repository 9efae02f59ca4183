package com.pelravel.armutha.ui.dashboard.helpers

/**
 * Told when the last job has been removed from the jobs list.
 */
interface AllJobsDeletedListener {
    fun onAllJobsDeleted()
}
