/*
 * Checks phone verification opened from the My jobs tab for a logged-in user whose phone is not
 * verified. openVerification taps the verify prompt, follows to the SMS screen and waits until the
 * store holds a code for the user; enterCode types a code and continues. The codes used are read
 * back from the store, since they are typed by hand here, and results are judged on the user
 * account's phone fields and on the screen that follows.
 */
package com.pelravel.armutha.ui.questions

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Phone verification from the My jobs tab's "verify" prompt; the code is typed, as no SMS Retriever runs here. */
@RunWith(AndroidJUnit4::class)
class PhoneVerificationTest {
    /**
     * A getter, so each use reads the current store.
     */
    private val store get() = Stands.marketplace.store

    /** A logged-in user with an unverified phone opens verification from the My jobs tab; the server sends a code. */
    private fun openVerification(driver: AppDriver, user: UserAccount): SmsVerificationActivity {
        driver.tap(driver.current.getString(R.string.tab2_projects))
        val verify = driver.current.getString(R.string.verify)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains(verify) })
        driver.tap(verify)
        val sms = driver.followNext()
        assertTrue(sms is SmsVerificationActivity)
        // enterCode later reads this same stored code, so the send must have reached the store
        // first.
        assertTrue(driver.waitUntil { synchronized(store) { store.lastSmsCode(user) } != null })
        return sms as SmsVerificationActivity
    }

    private fun enterCode(driver: AppDriver, sms: SmsVerificationActivity, code: String) {
        sms.findViewById<EditText>(R.id.pinEntry).setText(code)
        sms.findViewById<View>(R.id.verificationContinueButton).performClick()
        driver.settle()
    }

    @Test
    fun typedCodeVerifiesThePhoneAndReturnsToMain() {
        val driver = AppDriver()
        // An unverified phone with country code 44 is what makes the tab offer verification.
        val user = driver.startLoggedIn { phoneVerified = false; phone = "7400123456"; countryCode = "44" }
        val sms = openVerification(driver, user)
        val countDown = sms.findViewById<TextView>(R.id.countDown)
        // The countdown must end with a space, minutes, a colon and two-digit seconds from 00 to
        // 59, such as "... 1:59".
        assertTrue("${countDown.text}", driver.waitUntil { Regex(".* [0-9]+:[0-5][0-9]").matches(countDown.text) })
        enterCode(driver, sms, synchronized(store) { store.lastSmsCode(user)!! })
        assertTrue(driver.waitUntil { user.phoneVerified })
        val next = driver.followNext()
        assertTrue(next is MainActivity)
        // OPEN_TAB 2 is checked against a 0 default.
        assertEquals(2, next.intent.getIntExtra("OPEN_TAB", 0))
    }

    @Test
    fun wrongCodeIsRefusedThenANewNumberIsVerifiedAndAPasswordIsAskedFor() {
        val driver = AppDriver()
        val user = driver.startLoggedIn { phoneVerified = false; phone = "7400123456"; countryCode = "44"; password = null }
        val sms = openVerification(driver, user)
        val sent = synchronized(store) { store.lastSmsCode(user)!! }
        // The typed code always differs from the sent one: if the sent code is 123456, 654321 is
        // typed, otherwise 123456.
        enterCode(driver, sms, if (sent == "123456") "654321" else "123456")
        val warning = sms.getString(R.string.confirmation_code_wrong_warning)
        assertTrue(driver.describe(sms), driver.waitUntil { driver.visibleTexts(sms).contains(warning) })
        assertFalse(user.phoneVerified)

        // Change the number: the server stores it and sends a code to it.
        sms.findViewById<View>(R.id.changePhoneTextView).performClick()
        // The change-phone view needs a settle before its number field can be used.
        driver.settle()
        val phone = sms.findViewById<EditText>(R.id.phoneNumberEditText)
        // The field is first filled with text; waiting for it keeps that fill from coming after
        // the new number is typed.
        assertTrue(driver.waitUntil { phone.text.isNotEmpty() })
        phone.setText("7400123999")
        driver.settle()
        sms.findViewById<View>(R.id.verificationContinueButton).performClick()
        // Continuing submits the new number, and user.phone changes once the server has stored it.
        assertTrue(driver.describe(sms), driver.waitUntil { user.phone == "7400123999" })
        // Each outbox entry's first value is the recipient; endsWith lets a prefix such as the
        // country code come before the number.
        assertTrue(driver.waitUntil { synchronized(store) { store.smsOutbox.any { it.first.endsWith("7400123999") } } })

        // The new number's code verifies it; a user without a password is sent on to create one.
        driver.settle()
        // lastSmsCode now gives the code sent to the new number.
        enterCode(driver, sms, synchronized(store) { store.lastSmsCode(user)!! })
        assertTrue(driver.describe(sms), driver.waitUntil { user.phoneVerified })
        // With no password the flow goes on to CreatePasswordActivity, where the first test's user
        // went to MainActivity.
        assertTrue(driver.followNext() is CreatePasswordActivity)
    }
}
