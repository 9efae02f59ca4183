package com.pelravel.armutha.ui.proreview

/**
 * Told the outcome of sending a review of a pro, and when to ask the user to rate the app.
 */
interface ReviewSent {
    fun refreshJobScreen(successful: Boolean)

    fun openGiveUsRatingDialog()
}
