package com.pelravel.armutha.helper

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Sends warnings and errors logged through Timber to Crashlytics: the message as a log line and
 * the throwable, if any, as a non-fatal report. Without Crashlytics (no Firebase app) nothing is
 * sent.
 */
class FirebaseCrashlyticsTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics: FirebaseCrashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (exception: Exception) {
            null
        } ?: return
        crashlytics.log(if (tag == null) message else "$tag: $message")
        t?.let { crashlytics.recordException(it) }
    }
}
