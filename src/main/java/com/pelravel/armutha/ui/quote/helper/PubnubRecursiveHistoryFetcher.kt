/*
 * Walks one channel's message history backwards with PubNub's fetchMessages. Each request asks for
 * up to 100 messages and includes message actions. Every successful page goes to the callback, and
 * the smallest timetoken on that page becomes the start of the next request. A page with no
 * channels ends the walk through onMessageFetchFinished, and an error status ends it through
 * onError. getAllMessages begins the walk with a null start.
 */
package com.pelravel.armutha.ui.quote.helper

import com.pubnub.api.PubNub

class PubnubRecursiveHistoryFetcher(
    private val pubNub: PubNub,
    private val channels: String,
) {
    /**
     * Fetches a page of history before [start], then continues from the oldest
     * timetoken of that page until a fetch returns no channels.
     */
    fun fetchMessagesFrom(start: Long?, callback: CallbackSkeleton) {
        pubNub.fetchMessages()
            .channels(mutableListOf(channels))
            .start(start)
            .maximumPerChannel(100)
            .includeMessageActions(true)
            .async { result, status ->
                if (status.isError) {
                    callback.onError(status)
                } else {
                    if (result!!.channels.isNotEmpty()) {
                        callback.onMessageFetched(result, status)
                        // Finds the smallest timetoken across every channel's list on this page.
                        // The first message seeds the value, so tokens 30, 10 and 20 give 10.
                        var oldestTimeToken: Long? = null
                        for (list in result.channels.values) {
                            for (historyMessage in list) {
                                if (oldestTimeToken == null) {
                                    oldestTimeToken = historyMessage.timetoken
                                } else if (historyMessage.timetoken < oldestTimeToken) {
                                    oldestTimeToken = historyMessage.timetoken
                                }
                            }
                        }
                        fetchMessagesFrom(oldestTimeToken, callback)
                    } else {
                        callback.onMessageFetchFinished()
                    }
                }
            }
    }

    fun getAllMessages(callback: CallbackSkeleton) {
        fetchMessagesFrom(null, callback)
    }
}
