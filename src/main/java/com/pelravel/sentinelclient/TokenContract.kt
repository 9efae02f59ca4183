package com.pelravel.sentinelclient

/**
 * Supplies the current user token whenever SentinelHelper needs it.
 */
interface TokenContract {
    fun getToken(): String
}
