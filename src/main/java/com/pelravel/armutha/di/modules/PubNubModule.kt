package com.pelravel.armutha.di.modules

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PubNubModule {

    /**
     * One client for the whole app. Its keys, auth key and uuid are set when a chat opens (see
     * MessagesViewModel) and cleared on logout (PubNubModuleUtils.resetConfiguration).
     * The origin is read from the PUBNUB_ORIGIN system property, with PubNub's own origin as the
     * default; an origin on this machine is reached without TLS.
     */
    @Provides
    @Singleton
    fun providePubNub(): PubNub {
        val origin = System.getProperty("PUBNUB_ORIGIN", DEFAULT_ORIGIN) ?: DEFAULT_ORIGIN
        val configuration = PNConfiguration()
        configuration.setOrigin(origin)
        configuration.setSecure(!isLocalOrigin(origin))
        return PubNub(configuration)
    }

    private fun isLocalOrigin(origin: String): Boolean {
        val host = origin.substringBefore(':').lowercase()
        return host == "localhost" || host.startsWith("127.") || host == "10.0.2.2"
    }

    companion object {
        const val DEFAULT_ORIGIN = "ps.pndsn.com"
    }
}
