// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: the filters of a search, by group, whose
// subscribers hear every change (the app only sets them at construction).
package com.algolia.instantsearch.helper.filter.state

import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.search.model.Attribute
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.filter.FilterGroup

enum class FilterOperator { And, Or }

data class FilterGroupID(val name: String, val operator: FilterOperator = FilterOperator.And) {
    constructor(attribute: Attribute, operator: FilterOperator = FilterOperator.And) : this(attribute.raw, operator)
}

class FilterState(filters: Map<FilterGroupID, Set<Filter>> = emptyMap()) {

    /** The current filters; subscribers hear each change. */
    val filters = SubscriptionValue<Map<FilterGroupID, Set<Filter>>>(copyOf(filters))

    /** The filters as the client's filter groups, for FilterGroupsConverter. */
    fun toFilterGroups(): Set<FilterGroup<*>> = filters.value.flatMap { (id, set) -> groupsOf(id, set) }.toSet()

    private fun groupsOf(id: FilterGroupID, set: Set<Filter>): List<FilterGroup<*>> = when (id.operator) {
        FilterOperator.And -> listOf(FilterGroup.And.Any(set, id.name))
        FilterOperator.Or -> listOfNotNull(
            set.filterIsInstance<Filter.Facet>().takeIf { it.isNotEmpty() }?.let { FilterGroup.Or.Facet(it.toSet(), id.name) },
            set.filterIsInstance<Filter.Tag>().takeIf { it.isNotEmpty() }?.let { FilterGroup.Or.Tag(it.toSet(), id.name) },
            set.filterIsInstance<Filter.Numeric>().takeIf { it.isNotEmpty() }?.let { FilterGroup.Or.Numeric(it.toSet(), id.name) }
        )
    }

    private companion object {
        fun copyOf(map: Map<FilterGroupID, Set<Filter>>): Map<FilterGroupID, Set<Filter>> =
            map.filterValues { it.isNotEmpty() }.mapValues { it.value.toSet() }
    }
}
