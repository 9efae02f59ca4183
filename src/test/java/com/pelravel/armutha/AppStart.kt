package com.pelravel.armutha

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start command (see README): runs the app under Robolectric from the manifest's launcher
 * intent, with the stand-in servers started first, as a new user would, and prints each screen
 * it reaches. Its name does not end in Test, so `mvn test` runs it only when asked for.
 */
@RunWith(AndroidJUnit4::class)
class AppStart {
    @Test
    fun start() {
        Stands.startAll()
        println("Stand-ins: marketplace ${Stands.marketplace.baseUrl}, PubNub ${Stands.pubNub.origin}, Algolia ${Stands.algolia.host}")
        val driver = AppDriver()
        driver.launch()
        println(driver.describe())
        driver.followNext()
        println(driver.describe())
        val country = System.getProperty("country", "United Kingdom")
        driver.tap(country)
        driver.tap(driver.current.getString(R.string.lets_go_button))
        driver.followNext()
        driver.settle()
        println(driver.describe())
        driver.finishAll()
        println("Second start:")
        driver.launch()
        println(driver.describe())
        driver.followNext()
        driver.settle()
        println(driver.describe())
    }
}
