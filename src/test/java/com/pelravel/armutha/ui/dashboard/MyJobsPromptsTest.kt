/*
 * Drives two logged-in users, each with one account flaw, through the My jobs tab and checks which
 * screen the shown prompt button starts. Both tests share one helper: it taps the tab, waits for
 * the prompt, taps it and reads the next started activity from the Robolectric shadow.
 */
package com.pelravel.armutha.ui.dashboard

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.questions.CreatePasswordActivity
import com.pelravel.armutha.ui.questions.SmsVerificationActivity
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The My jobs tab asks an unverified user to verify their phone, and a user without a password to create one. */
@RunWith(AndroidJUnit4::class)
class MyJobsPromptsTest {
    /**
     * [button] is a string resource that is found on screen by its text, and [screen] is compared
     * by class name with the component of the next started intent, so the intent must be explicit
     * or the `!!` fails.
     */
    private fun promptLeadsTo(driver: AppDriver, button: Int, screen: Class<*>) {
        val main = driver.current
        driver.tap(main.getString(R.string.tab2_projects))
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains(main.getString(button)) })
        driver.tap(main.getString(button))
        // The intent is only read from the shadow and not followed, so the target screen is never
        // created here.
        assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun unverifiedUserIsAskedToVerify() {
        val driver = AppDriver()
        // The setup lambda edits the account before login, so the tab sees an unverified phone on
        // its first load.
        driver.startLoggedIn { phoneVerified = false }
        promptLeadsTo(driver, R.string.verify, SmsVerificationActivity::class.java)
    }

    @Test
    fun userWithoutPasswordIsAskedToCreateOne() {
        val driver = AppDriver()
        driver.startLoggedIn { password = null }
        promptLeadsTo(driver, R.string.create_password_upper_case, CreatePasswordActivity::class.java)
    }
}
