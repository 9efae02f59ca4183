package com.pelravel.armutha.objects

import timber.log.Timber
import java.util.LinkedList

/**
 * The services the user picked in search, oldest first, keeping the last MAX_SIZE. Stored as
 * JSON (Gson) between visits.
 */
class RecentSearchesQueue {

    val recentSearches: LinkedList<SearchKeyWithId> = LinkedList()

    /**
     * Adds the search as the newest; the oldest one goes when the queue is full.
     */
    fun add(key: String, serviceId: Int) {
        recentSearches.addLast(SearchKeyWithId(key, serviceId))
        while (recentSearches.size > MAX_SIZE) {
            recentSearches.removeFirst()
        }
    }

    fun print() {
        recentSearches.forEachIndexed { index, item ->
            Timber.d("RecentSearches[%d]: %s (%d)", index, item.key, item.id)
        }
    }

    /**
     * The text shown for a picked service and its id.
     */
    data class SearchKeyWithId(val key: String, val id: Int)

    companion object {
        const val MAX_SIZE = 5
    }
}
