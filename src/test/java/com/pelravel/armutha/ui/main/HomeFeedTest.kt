/*
 * Opens the main screen once logged out and once logged in with a seeded pro team, taps a feed
 * entry, and checks which screen starts and which id extra it carries.
 */
package com.pelravel.armutha.ui.main

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.profile.NewProfileActivity
import com.pelravel.armutha.ui.servicedetail.ServiceDetailsActivity
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The home feed: suggested services and service rows from the server; a row opens the service detail (the search bar is covered by SearchServiceTest); a team card opens the pro's profile. */
@RunWith(AndroidJUnit4::class)
class HomeFeedTest {
    @Test
    fun homeFeedShowsRowsAndOpensDetail() {
        val driver = AppDriver()
        driver.startToMain()
        // Popular services is waited for as the sign that the server's rows have loaded; the other
        // headers are checked after it.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Popular services") })
        assertTrue(driver.visibleTexts().containsAll(listOf("Suggested for you", "Popular services", "Cleaning")))

        driver.tap("Cleaning")
        val detail = driver.followNext()
        assertTrue(detail is ServiceDetailsActivity)
        // The Cleaning row belongs to service 101, which the detail screen receives as its id.
        assertEquals(101, detail.intent.getIntExtra("SERVICE_ID", 0))
    }

    @Test
    fun proTeamCardOpensTheProsProfile() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        // The team is written into the store before launch, so the feed's first load already
        // includes pro 201, who shows as Ayşe.
        Stands.marketplace.store.proTeam[user.userId] = mutableListOf(201)
        driver.launch()
        driver.followNext()
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Ayşe") })

        driver.tap("Ayşe")
        val profile = driver.followNext()
        assertTrue(profile is NewProfileActivity)
        // The card passes the pro's profile id, not a user id.
        assertEquals(201, profile.intent.getIntExtra("PROFILE_ID", 0))
    }
}
