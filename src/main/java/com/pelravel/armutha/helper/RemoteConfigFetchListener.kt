package com.pelravel.armutha.helper

/**
 * Runs once a remote config fetch has ended, whether it succeeded or not.
 */
interface RemoteConfigFetchListener {
    fun work(config: RemoteConfigHelper)
}
