/*
 * Starts LoginRegisterActivity with the extras a request flow passes, then drives it from the
 * email page either through registration (name and surname, then phone) or through password login.
 * Each step sets a field by id and calls next, which clicks continue and settles the main looper
 * so the next page can appear. Success means the activity is finishing with RESULT_OK, and the
 * user is in the store or their id is in shared preferences.
 */
package com.pelravel.armutha.ui.questions.bnc

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.login.acceptTermsIfAsked
import com.pelravel.armutha.ui.login.newStandUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Registering or logging in inside a browse-and-contact request, started as NewQuestionActivity starts it. */
@RunWith(AndroidJUnit4::class)
class LoginRegisterTest {

    private fun open(driver: AppDriver): LoginRegisterActivity {
        // startToMain provides the running main screen used as the context for the intent.
        val main = driver.startToMain()
        val intent = Intent(main, LoginRegisterActivity::class.java)
            .putExtra("SERVICE_NAME", "Cleaning").putExtra("SERVICE_ID", 1).putExtra("JOB_ID", 0)
            .putExtra("PERCENTAGE", 80).putExtra("WARNING_TEXT", "").putExtra("BUSINESS_MODEL", 1)
        return driver.start(intent) as LoginRegisterActivity
    }

    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    private fun next(driver: AppDriver, screen: Activity) {
        screen.findViewById<android.view.View>(R.id.continueButton).performClick()
        driver.settle()
    }

    @Test
    fun newEmailRegistersTheUserAndReturnsOk() {
        val driver = AppDriver()
        val screen = open(driver)
        // nanoTime keeps the email unknown to the store, so the flow goes to the name page rather
        // than the password page.
        val email = "new${System.nanoTime()}@example.com"
        type(screen, R.id.questionEditTextEmail, email)
        next(driver, screen)
        assertTrue(driver.describe(screen), driver.waitUntil { screen.findViewById<EditText>(R.id.questionEditTextName)?.isShown == true })
        type(screen, R.id.questionEditTextName, "Grace")
        type(screen, R.id.questionEditTextSurname, "Hopper")
        next(driver, screen)
        val phone = screen.findViewById<EditText>(R.id.questionEditTextPhone)
        assertTrue(driver.describe(screen), driver.waitUntil { phone?.isShown == true })
        // Settles once more after the phone field shows, so queued main-looper work runs before
        // the number is typed.
        driver.settle()
        phone.setText("7400123789")
        next(driver, screen)
        assertTrue(driver.describe(screen), driver.waitUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val user = Stands.marketplace.store.userByEmail(email)!!
        assertEquals("Grace", user.firstName)
        assertEquals("7400123789", user.phone)
    }

    @Test
    fun knownEmailLogsInAndReturnsOk() {
        // The account, with a known password, is created before the driver starts.
        val user = newStandUser("secret123")
        val driver = AppDriver()
        val screen = open(driver)
        type(screen, R.id.questionEditTextEmail, user.email)
        next(driver, screen)
        assertTrue(driver.describe(screen), driver.waitUntil { screen.findViewById<EditText>(R.id.password)?.isShown == true })
        type(screen, R.id.password, "secret123")
        next(driver, screen)
        // Accepts the terms page if it appears after login.
        driver.acceptTermsIfAsked(screen)
        assertTrue(driver.describe(screen), driver.waitUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // After login, the user's id must be stored under "USER_ID" in the "HomerunCustomer"
        // preferences.
        assertEquals(user.userId, screen.getSharedPreferences("HomerunCustomer", 0).getString("USER_ID", null))
    }
}
