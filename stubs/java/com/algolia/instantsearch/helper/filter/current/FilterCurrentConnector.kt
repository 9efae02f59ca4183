// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: the "current filters" component. While
// connected it mirrors the filters of a FilterState (optionally only some groups).
package com.algolia.instantsearch.helper.filter.current

import com.algolia.instantsearch.core.connection.ConnectionImpl
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.helper.filter.state.FilterGroupID
import com.algolia.instantsearch.helper.filter.state.FilterState
import com.algolia.search.model.filter.Filter

class FilterCurrentConnector(
    val filterState: FilterState,
    val groupIDs: List<FilterGroupID> = listOf()
) : ConnectionImpl() {

    /** The current filters as (group, filter) pairs. */
    val current = SubscriptionValue<List<Pair<FilterGroupID, Filter>>>(listOf())

    private val onChange: (Map<FilterGroupID, Set<Filter>>) -> Unit = { map ->
        current.value = map
            .filterKeys { groupIDs.isEmpty() || it in groupIDs }
            .flatMap { (id, filters) -> filters.map { id to it } }
    }

    override fun connect() {
        super.connect()
        filterState.filters.subscribePast(onChange)
    }

    override fun disconnect() {
        super.disconnect()
        filterState.filters.unsubscribe(onChange)
    }
}
