/*
 * Starts all servers, clears the active network in Robolectric's ConnectivityManager shadow,
 * launches the app and waits for the no-connection title. The network is restored before the
 * dialog's positive button is clicked. The retried routing therefore finds a connection and must
 * open country selection.
 */
package com.pelravel.armutha.ui.splash

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.countryselection.CountrySelectionActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** With no network the splash shows the no-connection dialog; its button re-runs the routing. */
@RunWith(AndroidJUnit4::class)
class NoConnectionRetryTest {
    @Test
    fun noNetworkShowsDialogAndRetryRoutes() {
        Stands.startAll()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The current network info is saved before the next line clears it, so the same object can
        // be put back later.
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        cm.setActiveNetworkInfo(null)
        val driver = AppDriver()
        val splash = driver.launch()
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains(app.getString(R.string.no_connection_title)) })

        cm.setActiveNetworkInfo(network)
        // single() asserts the splash holds exactly one dialog fragment; its dialog is cast to the
        // framework AlertDialog to reach the positive button.
        val dialog = (splash as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(driver.followNext() is CountrySelectionActivity)
    }
}
