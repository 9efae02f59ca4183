/*
 * Application class that, on start, looks up the Hilt early entry point used for stored values and
 * PubNub, initialises SDKs, enables Crashlytics collection, builds client info and makes sure a
 * device fingerprint exists. Login state lives in two places: the stored USER_ID and the in-memory
 * user, which saveUser sets together. logout clears only the in-memory user, while
 * postUnregisterTasks clears only stored keys and the PubNub configuration. The companion holds
 * the Crashlytics instance and a locale that is cached lazily from the stored language and country
 * codes, and it shows a no-connection dialog on a fragment or an activity.
 */
package com.pelravel.armutha.app

import android.content.Context
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.multidex.MultiDexApplication

import com.pelravel.armutha.R
import com.pelravel.armutha.di.entrypoint.CustomEntryPoint
import com.pelravel.armutha.di.modules.PubNubModuleUtils
import com.pelravel.armutha.fragments.DialogNoConnection
import com.pelravel.armutha.helper.InitSdkHelper
import com.pelravel.armutha.ui.splash.SplashActivity
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.data.service.models.usermodel.User
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.android.HiltAndroidApp

import java.util.Locale
import java.util.UUID

import org.json.JSONException

import timber.log.Timber

@HiltAndroidApp(MultiDexApplication::class)
class ArmutHAApp : Hilt_ArmutHAApp() {

    val userId: String
        get() = entryPoint.dataSaver().getString("USER_ID")

    lateinit var entryPoint: CustomEntryPoint

    override fun onCreate() {
        super.onCreate()
        // This must run first: every member that uses entryPoint, userId included, throws
        // UninitializedPropertyAccessException before it is assigned.
        entryPoint = EarlyEntryPoints.get(this, CustomEntryPoint::class.java)
        InitSdkHelper.init(this)

        // crashlytics is set before setupFingerprint runs, because that method and saveUser both
        // dereference it with !!.
        crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics!!.setCrashlyticsCollectionEnabled(true)

        try {
            ArmutUtils.createClientInfo()
        } catch (exception: JSONException) {
            Timber.d(exception)
            // On a JSON failure clientInfo is left empty instead of letting start-up crash.
            ArmutUtils.clientInfo = ""
        }

        setupFingerprint()
    }

    fun openOKDialog(activity: AppCompatActivity?, fragment: Fragment?) {
        if (activity == null) return

        // The dialog is shown about 75 ms later; the no-argument Handler binds to the calling
        // thread's looper, so the caller must be on a thread that has one.
        Handler().postDelayed({
            showNoConnectionDialog(this, fragment, activity)
        }, 75)
    }

    fun setupFingerprint() {
        var sharedFP = entryPoint.dataSaver().getString("a-fingerprint")
        // The fingerprint is a random UUID made once and reused from storage on later launches, so
        // it stays the same until that key is removed.
        if (sharedFP.isEmpty()) {
            sharedFP = UUID.randomUUID().toString()
            entryPoint.dataSaver().putString("a-fingerprint", sharedFP)
            entryPoint.dataSaver().save()
        }

        crashlytics!!.setCustomKey("fingerprint", sharedFP)
    }

    fun postUnregisterTasks() {
        val dataSaver = entryPoint.dataSaver()
        dataSaver.remove("USER_ID")
        dataSaver.remove("ACCESS_TOKEN")
        dataSaver.remove("HV_POPUP_SHOWN")
        dataSaver.save()

        PubNubModuleUtils.resetConfiguration(entryPoint.pubNub())
    }

    fun saveUser(user: User?) {
        if (user != null) {
            // userInfo!! throws if the user has no userInfo, and Crashlytics gets the id only when
            // it is non-null.
            val userId = user.userInfo!!.userId
            entryPoint.dataSaver().putString("USER_ID", userId)
            entryPoint.dataSaver().save()
            this.user = user
            if (userId != null) crashlytics!!.setUserId(userId)
        }
    }

    fun logout() {
        user = null
    }

    var user: User? = null

    companion object {

        var crashlytics: FirebaseCrashlytics? = null
            private set

        private var locale: Locale? = null

        init {
            // This runs once, when the companion is first loaded, and turns on vector drawables
            // from resources for the whole app.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        fun setDefaultLocale(locale: Locale) {
            this.locale = locale
            Locale.setDefault(locale)
        }

        fun defaultLocale(context: Context): Locale {
            // The entry point is resolved from the given context, so the locale can be read
            // without an app instance.
            val entry = EarlyEntryPoints.get(context, CustomEntryPoint::class.java)
            val dataSaver = entry.dataSaver()

            // For example, stored codes "tr" and "TR" give the locale tr_TR, which is cached and
            // also becomes the JVM default; later calls return the cache without reading storage.
            if (locale == null) {
                val newLocale = Locale(
                    dataSaver.getString("LANGUAGE_CODE"),
                    dataSaver.getString("COUNTRY_CODE")
                )
                // The resolved locale is logged as a non-fatal Crashlytics report; crashlytics!!
                // throws if this runs before onCreate has set it.
                crashlytics!!.recordException(Throwable(newLocale.toString()))
                setDefaultLocale(newLocale)
            }
            return locale!!
        }

        private fun showNoConnectionDialog(
            app: ArmutHAApp,
            fragment: Fragment?,
            activity: AppCompatActivity
        ) {
            val noConnectionDialog = DialogNoConnection()
            val bundle = Bundle()
            bundle.putString("TITLE", app.getString(R.string.no_connection_title))
            bundle.putString("MESSAGE", app.getString(R.string.no_connection_with_button))
            noConnectionDialog.arguments = bundle

            // With a fragment, the dialog goes to its child fragment manager; otherwise it is
            // added to the activity with commitAllowingStateLoss, so a commit after the state has
            // been saved does not throw.
            if (fragment != null) {
                try {
                    noConnectionDialog.show(fragment.childFragmentManager, fragment.tag)
                } catch (exception: Exception) {
                    Timber.d(exception)
                }
            } else {
                if (activity is SplashActivity) {
                    // Only a SplashActivity is set as the dialog's target activity, with the value
                    // -99.
                    noConnectionDialog.setTargetActivity(activity, -99)
                }

                try {
                    activity.supportFragmentManager.beginTransaction()
                        .add(noConnectionDialog, "tag").commitAllowingStateLoss()
                } catch (exception: Exception) {
                    Timber.d(exception)
                }
            }
        }
    }
}
