/*
 * Registers a fresh user and logs in through the profile tab's login screen using the steps in
 * LoginSteps. Three outcomes are checked: success, with the terms accepted and the result handed
 * back to the main screen; a wrong password, which keeps the screen open and shows a toast; and
 * the forgot-password link, which opens a web screen.
 */
package com.pelravel.armutha.ui.login

import android.app.Activity
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Email login from the profile tab's login prompt, against the marketplace stand-in. */
@RunWith(AndroidJUnit4::class)
class EmailLoginTest {

    @Test
    fun registeredUserLogsInAcceptsTermsAndReturnsToProfile() {
        // Each call makes a user with a unique email, so tests do not collide in the shared store.
        val user = newStandUser("secret123")
        val driver = AppDriver()
        val main = driver.startToMain()
        val login = driver.openLoginFromProfile(main)
        submitLogin(login, user.email, "secret123")
        // The server asks this user to accept its terms first.
        driver.acceptTermsIfAsked(login)
        assertTrue(driver.describe(login), driver.waitUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(user.signedTerms.isNotEmpty())
        // The result is passed to the main screen by hand, as Robolectric does not do it when the
        // login screen ends.
        returnResult(login, main)
        // Ada is the first name newStandUser gives, shown once the profile tab reloads.
        assertTrue(driver.describe(main), driver.waitUntil { driver.visibleTexts(main).any { it.contains("Ada") } })
        assertFalse(main.findViewById<View>(R.id.not_loggedin_login_tv).isShown)
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStays() {
        val user = newStandUser("secret123")
        val driver = AppDriver()
        val login = driver.openLoginFromProfile(driver.startToMain())
        submitLogin(login, user.email, "wrong-pass")
        // Waiting for any toast first keeps the text check from racing the login request.
        assertTrue(driver.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(login.getString(R.string.error_incorrect_password_or_username), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
    }

    @Test
    fun forgotPasswordOpensTheServersPage() {
        val driver = AppDriver()
        val login = driver.openLoginFromProfile(driver.startToMain())
        login.findViewById<View>(R.id.forgetPassword).performClick()
        val web = driver.followNext()
        assertTrue(web is WebActivity)
        assertEquals(login.getString(R.string.forgot_password_url), web.intent.getStringExtra("URL"))
    }
}
