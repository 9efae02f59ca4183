package com.pelravel.armutha.di.modules

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import java.util.UUID

object PubNubModuleUtils {

    /**
     * Clears the user's keys from the client, as on logout, so the next chat asks for new ones.
     */
    fun resetConfiguration(pubNub: PubNub) {
        pubNub.configuration.apply {
            setSubscribeKey("")
            setPublishKey("")
            setAuthKey("")
            setUuid("pn-" + UUID.randomUUID().toString())
        }
    }

    /**
     * True while the client lacks a subscribe, publish or auth key.
     */
    fun checkConfigurationIsNullOrEmpty(pubNub: PubNub): Boolean {
        val configuration = pubNub.configuration
        return configuration.subscribeKey.isNullOrEmpty() ||
            configuration.publishKey.isNullOrEmpty() ||
            configuration.authKey.isNullOrEmpty()
    }

    /**
     * The configuration for logs, with the auth and secret keys masked.
     */
    fun convertToString(configuration: PNConfiguration): String =
        "origin=${configuration.origin}" +
            ", secure=${configuration.isSecure}" +
            ", subscribeKey=${configuration.subscribeKey}" +
            ", publishKey=${configuration.publishKey}" +
            ", uuid=${configuration.uuid}" +
            ", authKey=${if (configuration.authKey.isNullOrEmpty()) null else "***"}" +
            ", secretKey=${if (configuration.secretKey.isNullOrEmpty()) null else "***"}"
}
