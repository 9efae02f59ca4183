// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: a view that shows a list of hits.
package com.algolia.instantsearch.core.hits

interface HitsView<T> {
    fun setHits(hits: List<T>)
}
