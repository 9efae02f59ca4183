package com.pelravel.armutha.ui.quote.helper

import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult

/**
 * Receives the pages of a paged PubNub history fetch.
 */
interface CallbackSkeleton {
    fun onMessageFetched(result: PNFetchMessagesResult, status: PNStatus)

    fun onMessageFetchFinished()

    fun onError(status: PNStatus)
}
