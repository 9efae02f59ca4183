/*
 * Logs in a user with a full address and opens Account info from the profile tab. It waits until
 * the form shows the stored first name, then replaces name, surname, email and phone and saves.
 * Once the screen finishes, the registered UserAccount object itself is checked. The result is
 * then delivered to the main activity so the tab shows the new full name.
 */
package com.pelravel.armutha.ui.userprofile

import android.app.Activity
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Profile → "Account info": the changed name, email and phone are saved on the server and show again in the profile. */
@RunWith(AndroidJUnit4::class)
class EditAccountTest {
    @Test
    fun editedDetailsAreSavedAndShowAgain() {
        val driver = AppDriver()
        // The setup lambda runs on the new account before it is stored, giving it a country code,
        // location ids and an address.
        val user = driver.startLoggedIn {
            countryCode = "44"; stateId = 100; cityId = 10001; districtId = 1000101; address = "1 Test Road"
        }
        val main = driver.current
        driver.tap("Profile")
        assertTrue(driver.waitUntil { driver.visibleTexts().contains("Account info") })
        driver.tap("Account info")
        val info = driver.followNext()
        assertTrue(info is ProfileInfoActivity)
        fun field(id: Int) = driver.find(info.window.decorView) { it.id == id } as EditText
        // Checking for null before field() casts avoids an exception while the form is still
        // loading; visibleTexts runs first to lay out the window.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts(); driver.find(info.window.decorView) { it.id == R.id.nameEditText } != null && field(R.id.nameEditText).text.toString() == "Ada" })
        // nanoTime keeps the email unique among accounts in the shared store.
        val email = "g${System.nanoTime()}@example.com"
        field(R.id.nameEditText).setText("Grace")
        field(R.id.surnameEditText).setText("Hopper")
        field(R.id.emailEditText).setText(email)
        field(R.id.phoneNumberEditText).setText("7400123456")
        driver.settle()
        driver.tap(info.getString(R.string.save_upper_case))
        assertTrue(driver.describe(), driver.waitUntil { info.isFinishing })
        // These read the same object the test registered, so the server must have changed it in
        // place.
        assertEquals("Grace", user.firstName)
        assertEquals("Hopper", user.lastName)
        assertEquals(email, user.email)
        assertEquals("7400123456", user.phone)

        driver.finishTop()
        shadowOf(main).receiveResult(info.intent, Activity.RESULT_OK, null)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().any { it.contains("Grace Hopper") } })
    }
}
