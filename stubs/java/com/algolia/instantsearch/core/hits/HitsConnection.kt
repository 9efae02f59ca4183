// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: hands every response of a searcher, turned into
// hits by the presenter, to a HitsView.
package com.algolia.instantsearch.core.hits

import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.connection.ConnectionImpl
import com.algolia.instantsearch.core.searcher.Searcher

fun <R, T> Searcher<R>.connectHitsView(view: HitsView<T>, presenter: (R) -> List<T>): Connection =
    HitsConnectionView(this, view, presenter)

internal class HitsConnectionView<R, T>(
    private val searcher: Searcher<R>,
    private val view: HitsView<T>,
    private val presenter: (R) -> List<T>
) : ConnectionImpl() {

    private val callback: (R?) -> Unit = { response -> if (response != null) view.setHits(presenter(response)) }

    override fun connect() {
        super.connect()
        searcher.response.subscribePast(callback)
    }

    override fun disconnect() {
        super.disconnect()
        searcher.response.unsubscribe(callback)
    }
}
