package com.pelravel.armutha.ui.dashboard.helpers

/**
 * Told which quote row of an old job's detail was tapped.
 */
interface OldJobsDetailQuoteClickListener {
    fun onOldJobDetailQuoteClick(adapterPosition: Int)
}
