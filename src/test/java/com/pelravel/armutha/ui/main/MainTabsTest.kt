/*
 * Exercises the main screen's bottom navigation. The driver is a field, and JUnit makes a new
 * instance for each test, so no driver is shared between tests. Push intents come from a helper
 * that adds a fixed JSON extra and the tab number as a string.
 */
package com.pelravel.armutha.ui.main

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The main screen's tabs: the shown tab after a rotation, and a push that names a tab. */
@RunWith(AndroidJUnit4::class)
class MainTabsTest {
    private val driver = AppDriver()

    @Test
    fun rotationKeepsTheShownTabAndOneFragmentPerTab() {
        driver.startToMain()
        driver.tap(driver.current.getString(R.string.tab2_projects))
        val main = driver.recreate() as FragmentActivity
        // Four fragments in the container means recreation reused the restored tab fragments
        // instead of adding a second set.
        assertEquals(4, main.supportFragmentManager.fragments.count { it.id == R.id.container })
        assertEquals(R.id.action_item2, main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId)
        val texts = driver.visibleTexts()
        // The logged-out My jobs prompt shows and the home header does not, so the restored tab is
        // also the visible one.
        assertTrue(texts.toString(), texts.containsAll(listOf("Login", "Start new job")) && "Popular services" !in texts)
    }

    @Test
    fun pushOpenedFromAColdStartShowsItsTab() {
        driver.startToMain()
        // The push names tab 3: the fragment tagged 3 is shown and the home fragment tagged 1 is
        // hidden.
        val main = driver.start(push("3")) as FragmentActivity
        assertEquals(R.id.action_item3, main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId)
        assertFalse(main.supportFragmentManager.findFragmentByTag("3")!!.isHidden)
        assertTrue(main.supportFragmentManager.findFragmentByTag("1")!!.isHidden)
    }

    @Test
    fun pushWithATabOutsideTheMenuOpensHome() {
        driver.startToMain()
        // Tab 7 has no menu item, so the screen falls back to the home tab.
        val main = driver.start(push("7"))
        assertEquals(R.id.action_item1, main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Popular services") })
    }

    private fun push(tab: String) = Intent(driver.current, MainActivity::class.java)
        .putExtra("itbl", """{"campaignId":11,"templateId":12,"messageId":"m1"}""").putExtra("tab", tab)
}
