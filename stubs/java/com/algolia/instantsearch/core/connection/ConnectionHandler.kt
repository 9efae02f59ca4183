// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: connects the connections given to it and
// disconnects them all together.
package com.algolia.instantsearch.core.connection

class ConnectionHandler(vararg connections: Connection) {
    val connections: MutableList<Connection> = mutableListOf()

    init {
        connections.forEach { this += it }
    }

    operator fun plusAssign(connection: Connection) {
        if (!connection.isConnected) connection.connect()
        connections += connection
    }

    fun disconnect() {
        connections.forEach { if (it.isConnected) it.disconnect() }
        connections.clear()
    }
}
