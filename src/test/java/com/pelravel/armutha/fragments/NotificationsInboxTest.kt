/*
 * Seeds the store with a job holding two quotes for a logged-in user. It checks that the tab shows
 * exactly two quote notifications and neither panel, and that tapping one opens NewQuoteActivity
 * with that quote's id. A second test checks the empty panel, and that its new-project button
 * leads to the home rows.
 */
package com.pelravel.armutha.fragments

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.quote.NewQuoteActivity
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.stubs.marketplace.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime

/** The notifications tab lists the user's notifications from the server alone, or its empty panel; a tap opens the chat of its quote. */
@RunWith(AndroidJUnit4::class)
class NotificationsInboxTest {
    @Test
    fun quoteNotificationOpensItsChat() {
        val driver = AppDriver()
        // A user without a password: the create-password panel must not cover a filled list.
        val user = driver.startLoggedIn { password = null }
        val store = Stands.marketplace.store
        // The result of the block's last addQuote becomes quote: the quote from the first pro, at
        // 100.0.
        val quote = synchronized(store) {
            val job = Job(store.newId(), user, store.services.values.first(), 1, LocalDateTime.now())
            store.jobs.add(job)
            store.addQuote(job, store.pros.last(), 90.0)
            store.addQuote(job, store.pros.first(), 100.0)
        }
        driver.tap("Notifications")
        // Exactly two notifications are expected, one for each quote added above.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().count { it.startsWith("New quote from") } == 2 })
        val panels = listOf(R.string.no_new_notification, R.string.create_password_upper_case).map { driver.current.getString(it) }
        assertTrue(driver.describe(), driver.visibleTexts().none { it in panels })
        val text = driver.visibleTexts().first { it.startsWith("New quote from ${synchronized(store) { store.proName(quote.pro) }}") }
        driver.tap(text)
        val chat = driver.followNext()
        assertTrue(chat is NewQuoteActivity)
        // The -1 default makes a missing extra fail the assertion.
        assertEquals(quote.id, chat.intent.getIntExtra("JOB_QUOTE_ID", -1))
    }

    @Test
    fun emptyInboxShowsNoNotificationAndNewJobGoesHome() {
        val driver = AppDriver()
        driver.startLoggedIn()
        driver.tap("Notifications")
        val empty = driver.current.getString(R.string.no_new_notification)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains(empty) })
        driver.tap("New project")
        // Cleaning is a service row of the home feed, so seeing its text shows that the tap
        // reached home.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Cleaning") })
    }
}
