// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: an androidx SearchView as the SearchBoxView.
package com.algolia.instantsearch.helper.android.searchbox

import androidx.appcompat.widget.SearchView
import com.algolia.instantsearch.helper.searchbox.SearchBoxView

class SearchBoxViewAppCompat(val searchView: SearchView) : SearchBoxView {

    override var onQueryChanged: ((String?) -> Unit)? = null
    override var onQuerySubmitted: ((String?) -> Unit)? = null

    init {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                onQuerySubmitted?.invoke(query)
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                onQueryChanged?.invoke(query)
                return false
            }
        })
    }

    override fun setText(text: String?, submitQuery: Boolean) {
        searchView.setQuery(text, submitQuery)
    }
}
