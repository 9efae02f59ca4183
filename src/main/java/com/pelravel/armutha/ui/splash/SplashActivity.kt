/*
 * Runs at app start to restore the saved locale, make sure an identity URL is stored, and then
 * decide where to send the user. Routing depends on network state and stored tokens. Without a
 * visitor token it fetches one first. With an access token it registers the device and, for a
 * logged-in user, loads and saves the user before moving on. navigateNext clears any attached
 * fragments, then opens country selection when no language code is stored and the main screen
 * otherwise, forwarding the launch intent's data and extras. Errors posted by the view model show
 * an OK dialog.
 */
package com.pelravel.armutha.ui.splash

import com.pelravel.armutha.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.databinding.ActivitySplashBinding
import com.pelravel.armutha.helper.FirebaseAnalyticsHelper
import com.pelravel.armutha.helper.NotificationEventCode
import com.pelravel.armutha.helper.RemoteConfigHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.manager.DeviceTokenManager
import com.pelravel.armutha.ui.countryselection.CountrySelectionActivity
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.splash.vm.SplashActivityViewModel
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.data.service.models.TokenResponse
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    private val viewModel: SplashActivityViewModel by viewModels()

    @Inject
    lateinit var deviceTokenManager: DeviceTokenManager

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    /**
     * Set in onCreate before checkSessionAndRoute runs; navigateNext reads it, so an empty value
     * leads to country selection instead of the main screen.
     */
    lateinit var languageCode: String

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    override fun getLayout(): View = mBinding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the stored "a-funnel-fingerprint" entry on each launch, if present.
        if (dataSaver.isExist("a-funnel-fingerprint")) {
            dataSaver.remove("a-funnel-fingerprint")
        }

        firebaseAnalyticsHelper.openAppEvent()

        languageCode = dataSaver.getString("LANGUAGE_CODE")
        // The locale is applied only when a language code is stored; COUNTRY_CODE is read
        // alongside it and may be empty.
        if (!TextUtils.isEmpty(languageCode))
            ArmutHAApp.setDefaultLocale(
                Locale(
                    dataSaver.getString("LANGUAGE_CODE"),
                    dataSaver.getString("COUNTRY_CODE")
                )
            )
        if ("globalLive".contains("global").not()) {
            languageCode = "tr"
            dataSaver.putString("LANGUAGE_CODE", "tr")
            dataSaver.putString("COUNTRY_CODE", "TR")
            dataSaver.putString("COUNTRY_ID", "1")
            dataSaver.putString("DOMAIN", "market.example")
            dataSaver.putString("PHONE_CODE", "+90")
            dataSaver.save()
            ArmutHAApp.setDefaultLocale(
                Locale(
                    dataSaver.getString("LANGUAGE_CODE"),
                    dataSaver.getString("COUNTRY_CODE")
                )
            )
            sentinelHelper.trackAppLaunch(dataSaver.getString("DOMAIN"))
        }

        // Stores an identity URL only when none is saved yet, taking the IDENTITY_URL system
        // property or the built-in default; an existing value is never overwritten here.
        if (dataSaver.getString("IDENTITY_URL").isEmpty()) {
            dataSaver.putString(
                "IDENTITY_URL",
                System.getProperty("IDENTITY_URL", "https://id.market.example")
            )
        }
        // Persists these edits before routing, which reads the same store.
        dataSaver.save()
        checkSessionAndRoute()

        // Registered after requests have started, but LiveData delivers the latest value once the
        // activity becomes active, so an error posted early still shows.
        viewModel.errorData.observe(this) {
            showErrorDialog(this, it)
        }

        trackNotificationOpened()
    }

    private fun showErrorDialog(activity: SplashActivity, response: BaseResponse?) {
        activity.app.openOKDialog(activity, null)
    }

    /**
     * Re-runs routing only for request code -99 paired with result code 1; any other pair is
     * ignored.
     */
    fun fakeOnActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == -99 && resultCode == 1) {
            checkSessionAndRoute()
        }
    }

    /**
     * For example, visitor token "v1" with an empty access token goes straight to navigateNext,
     * while an empty visitor token always fetches a guest token first. When offline, only an OK
     * dialog is shown and no navigation happens.
     */
    private fun checkSessionAndRoute() {
        val token = dataSaver.getString("ACCESS_TOKEN")
        val visitorToken = dataSaver.getString("VISITOR_ACCESS_TOKEN")

        if (ArmutUtils.isNetworkAvailable(applicationContext)) {
            if (visitorToken.isEmpty()) {
                // The map step stores the token and emits the boolean from save().
                // onGuestTokenSaved navigates whatever that boolean is. On error the failure is
                // only logged and the user stays on this screen.
                add(
                    viewModel.getGuestToken()
                        .map { saveVisitorToken(this, it) }
                        .subscribe({ onGuestTokenSaved(this, it) }, { logGuestTokenError(it) })
                )
            } else if (token.isNotEmpty()) {
                // Registration happens whenever an access token exists, before the login check.
                deviceTokenManager.registerDevice()
                if (TokenHelper.isUserLoggedIn(dataSaver)) {
                    fetchUserDetail()
                } else {
                    navigateNext()
                }
            } else {
                navigateNext()
            }
        } else {
            app.openOKDialog(this, null)
        }
    }

    /**
     * A failed user request is only logged, so navigation does not happen on that path.
     */
    private fun fetchUserDetail() {
        add(
            viewModel.getUserDetail()
                .subscribe({ onUserDetailLoaded(this, it) }, { logUserDetailError(it) })
        )
    }

    private fun saveVisitorToken(
        activity: SplashActivity,
        tokenResponse: TokenResponse,
    ): Boolean {
        activity.dataSaver.putString(
            "VISITOR_ACCESS_TOKEN",
            tokenResponse.accessToken
        )
        return activity.dataSaver.save()
    }

    private fun onGuestTokenSaved(
        activity: SplashActivity,
        b: Boolean,
    ) {
        activity.navigateNext()
    }

    private fun logGuestTokenError(it: Throwable) {
        Timber.d(it)
    }

    private fun onUserDetailLoaded(
        activity: SplashActivity,
        user: User,
    ) {
        activity.app.saveUser(user)
        activity.navigateNext()
    }

    private fun logUserDetailError(it: Throwable) {
        Timber.d(it)
    }

    /**
     * REORDER_TO_FRONT brings an existing MainActivity forward rather than stacking a new one. The
     * launch data and extras are forwarded, and finish removes the splash from the back stack.
     */
    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .setData(getIntent().data)
            .putExtras(getIntent())

        startActivityWithAnim(intent, this)
        finish()
    }

    private fun navigateNext() {
        // Each attached fragment is removed in its own committed transaction before the next
        // screen opens.
        if (supportFragmentManager.fragments.size > 0) {
            for (fragment in supportFragmentManager.fragments) {
                supportFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }

        if (languageCode.isEmpty()) {
            val intent = Intent(this, CountrySelectionActivity::class.java)
                .setData(getIntent().data)
                .putExtras(getIntent())
            startActivityWithAnim(intent, this)
            finish()
        } else {
            openMainActivity()
        }
    }

    private fun trackNotificationOpened() {
        // Only launches carrying an "action" extra are tracked; the tracking id and code may be
        // null and are passed on as they are.
        if (intent.getStringExtra("action") != null) {
            val trackingId = intent.getStringExtra("NOTIFICATION_TRACK_ID")
            val code = intent.getStringExtra("NOTIFICATION_CODE")
            sentinelHelper.trackNotifications(
                code,
                trackingId,
                NotificationEventCode.PushOpened.name
            )
        }
    }

    /**
     * Inflated on first use by getLayout; NONE skips synchronization, so it must only be touched
     * from one thread.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }
}
