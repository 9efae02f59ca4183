// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: searches one index with the client's own
// Index.search, off the main thread, and publishes each response on the main thread. A new search
// cancels the one still running, so responses arrive in the order of the queries.
package com.algolia.instantsearch.helper.searcher

import com.algolia.instantsearch.core.searcher.Searcher
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.search.client.Index
import com.algolia.search.model.filter.FilterGroup
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearcherSingleIndex(
    var index: Index,
    val query: Query = Query(),
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : Searcher<ResponseSearch> {

    override val isLoading = SubscriptionValue(false)
    override val error = SubscriptionValue<Throwable?>(null)
    override val response = SubscriptionValue<ResponseSearch?>(null)

    /** The filter groups last applied to the query (see connectFilterState). */
    val filterGroups: MutableSet<FilterGroup<*>> = mutableSetOf()

    private var job: Job? = null

    override fun setQuery(text: String?) {
        query.query = text
    }

    override fun searchAsync(): Job {
        job?.cancel()
        val snapshot = query.copy()
        return coroutineScope.launch {
            isLoading.value = true
            try {
                response.value = withContext(dispatcher) { index.search(snapshot) }
                isLoading.value = false
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e
                isLoading.value = false
            }
        }.also { job = it }
    }

    override suspend fun search(): ResponseSearch = index.search(query.copy())

    override fun cancel() {
        job?.cancel()
    }
}
