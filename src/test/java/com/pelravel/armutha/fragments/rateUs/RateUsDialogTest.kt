/*
 * Both tests first call openJobsTabWithRateUsFlag, which logs in, sets the preference flag, opens
 * the jobs tab and fails unless the rate-us question shows up within the driver's wait. The "no"
 * test then types straight into the dialog fragment and polls the marketplace store for a matching
 * record. The "yes" test only reads the intent the activity asked to start.
 */
package com.pelravel.armutha.fragments.rateUs

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** After a good review the jobs tab asks the user to rate the app: "yes" opens the store page, "no" sends their comment. */
@RunWith(AndroidJUnit4::class)
class RateUsDialogTest {
    private fun openJobsTabWithRateUsFlag(driver: AppDriver) {
        driver.startLoggedIn()
        // commit() writes synchronously, so the flag is in place before the tab tap below.
        driver.current.getSharedPreferences("HomerunCustomer", 0).edit().putBoolean("SHOW_RATE_US_DIALOG_KEY", true).commit()
        driver.tap(driver.current.getString(R.string.tab2_projects))
        val question = driver.current.getString(R.string.like_armut_question)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains(question) })
    }

    @Test
    fun noSendsTheCommentToTheServer() {
        val driver = AppDriver()
        openJobsTabWithRateUsFlag(driver)
        driver.tapInDialog(driver.current.getString(R.string.no))
        // nanoTime makes the text unique, so a record left in the JVM-wide store by another test
        // cannot satisfy the check.
        val comment = "Too many notifications ${System.nanoTime()}"
        val dialog = (driver.current as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag("rateUsDialogFragment") as DialogRateUsFragment
        dialog.negativeAddonEditText.setText(comment)
        driver.tapInDialog("Send")
        val store = Stands.marketplace.store
        // The store is locked while it is read, as the server's threads add records to it.
        assertTrue(driver.waitUntil { synchronized(store) { store.received.any { it.first == "app-review" && it.second.toString().contains(comment) } } })
    }

    @Test
    fun yesTwiceOpensTheStorePage() {
        val driver = AppDriver()
        openJobsTabWithRateUsFlag(driver)
        driver.tapInDialog(driver.current.getString(R.string.yes))
        driver.tapInDialog(driver.current.getString(R.string.of_course_upper_case))
        // nextStartedActivity returns the recorded intent without launching it.
        val store = shadowOf(driver.current).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${driver.current.packageName}", store.dataString)
    }
}
