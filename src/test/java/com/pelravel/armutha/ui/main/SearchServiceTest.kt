/*
 * Opens the search screen from the main screen's search bar and drives its SearchView directly
 * with setQuery, without submitting. A ViewSwitcher shows child 0 when a query has no hits and
 * child 1 for the hit list, and the tests read that child along with the visible texts. Picks are
 * checked by the screen they start. They are also checked after the search screen is started
 * again, through the recent searches block and the shared preference that holds it.
 */
package com.pelravel.armutha.ui.main

import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.SearchView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.prolist.ProListActivity
import com.pelravel.armutha.ui.questions.QuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Search: typed words show matching services from the Algolia stand-in; picks open their flow and are kept as recent searches. */
@RunWith(AndroidJUnit4::class)
class SearchServiceTest {
    private fun openSearch(driver: AppDriver): android.app.Activity {
        val main = driver.startToMain()
        main.findViewById<View>(R.id.searchBarParentLayout).performClick()
        return driver.followNext()
    }

    @Test
    fun typingAWordShowsMatchingServices() {
        val driver = AppDriver()
        val search = openSearch(driver)
        val searchView = search.findViewById<SearchView>(R.id.searchView)
        val switcher = search.findViewById<ViewSwitcher>(R.id.searchViewSwitcher)

        searchView.setQuery("clean", false)
        // clean matches Cleaning, so the switcher turns to the hits child.
        assertTrue(driver.describe(), driver.waitUntil { switcher.displayedChild == 1 && driver.visibleTexts().contains("Cleaning") })
        val hit = driver.find(search.findViewById(R.id.hits)) { it is TextView && it.text.toString() == "Cleaning" } as TextView
        // The hit must carry exactly one bold span; it covers the typed part, so for clean the
        // bold text is Clean, with the service's own capital letter.
        val bold = (hit.text as Spanned).getSpans(0, hit.text.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals("Clean", hit.text.subSequence((hit.text as Spanned).getSpanStart(bold), (hit.text as Spanned).getSpanEnd(bold)).toString())

        searchView.setQuery("zzzqqq", false)
        // A query with no hits turns the switcher back to child 0.
        assertTrue(driver.waitUntil { switcher.displayedChild == 0 })
        assertEquals(0, switcher.displayedChild)
    }

    @Test
    fun picksOpenTheirFlowAndAreKeptAsRecentSearches() {
        val driver = AppDriver()
        val search = openSearch(driver)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().containsAll(listOf("Popular searches", "Home Cleaning", "House Painting")) })
        // A fresh search screen has no recent searches yet.
        assertTrue(driver.visibleTexts().none { it == "Recent searches" })

        search.findViewById<SearchView>(R.id.searchView).setQuery("tutor", false)
        assertTrue(driver.waitUntil { driver.visibleTexts().contains("Tutoring") })
        driver.tap("Tutoring")
        val proList = driver.followNext()
        assertTrue(proList is ProListActivity)
        // Tutoring, service 104, starts the pro list rather than the question flow.
        assertEquals(104, proList.intent.getIntExtra("SERVICE_ID", 0))

        driver.finishAll()
        // The search screen is started anew so that it reads the recent searches saved by the
        // earlier pick.
        val again = driver.start(Intent(search, SearchServiceAlgoliaActivity::class.java))
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().containsAll(listOf("Recent searches", "Tutoring", "Home Cleaning")) })
        driver.tap("Home Cleaning")
        assertTrue(driver.followNext() is QuestionActivity)

        // The clear control inside the recent searches block empties both the shown list and its
        // stored value.
        again.findViewById<View>(R.id.recent_searches_parent_layout).findViewById<View>(R.id.xTv).performClick()
        driver.settle()
        assertTrue(driver.describe(again), driver.visibleTexts(again).none { it == "Recent searches" || it == "Tutoring" })
        // The stored value is read with a null default and turned into an empty string, so the
        // check passes whether the key was emptied or removed.
        assertEquals("", again.getSharedPreferences("HomerunCustomer", 0).getString("RECENT_SEARCHES", null).orEmpty())
    }
}
