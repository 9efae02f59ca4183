package com.pelravel.armutha.testing

import com.pelravel.stubs.algolia.AlgoliaServer
import com.pelravel.stubs.marketplace.MarketplaceServer
import com.pelravel.stubs.pubnub.PubNubServer

/** The stand-in servers, started once per test JVM, with the app's URL settings pointed at them. */
object Stands {
    val marketplace: MarketplaceServer by lazy { MarketplaceServer().start().applySystemProperties() }
    val pubNub: PubNubServer by lazy {
        PubNubServer().start().also { System.setProperty("PUBNUB_ORIGIN", it.origin) }
    }
    val algolia: AlgoliaServer by lazy {
        AlgoliaServer().start().also { System.setProperty("ALGOLIA_HOST", it.host) }
    }

    fun startAll() {
        marketplace
        pubNub
        algolia
    }
}
