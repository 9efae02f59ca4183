/*
 * Sets up Firebase Remote Config with a 12-hour minimum fetch interval and in-app defaults from an
 * XML resource. fetch downloads values and activates them. The experimentId and variantId getters
 * read the active values, or the defaults until a fetch is activated.
 */
package com.pelravel.armutha.helper

import com.pelravel.armutha.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Firebase Remote Config Helper
 */
class RemoteConfigHelper(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    init {
        // Runs the setup on construction, so defaults are registered before any getter is read.
        init()
    }

    fun init() {
        // Minimum fetch interval of 12 hours
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Set default Remote Config values from the xml resource
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config)
    }

    /**
     * Fetch Firebase remote config
     */
    fun fetch(iRemoteControl: RemoteConfigFetchListener?) {
        // Values cached for less than 12 hours are served without a new network fetch.
        firebaseRemoteConfig.fetch(TimeUnit.HOURS.toSeconds(12))
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // activate() is started but not awaited, so the listener below may run before
                    // the fetched values are active.
                    firebaseRemoteConfig.activate()
                } else {
                    Timber.d("Remote Config: Firebase remote config was not fetched")
                }
                // The listener is called on both success and failure, so it must not assume new
                // values were fetched.
                iRemoteControl?.work(this)
            }
            .addOnFailureListener { Timber.d(it, "Remote Config: fetch failed") }
    }

    /**
     * Get experiment id
     */
    val experimentId: String get() = firebaseRemoteConfig.getString("Experiment")


    /**
     * Get variant id of experiment
     */
    val variantId: String get() = firebaseRemoteConfig.getString("MLModel")

}
