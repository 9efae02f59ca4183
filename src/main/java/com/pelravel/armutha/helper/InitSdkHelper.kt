/*
 * Performs the app's one-time start-up of third-party services from the application object: a
 * variant helper, Firebase, a shared Picasso instance, Adjust with a launch event, Facebook app
 * events, and finally a Crashlytics-backed Timber tree. All of it happens in a single init call,
 * and Adjust's pause and resume tracking is then driven by the activity lifecycle callbacks
 * registered here.
 */
package com.pelravel.armutha.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.oaid.AdjustOaid
import com.pelravel.armutha.R
import com.pelravel.armutha.app.ArmutHAApp
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.squareup.picasso.Picasso
import timber.log.Timber

object InitSdkHelper {

    fun init(application: ArmutHAApp) {
        VariantHelper.init(application)

        val builder = Picasso.Builder(application)
        val picasso = builder.build()

        FirebaseApp.initializeApp(application)

        // Picasso throws IllegalStateException when a singleton is already set, so a repeated init
        // only logs instead of crashing. No tree is planted yet at this point, so that Timber.d
        // output goes nowhere.
        try {
            Picasso.setSingletonInstance(picasso)
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
        val appToken = application.getString(R.string.adjust_app_token)
        val config = AdjustConfig(application, appToken, "production")
        // Read before Adjust.onCreate so OAID reading is enabled by the time the SDK starts with
        // this config.
        AdjustOaid.readOaid(application.applicationContext)
        Adjust.onCreate(config)
        // Registered once here, so every activity started afterwards reports pause and resume to
        // Adjust without its own code.
        application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        val appLaunchEvent =
            AdjustEvent(application.getString(R.string.adjust_app_launch_event))
        Adjust.trackEvent(appLaunchEvent)

        // A no-op where the SDK's own start-up provider already ran; hosts that run no providers
        // need it before activateApp.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(application)
        AppEventsLogger.activateApp(application)

        Timber.plant(FirebaseCrashlyticsTree())
    }

    /**
     * Only the paused and resumed callbacks forward to Adjust; the other five are deliberately
     * empty.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }
    }
}
