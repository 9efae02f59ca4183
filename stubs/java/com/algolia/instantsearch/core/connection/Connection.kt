// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: a link between components that can be made and undone.
package com.algolia.instantsearch.core.connection

interface Connection {
    val isConnected: Boolean
    fun connect()
    fun disconnect()
}

abstract class ConnectionImpl : Connection {
    final override var isConnected: Boolean = false
        private set

    override fun connect() {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}
