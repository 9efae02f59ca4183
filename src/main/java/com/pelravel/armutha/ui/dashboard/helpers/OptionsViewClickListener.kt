package com.pelravel.armutha.ui.dashboard.helpers

/**
 * Runs when a job's options menu entry (JobOptions) is picked.
 */
fun interface OptionsViewClickListener {
    fun onClick()
}
