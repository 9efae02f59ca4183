package com.pelravel.armutha.ui.questions.fragment

/**
 * Implemented by the host of the phone update screen; called when the user confirms a new number.
 */
interface UpdatePhoneCallback {
    fun onUpdatePhone()
}
