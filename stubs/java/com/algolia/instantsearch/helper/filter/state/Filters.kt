// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: the filters { group(id) { ... } } builder.
package com.algolia.instantsearch.helper.filter.state

import com.algolia.search.model.Attribute
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.filter.NumericOperator

fun filters(block: FiltersBuilder.() -> Unit): Map<FilterGroupID, Set<Filter>> = FiltersBuilder().apply(block).build()

class FiltersBuilder internal constructor() {
    private val groups = LinkedHashMap<FilterGroupID, MutableSet<Filter>>()

    fun group(groupID: FilterGroupID, block: GroupBuilder.() -> Unit) {
        groups.getOrPut(groupID) { mutableSetOf() } += GroupBuilder().apply(block).filters
    }

    internal fun build(): Map<FilterGroupID, Set<Filter>> = groups.mapValues { it.value.toSet() }
}

class GroupBuilder internal constructor() {
    internal val filters = mutableSetOf<Filter>()

    /** A numeric comparison such as CountryId = 3. */
    fun comparison(attribute: Attribute, operator: NumericOperator, number: Number, isNegated: Boolean = false) {
        filters += Filter.Numeric(attribute, operator, number, isNegated)
    }
}
