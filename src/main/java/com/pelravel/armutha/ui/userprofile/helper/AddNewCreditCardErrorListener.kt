package com.pelravel.armutha.ui.userprofile.helper

/**
 * Told why a new card could not be added, with the message to show.
 */
interface AddNewCreditCardErrorListener {
    fun onAddNewCreditCardError(message: String)
}
