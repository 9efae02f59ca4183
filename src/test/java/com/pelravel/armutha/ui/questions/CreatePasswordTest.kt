/*
 * Checks the create-password screen reached from the My jobs tab by a logged-in user whose
 * password is null. openCreatePassword waits for the prompt, taps it and returns both the user and
 * the screen; submit sets the text, clicks create and settles. Success and refusal are judged on
 * the user account's password field and on the visible warning.
 */
package com.pelravel.armutha.ui.questions

import android.view.View
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Creating a password from the My jobs tab's prompt, for a user who has none yet. */
@RunWith(AndroidJUnit4::class)
class CreatePasswordTest {

    private fun openCreatePassword(driver: AppDriver): Pair<UserAccount, CreatePasswordActivity> {
        // The null password is what the prompt on the My jobs tab is for.
        val user = driver.startLoggedIn { password = null }
        driver.tap(driver.current.getString(R.string.tab2_projects))
        val main = driver.current
        val create = main.getString(R.string.create_password_upper_case)
        // The prompt shows only after the tab has loaded, so the tap waits for its text.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts(main).contains(create) })
        driver.tap(create, main)
        val screen = driver.followNext()
        assertTrue(screen is CreatePasswordActivity)
        return user to screen as CreatePasswordActivity
    }

    private fun submit(driver: AppDriver, screen: CreatePasswordActivity, password: String) {
        screen.findViewById<EditText>(R.id.enterPasswordEditText).setText(password)
        screen.findViewById<View>(R.id.createPasswordButton).performClick()
        driver.settle()
    }

    @Test
    fun serverStoresTheNewPasswordAndMainFollows() {
        val driver = AppDriver()
        val (user, screen) = openCreatePassword(driver)
        submit(driver, screen, "newpass1")
        // The account's password changes once the server stores it; only after that is the next
        // screen followed.
        assertTrue(driver.waitUntil { user.password == "newpass1" })
        assertTrue(driver.followNext() is MainActivity)
    }

    @Test
    fun tooShortPasswordIsRefused() {
        val driver = AppDriver()
        val (user, screen) = openCreatePassword(driver)
        // Seven characters counting the spaces, five without: the test expects a refusal, so the
        // surrounding spaces must not make it long enough.
        submit(driver, screen, " abcde ")
        val warning = screen.getString(R.string.please_enter_valid_password)
        assertTrue(driver.describe(screen), driver.waitUntil { driver.visibleTexts(screen).contains(warning) })
        // A refused password must not reach the account.
        assertNull(user.password)
    }
}
