package com.pelravel.armutha

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.countryselection.CountrySelectionActivity
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A new user's first start: splash, country choice, then the main screen with the home feed. */
@RunWith(AndroidJUnit4::class)
class StartTest {
    @Test
    fun newUserChoosesCountryAndReachesHomeFeed() {
        Stands.startAll()
        val driver = AppDriver()
        assertTrue(driver.launch() is SplashActivity)

        val countries = driver.followNext()
        assertTrue(countries is CountrySelectionActivity)
        assertTrue(driver.visibleTexts().containsAll(listOf("Türkiye", "United Kingdom")))

        driver.tap("United Kingdom")
        driver.tap(countries.getString(R.string.lets_go_button))
        assertTrue(driver.followNext() is MainActivity)
        driver.settle()
        val home = driver.visibleTexts()
        // The service rows come from the stand-in's seed data; the four tabs are there.
        assertTrue(home.toString(), home.containsAll(listOf("Cleaning", "Home", "My jobs", "Notifications", "Profile")))
        assertEquals("en", countries.getSharedPreferences("HomerunCustomer", 0).getString("LANGUAGE_CODE", null))
    }
}
