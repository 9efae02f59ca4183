/*
 * Opens the change-password screen from the profile tab, fills its three fields and presses
 * update. It then checks both the user stored on the server and the screen. openUpdatePassword
 * returns the logged-in user together with the screen, so each test can read user.password
 * afterwards. startLoggedIn sets that password to secret1, which the tests pass as the old one.
 */
package com.pelravel.armutha.ui.userprofile

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** Changing the password from the profile tab. */
@RunWith(AndroidJUnit4::class)
class UpdatePasswordTest {

    private fun openUpdatePassword(driver: AppDriver): Pair<UserAccount, UpdatePasswordActivity> {
        val user = driver.startLoggedIn()
        val main = driver.current
        driver.tap("Profile")
        // The texts are read from main, the activity that holds the tab.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts(main).contains("Change password") })
        driver.tap("Change password", main)
        val screen = driver.followNext()
        assertTrue(screen is UpdatePasswordActivity)
        // as binds tighter than the infix to, so this pairs the user with the cast screen.
        return user to screen as UpdatePasswordActivity
    }

    private fun fill(driver: AppDriver, screen: UpdatePasswordActivity, old: String, new: String, repeat: String) {
        screen.findViewById<EditText>(R.id.oldPasswordEditText).setText(old)
        screen.findViewById<EditText>(R.id.newPasswordEditText).setText(new)
        screen.findViewById<EditText>(R.id.newPasswordRepeatEditText).setText(repeat)
        screen.findViewById<View>(R.id.updatePasswordButton).performClick()
        // Settling lets the click's validation or request run before the test checks the result.
        driver.settle()
    }

    @Test
    fun serverStoresTheNewPasswordAndTheScreenCloses() {
        val driver = AppDriver()
        val (user, screen) = openUpdatePassword(driver)
        fill(driver, screen, "secret1", "changed99", "changed99")
        assertTrue(driver.waitUntil { screen.isFinishing })
        assertEquals("changed99", user.password)
        // A successful update also shows the password_updated_successfully toast.
        assertEquals(screen.getString(R.string.password_updated_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mismatchedRepeatIsRefused() {
        val driver = AppDriver()
        val (user, screen) = openUpdatePassword(driver)
        fill(driver, screen, "secret1", "changed99", "changed98")
        val warning = screen.getString(R.string.password_not_equal)
        // A repeat of changed98 against a new password of changed99 must produce the
        // password_not_equal warning.
        assertTrue(driver.describe(screen), driver.waitUntil { driver.visibleTexts(screen).contains(warning) })
        // The stored password stays unchanged, so the mismatch is refused before it reaches the
        // server.
        assertEquals("secret1", user.password)
    }
}
