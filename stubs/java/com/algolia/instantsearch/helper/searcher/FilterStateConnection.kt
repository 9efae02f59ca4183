// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: keeps a searcher's query filters equal to a
// FilterState and searches again whenever the filters change.
package com.algolia.instantsearch.helper.searcher

import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.connection.ConnectionImpl
import com.algolia.instantsearch.helper.filter.state.FilterGroupID
import com.algolia.instantsearch.helper.filter.state.FilterState
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.filter.FilterGroupsConverter

fun SearcherSingleIndex.connectFilterState(filterState: FilterState): Connection =
    SearcherSingleIndexFilterStateConnection(this, filterState)

internal class SearcherSingleIndexFilterStateConnection(
    private val searcher: SearcherSingleIndex,
    private val filterState: FilterState
) : ConnectionImpl() {

    private val onChange: (Map<FilterGroupID, Set<Filter>>) -> Unit = {
        applyFilters()
        searcher.searchAsync()
    }

    override fun connect() {
        super.connect()
        applyFilters()
        filterState.filters.subscribe(onChange)
    }

    override fun disconnect() {
        super.disconnect()
        filterState.filters.unsubscribe(onChange)
    }

    private fun applyFilters() {
        val groups = filterState.toFilterGroups()
        searcher.filterGroups.clear()
        searcher.filterGroups += groups
        searcher.query.filters = if (groups.isEmpty()) null else FilterGroupsConverter.SQL(groups)
    }
}
