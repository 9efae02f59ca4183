// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: runs searches and publishes their responses.
package com.algolia.instantsearch.core.searcher

import com.algolia.instantsearch.core.subscription.SubscriptionValue
import kotlinx.coroutines.Job

interface Searcher<R> {
    val isLoading: SubscriptionValue<Boolean>
    val error: SubscriptionValue<Throwable?>
    val response: SubscriptionValue<R?>

    fun setQuery(text: String?)
    fun searchAsync(): Job
    suspend fun search(): R
    fun cancel()
}
