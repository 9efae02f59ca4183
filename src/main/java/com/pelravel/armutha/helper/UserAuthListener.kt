package com.pelravel.armutha.helper

/**
 * Told when the user logs in or out.
 */
interface UserAuthListener {
    fun onAuthStatusChanged()
}
