/*
 * Each test logs in with a job, opens the My jobs tab and waits for its card. It then triggers the
 * card's actions and checks the intent the main activity recorded for each, including the job's
 * JOB_ID. option() reaches the menu entries by clicking the card's three-dots button and tapping
 * the entry's text.
 */
package com.pelravel.armutha.ui.dashboard

import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.cancelJob.CancelJobActivity
import com.pelravel.armutha.ui.jobdetail.BasicJobDetailActivity
import com.pelravel.armutha.ui.quotelist.QuoteListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A logged-in user's My jobs tab lists their jobs from the server with their state; a card's actions open their screens. */
@RunWith(AndroidJUnit4::class)
class ActiveJobsTest {
    @Test
    fun jobWithQuotesShowsItsStateAndActions() {
        val driver = AppDriver()
        val job = driver.startWithJob()
        val store = Stands.marketplace.store
        // Quotes from pros 202 and 203 are added under the store's lock, before the tab is opened.
        synchronized(store) {
            store.addQuote(job, store.pro(202), 1500.0)
            store.addQuote(job, store.pro(203), 1400.0)
        }
        val main = driver.current
        driver.tap(main.getString(R.string.tab2_projects))
        assertTrue(driver.describe(), driver.waitUntil {
            driver.visibleTexts().containsAll(listOf("House Painting", main.getString(R.string.quote_received)))
        })
        // The no-jobs panel of this list stays hidden under a filled list.
        val row = driver.find(main.window.decorView) { it is TextView && it.text.toString() == "House Painting" }
        // Walks up from the card's title through its parents until one holds a no_jobs view;
        // firstNotNullOf throws if none does.
        assertFalse(generateSequence(row) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.no_jobs) }.isShown)

        // Each call consumes one recorded intent, so the three checks below never see each other's
        // screens.
        fun assertOpens(screen: Class<*>, action: () -> Unit) {
            action()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            assertEquals(job.jobId, started.getIntExtra("JOB_ID", 0))
        }
        // tap() settles after the click, so the started intent is recorded by the time assertOpens
        // reads it.
        assertOpens(QuoteListActivity::class.java) { driver.tap(main.getString(R.string.see_quotes_upper)) }
        assertOpens(BasicJobDetailActivity::class.java) { option(driver, R.string.job_option_see_details) }
        assertOpens(CancelJobActivity::class.java) { option(driver, R.string.job_option_cancel_job) }
    }

    @Test
    fun bookingWithoutAProOpensItsDetails() {
        val driver = AppDriver()
        val job = driver.startWithJob(businessModel = 2)
        val main = driver.current
        driver.tap(main.getString(R.string.tab2_projects))
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("House Painting") })
        option(driver, R.string.job_option_see_details)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BasicJobDetailActivity::class.java.name, started.component!!.className)
        assertEquals(job.jobId, started.getIntExtra("JOB_ID", 0))
        // The default is true, so this holds only when the extra is present and false.
        assertFalse(started.getBooleanExtra("BM2_IS_PRO_ASSIGNED", true))
    }

    /** Opens the card's options and taps [text], as a user would. */
    private fun option(driver: AppDriver, text: Int) {
        val main = driver.current
        // The button is found by id rather than by text, and the first visible match in tree order
        // is clicked.
        driver.find(main.window.decorView) { it.id == R.id.threeDotsButton }!!.performClick()
        driver.visibleTexts() // lays the opened options out
        driver.tap(main.getString(text))
    }
}
