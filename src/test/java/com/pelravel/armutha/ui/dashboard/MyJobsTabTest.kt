package com.pelravel.armutha.ui.dashboard

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The My jobs tab of a user who is not logged in asks them to log in or start a new job. */
@RunWith(AndroidJUnit4::class)
class MyJobsTabTest {
    @Test
    fun loggedOutUserIsAskedToLogIn() {
        val driver = AppDriver()
        assertTrue(driver.startToMain() is MainActivity)

        driver.tap(driver.current.getString(R.string.tab2_projects))
        driver.settle()
        val texts = driver.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Login", "Start new job")))
    }
}
