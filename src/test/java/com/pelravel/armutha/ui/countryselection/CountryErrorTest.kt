/*
 * The test starts the servers, points LOCATION_URL at a local port where nothing answers, launches
 * the app and waits for a dialog on the country screen. It then looks for two texts in that
 * dialog's window. The property is put back in finally, so later tests in the same JVM reach the
 * server again.
 */
package com.pelravel.armutha.ui.countryselection

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** With the marketplace API unreachable, the country screen shows its error dialog. */
@RunWith(AndroidJUnit4::class)
class CountryErrorTest {
    @Test
    fun serverDownShowsErrorDialog() {
        // startAll runs first, so the saved value is the one the server setup left.
        Stands.startAll()
        val locationUrl = System.getProperty("LOCATION_URL")
        System.setProperty("LOCATION_URL", "http://127.0.0.1:1/location/")
        try {
            val driver = AppDriver()
            driver.launch()
            assertTrue(driver.followNext() is CountrySelectionActivity)
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            assertTrue(driver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
            val texts = driver.visibleTexts(driver.current).toMutableList()
            // The latest dialog's own window is searched; the collected texts only serve as the
            // failure message.
            val root = ShadowDialog.getLatestDialog().window!!.decorView
            // The dialog says that the page could not be loaded, not that a country must be chosen.
            listOf(R.string.information, R.string.page_can_not_be_loaded).forEach { text ->
                assertTrue(texts.toString(), driver.find(root) { v -> (v as? android.widget.TextView)?.text?.toString() == app.getString(text) } != null)
            }
        } finally {
            System.setProperty("LOCATION_URL", locationUrl)
        }
    }
}
