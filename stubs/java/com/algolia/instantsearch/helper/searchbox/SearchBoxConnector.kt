// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: holds the query; every change of it (as you
// type) is set on the searcher and searched.
package com.algolia.instantsearch.helper.searchbox

import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.connection.ConnectionImpl
import com.algolia.instantsearch.core.searcher.Searcher
import com.algolia.instantsearch.core.subscription.SubscriptionValue

class SearchBoxConnector<R>(val searcher: Searcher<R>) : ConnectionImpl() {

    /** The query of the search box. */
    val query = SubscriptionValue<String?>(null)

    private val onQuery: (String?) -> Unit = { text ->
        searcher.setQuery(text)
        searcher.searchAsync()
    }

    override fun connect() {
        super.connect()
        query.subscribe(onQuery)
    }

    override fun disconnect() {
        super.disconnect()
        query.unsubscribe(onQuery)
    }
}

/** Shows the connector's query in the view, and takes each query the user types or submits. */
fun <R> SearchBoxConnector<R>.connectView(view: SearchBoxView): Connection = SearchBoxConnectionView(this, view)

internal class SearchBoxConnectionView<R>(
    private val connector: SearchBoxConnector<R>,
    private val view: SearchBoxView
) : ConnectionImpl() {

    override fun connect() {
        super.connect()
        view.setText(connector.query.value)
        view.onQueryChanged = { connector.query.value = it }
        view.onQuerySubmitted = { connector.query.value = it }
    }

    override fun disconnect() {
        super.disconnect()
        view.onQueryChanged = null
        view.onQuerySubmitted = null
    }
}
