/*
 * OkHttp interceptor that adds client info, user agent and country to every request, plus each
 * stored token and fingerprint that is non-empty. A session token returned by the server is saved
 * to DataSaver so the next request sends it back. A 401 while the user is logged in starts one
 * logout and opens the login screen. A flag shared across concurrent calls ensures this happens
 * only once.
 */
package com.pelravel.armutha.helper

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.ui.login.LoginActivity
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.ServiceUtils
import com.pelravel.data.service.models.ClientInfo

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor @Inject constructor(val dataSaver: DataSaver, val app: ArmutHAApp) : Interceptor {

    /**
     * Chosen once, at construction, from the distribution type; both the client info and the user
     * agent use it.
     */
    private val clientPlatform: String =
            if (ServiceUtils.getDistributeType(app) == ServiceUtils.DistributeType.HUAWEI_SERVICES)
                "Huawei"
            else
                "Android"

    private val clientInfo: ClientInfo = ClientInfo("0.0.3320", 3320,
            "0", clientPlatform, ArmutUtils.getDeviceName(), ArmutUtils.getAndroidVersion())

    /**
     * Set to false after the first logout, so later 401 responses, including ones already in
     * flight, do not log out or open the login screen again. Nothing in this class sets it back to
     * true.
     */
    private var canLogoutOnUnauthorized = true

    @SuppressLint("CheckResult")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val sessionToken = dataSaver.getString("A-Session-Token")
        val refreshToken = dataSaver.getString("REFRESH_TOKEN")
        val headerAuth = request.header("Authorization")
        val authToken: String = TokenHelper.getToken(dataSaver = dataSaver)
        val fingerPrint = dataSaver.getString("a-fingerprint")
        val funnelFingerprint = dataSaver.getString("a-funnel-fingerprint")
        val requestBuilder = request.newBuilder()
                .header("client_info", clientInfo.toString())
                .header("User-Agent", "ServiceApp/0.0.3320 (${clientInfo.client};" +
                        " $clientPlatform ${Build.VERSION.RELEASE})")
                .header("CountryId", dataSaver.getString("COUNTRY_ID"))
                .method(request.method, request.body)

        if (refreshToken.isNotEmpty()) {
            requestBuilder.header("refreshToken", refreshToken)
        }
        // An Authorization header set by the caller takes priority; the stored token is added only
        // when the request has none or an empty one.
        if ((headerAuth == null || headerAuth.isEmpty()) && authToken.isNotEmpty()) {
            requestBuilder.header("Authorization", authToken)
        }
        if (!TextUtils.isEmpty(sessionToken)) {
            requestBuilder.header("A-Session-Token", sessionToken)
        }
        if (fingerPrint.isNotEmpty()) {
            requestBuilder.header("a-fingerprint", fingerPrint)
        }
        if (funnelFingerprint.isNotEmpty()) {
            requestBuilder.header("a-funnel-fingerprint", funnelFingerprint)
        }
        val response = chain.proceed(requestBuilder.build())

        val responseSessionToken = response.header("A-Session-Token")
        if (!TextUtils.isEmpty(responseSessionToken)) {
            dataSaver.putString("A-Session-Token", responseSessionToken)
            dataSaver.save()
        }
        // The lock makes checking and clearing canLogoutOnUnauthorized atomic, so 401s arriving in
        // parallel start only one logout.
        synchronized(this) {
            if (response.code == 401 && canLogoutOnUnauthorized
                    && TokenHelper.isUserLoggedIn(dataSaver)) {
                canLogoutOnUnauthorized = false
                app.logout()
                app.postUnregisterTasks()
                val i = Intent(app.applicationContext, LoginActivity::class.java)
                // The activity is started from the application context, which requires NEW_TASK;
                // CLEAR_TASK drops the existing back stack.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                i.putExtra("SHOULD_FINISH", false)
                app.applicationContext.startActivity(i)
            }
        }
        // A 401 response is still returned to the caller unchanged after the logout starts.
        return response
    }
}
