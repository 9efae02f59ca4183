/*
 * Logs a user in through the profile tab, waits until the store holds a push device for that user,
 * and then confirms logout in the dialog. The test checks that the device record is gone and the
 * saved access token is empty. It also checks that the logged-out panel shows and covers the old
 * rows, and that the jobs tab asks for login.
 */
package com.pelravel.armutha.fragments

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.login.logInFromProfile
import com.pelravel.armutha.ui.login.newStandUser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Logging out from the profile tab's logout dialog. */
@RunWith(AndroidJUnit4::class)
class LogoutTest {
    @Test
    fun logoutUnregistersTheDeviceClearsTheSessionAndTabsShowLoggedOut() {
        val driver = AppDriver()
        // The user starts with the id of the store's current user terms already in signedTerms.
        val user = newStandUser("secret123") { signedTerms += Stands.marketplace.store.data.getAsJsonObject("terms").getAsJsonObject("user").get("id").asInt }
        val main = driver.logInFromProfile(user) as FragmentActivity
        val store = Stands.marketplace.store
        fun userDevices() = synchronized(store) { store.devices.filter { it.get("user_id")?.asString == user.userId } }
        // Logging in registered this device for the user's push messages.
        assertTrue(driver.waitUntil { userDevices().isNotEmpty() })

        assertTrue(driver.describe(main), driver.waitUntil { driver.visibleTexts(main).contains("Logout") })
        driver.tap("Logout", main)
        // The dialog is looked for among the child fragments of each top-level fragment; single()
        // fails unless exactly one dialog is open.
        fun dialogs() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogLogoutFragment>()
        dialogs().single().requireView().findViewById<View>(R.id.logoutButton).performClick()
        driver.settle()

        // If the wait times out, the failure message shows the last ten requests the store logged.
        assertTrue(synchronized(store) { store.requestLog.takeLast(10).toString() }, driver.waitUntil { userDevices().isEmpty() })
        val prefs = main.getSharedPreferences("HomerunCustomer", 0)
        assertTrue(prefs.getString("ACCESS_TOKEN", null).isNullOrEmpty())
        assertTrue(main.findViewById<View>(R.id.not_loggedin_login_tv).isShown)
        // The logged-out panel covers the old user's rows: a touch where "Logout" was reaches the panel, not the row.
        driver.visibleTexts(main)
        // If no Logout text view remains, find gives null and the touch is skipped. Otherwise a
        // down and an up event go to the row's centre in window coordinates. For example, a 1080
        // by 120 row at (0, 400) is touched at (540, 460).
        driver.find(main.window.decorView) { it is TextView && it.text.toString() == "Logout" }?.let { row ->
            val at = IntArray(2).also { row.getLocationInWindow(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + row.width / 2f, at[1] + row.height / 2f, 0))
            driver.settle()
        }
        // The touch must not have opened a new logout dialog.
        assertTrue(dialogs().isEmpty())
        driver.tap(main.getString(R.string.tab2_projects), main)
        assertTrue(driver.describe(main), driver.waitUntil { driver.visibleTexts(main).contains("Login") })
    }
}
