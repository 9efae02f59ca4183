package com.pelravel.armutha.ui.userprofile.adapter

/**
 * Told that the delete icon of a saved card was tapped.
 */
interface CreditCardDeleteImageClickListener {
    fun onDeleteCardImageClicked(position: Int, cardId: Int)
}
