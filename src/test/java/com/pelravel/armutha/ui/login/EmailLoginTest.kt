package com.pelravel.armutha.ui.login

import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** Email login from the profile tab's login prompt, against the marketplace stand-in. */
@RunWith(AndroidJUnit4::class)
class EmailLoginTest {

    private fun newUser(password: String): UserAccount {
        val store = Stands.marketplace.store
        val user = UserAccount(store.newId().toString(), "login${System.nanoTime()}@example.com", 2)
        user.password = password
        user.firstName = "Ada"; user.lastName = "Lovelace"
        user.phone = "7700900123"; user.countryCode = "44"; user.phoneVerified = true
        store.users[user.userId] = user
        return user
    }

    /** launch → country → main → Profile tab → its login prompt → LoginActivity. */
    private fun openLogin(driver: AppDriver): LoginActivity {
        driver.launch()
        driver.followNext()
        driver.tap("United Kingdom")
        driver.tap(driver.current.getString(R.string.lets_go_button))
        assertTrue(driver.followNext() is MainActivity)
        driver.settle()
        driver.tap("Profile")
        driver.current.findViewById<android.view.View>(R.id.not_loggedin_login_tv).performClick()
        val login = driver.followNext()
        assertTrue(login is LoginActivity)
        return login as LoginActivity
    }

    private fun submit(driver: AppDriver, login: LoginActivity, email: String, password: String) {
        login.findViewById<EditText>(R.id.emailAutoCompleteTv).setText(email)
        login.findViewById<EditText>(R.id.passwordEt).setText(password)
        login.findViewById<android.view.View>(R.id.loginBtn).performClick()
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStays() {
        Stands.startAll()
        val user = newUser("secret123")
        val driver = AppDriver()
        val login = openLogin(driver)
        submit(driver, login, user.email, "wrong-pass")
        assertTrue(driver.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(login.getString(R.string.error_incorrect_password_or_username), ShadowToast.getTextOfLatestToast())
        assertTrue(!login.isFinishing)
    }
}
