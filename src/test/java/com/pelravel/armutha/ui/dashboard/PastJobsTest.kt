/*
 * Seeds the marketplace store under its lock with finished jobs for a logged-in user, then walks
 * the past jobs list inside the My jobs tab. The first test follows screens forward from the list
 * into a job's detail and a quote's messages, closing the unanswered job's screen in between. The
 * second stops the server and restarts it on the same port, so one page request fails and a later
 * one succeeds. Both tests read the list through visible texts, so rows are found by the service
 * names of their jobs.
 */
package com.pelravel.armutha.ui.dashboard

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.jobdetail.OldJobsDetailActivity
import com.pelravel.armutha.ui.jobdetail.OldJobsMessagesActivity
import com.pelravel.stubs.marketplace.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import java.net.URI
import java.time.LocalDateTime

/**
 * The past tab lists finished jobs, one row each; a job opens its detail with its quotes, and a quote opens its messages.
 * A job whose day passed without a quote reads "No quote received"; only a reviewed job shows the rating block.
 * Ten jobs make a page; the next page loads when the list is scrolled to its end.
 */
@RunWith(AndroidJUnit4::class)
class PastJobsTest {
    @Test
    fun pastJobOpensItsQuotesAndMessages() {
        val driver = AppDriver()
        val job = driver.startWithJob()
        val store = Stands.marketplace.store
        // The store is shared with the server thread, so edits are made while holding its monitor,
        // as startWithJob does.
        synchronized(store) {
            store.addQuote(job, store.pro(203), 1400.0)
            store.addQuote(job, store.pro(202), 1500.0)
            // Cancelling the painting job makes it past; the service 101 job is past because its
            // appointment was three days ago, and it has no quotes.
            job.cancelled = LocalDateTime.now()
            store.jobs.add(Job(store.newId(), job.user, store.services.getValue(101), 1, LocalDateTime.now().minusDays(9))
                .apply { appointmentStart = LocalDateTime.now().minusDays(3) })
        }
        driver.tap(driver.current.getString(R.string.tab2_projects))
        driver.tap(driver.current.getString(R.string.past_jobs_tab))
        // Both rows must be shown before tapping, because tap looks the text up on the current
        // screen.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().containsAll(listOf("House Painting", "Home Cleaning")) })

        driver.tap("Home Cleaning")
        val unanswered = driver.followNext()
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains(unanswered.getString(R.string.no_quote_received)) })
        // Closing the unanswered job's screen returns to the list for the next tap.
        driver.finishTop()

        driver.tap("House Painting")
        val detail = driver.followNext()
        assertEquals(OldJobsDetailActivity::class.java, detail.javaClass)
        // The two quotes come from pros 203 and 202; no review was added, so the rating block
        // stays hidden.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().containsAll(listOf("Emma Clark", "Can Demir")) })
        assertFalse(detail.findViewById<View>(R.id.ratesContainer).isShown)

        driver.tap("Can Demir")
        val messages = driver.followNext()
        assertEquals(OldJobsMessagesActivity::class.java, messages.javaClass)
        // Pro 202 quoted 1500, so its message thread opens with text naming that price.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().any { it.startsWith("Hello, I can do this for 1500") } })
    }

    @Test
    fun laterPageThatFailedLoadsOnTheNextScroll() {
        val driver = AppDriver()
        val job = driver.startWithJob()
        val store = Stands.marketplace.store
        synchronized(store) {
            job.cancelled = LocalDateTime.now()
            // Eleven cancelled jobs exceed the ten-job page, so one job is only fetched when the
            // list is scrolled to its end.
            repeat(10) { store.jobs.add(Job(store.newId(), job.user, store.services.getValue(101), 1, LocalDateTime.now()).apply { cancelled = LocalDateTime.now() }) }
        }
        driver.tap(driver.current.getString(R.string.tab2_projects))
        driver.tap(driver.current.getString(R.string.past_jobs_tab))
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Home Cleaning") })
        val jobs = (driver.current as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<OldJobsFragment>().single().requireView().findViewById<RecyclerView>(R.id.jobsRv)
        // The port is kept so the restarted server listens where the app's client still points.
        val port = URI(Stands.marketplace.baseUrl).port

        Stands.marketplace.stop() // page 2, which holds the painting job, fails
        // A scroll far larger than the list reaches its end and asks for the next page.
        jobs.smoothScrollBy(0, 100_000)
        assertTrue(driver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The error dialog is dismissed before retrying, so the next scroll acts on the list.
        ShadowDialog.getLatestDialog().dismiss()
        Stands.marketplace.start(port)
        jobs.smoothScrollBy(0, 100_000)
        // Seeing the painting job after the second scroll shows that the failed page was requested
        // again.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("House Painting") })
    }
}
