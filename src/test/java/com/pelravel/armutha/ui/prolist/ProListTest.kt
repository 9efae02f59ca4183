/*
 * Starts the app with Türkiye as the country, then opens the pro list straight from an intent and
 * checks its rows and its filter sheet. openList waits until the adapter has rows, so each test
 * begins with the list of the area already loaded. The filter test changes the area in the sheet's
 * spinner and picks a Level answer, then checks that the list shrinks to one pro once the sheet's
 * positive button is pressed.
 */
package com.pelravel.armutha.ui.prolist

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.proprofile.ProProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The pro list of a browse-and-contact service: the pros of the user's area, the filter sheet and its area picker. */
@RunWith(AndroidJUnit4::class)
class ProListTest {

    /** Starts the app in Türkiye (predicted area İstanbul) and opens the list as the search screen does for tutoring. */
    private fun openList(driver: AppDriver): FragmentActivity {
        driver.startToMain("Türkiye")
        // These extras match what the search screen sends for tutoring: service 104 and its name.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProListActivity::class.java)
            .putExtra("SERVICE_ID", 104).putExtra("SERVICE_NAME", "Tutoring")
        val list = driver.start(intent) as FragmentActivity
        // The wait's result is not asserted; a list that never fills is caught by the count checks
        // in the tests.
        driver.waitUntil { (list.findViewById<RecyclerView>(R.id.proListRecyclerView).adapter?.itemCount ?: 0) > 0 }
        return list
    }

    @Test
    fun listShowsProsOfTheAreaAndARowOpensTheProfile() {
        val driver = AppDriver()
        val list = openList(driver)
        val rows = list.findViewById<RecyclerView>(R.id.proListRecyclerView)
        // Two tutoring pros are listed for İstanbul.
        assertEquals(2, rows.adapter!!.itemCount)
        assertTrue(driver.describe(), driver.visibleTexts().containsAll(listOf("Tutoring", "Clark Tutoring & Photo", "550 TL")))
        // Each row fills the screen: the second pro is one scroll down.
        rows.scrollToPosition(1)
        driver.settle()
        assertTrue(driver.describe(), driver.visibleTexts().containsAll(listOf("Öz Tutoring", "Kadıköy, İstanbul")))

        driver.tap("Öz Tutoring")
        // The row tap is not followed, so the extras can be read straight from the intent: profile
        // 204, price 450.0 and service 104.
        val profile = shadowOf(list).nextStartedActivity
        assertEquals(ProProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(204, profile.getIntExtra("PROFILE_ID", 0))
        // A delta of 0.0 asks for an exact match, which works because 450.0 is represented exactly
        // as a double.
        assertEquals(450.0, profile.getDoubleExtra("PRICE", 0.0), 0.0)
        assertEquals(104, profile.getIntExtra("SERVICE_ID", 0))
    }

    @Test
    fun filterSheetAreaPickerAndAnswersNarrowTheList() {
        val driver = AppDriver()
        val list = openList(driver)

        list.findViewById<View>(R.id.actionButton).performClick()
        driver.settle()
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().containsAll(listOf("İstanbul", "Level")) })

        // single() requires the filter sheet to be the only dialog fragment on the list screen.
        val sheet = list.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        sheet.dialog!!.findViewById<View>(R.id.areaLevel1Spinner).performClick()
        driver.settle()
        // The spinner's popup lists the other areas; Ankara must be shown before it can be picked.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Ankara") })
        driver.tapInDialog("Ankara", list)
        driver.tapInDialog("High school", list)
        // The spinner keeps Ankara after the Level answer is picked.
        assertTrue(driver.describe(), driver.visibleTexts().contains("Ankara"))

        sheet.dialog!!.findViewById<View>(R.id.positiveBtn).performClick()
        driver.settle()
        val rows = list.findViewById<RecyclerView>(R.id.proListRecyclerView)
        // With Ankara and High school applied, one pro remains.
        assertTrue(driver.describe(), driver.waitUntil { rows.adapter!!.itemCount == 1 })
        val texts = driver.visibleTexts()
        assertTrue(texts.toString(), texts.contains("Clark Tutoring & Photo"))
        assertTrue(texts.toString(), texts.contains("1"))
    }
}
