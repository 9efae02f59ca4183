// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: a view where the user types the query.
package com.algolia.instantsearch.helper.searchbox

interface SearchBoxView {
    var onQueryChanged: ((String?) -> Unit)?
    var onQuerySubmitted: ((String?) -> Unit)?

    fun setText(text: String?, submitQuery: Boolean = false)
}
