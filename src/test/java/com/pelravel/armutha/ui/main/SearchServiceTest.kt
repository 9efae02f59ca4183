package com.pelravel.armutha.ui.main

import android.widget.ViewSwitcher
import androidx.appcompat.widget.SearchView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Typing a word in search shows the matching services from the Algolia stand-in; no match shows none. */
@RunWith(AndroidJUnit4::class)
class SearchServiceTest {
    @Test
    fun typingAWordShowsMatchingServices() {
        Stands.startAll()
        val driver = AppDriver()
        driver.launch()
        driver.followNext()
        driver.tap("United Kingdom")
        driver.tap(driver.current.getString(R.string.lets_go_button))
        val main = driver.followNext()
        driver.waitUntil { driver.visibleTexts().contains("Popular services") }
        main.findViewById<android.view.View>(R.id.searchBarParentLayout).performClick()
        val search = driver.followNext()
        val searchView = search.findViewById<SearchView>(R.id.searchView)
        val switcher = search.findViewById<ViewSwitcher>(R.id.searchViewSwitcher)

        searchView.setQuery("clean", false)
        assertTrue(driver.describe(), driver.waitUntil { switcher.displayedChild == 1 && driver.visibleTexts().any { it.contains("Cleaning") } })

        searchView.setQuery("zzzqqq", false)
        assertTrue(driver.waitUntil { switcher.displayedChild == 0 })
        assertEquals(0, switcher.displayedChild)
    }
}
