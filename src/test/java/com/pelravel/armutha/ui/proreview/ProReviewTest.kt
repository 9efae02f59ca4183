/*
 * Runs the whole review path for a job with two quotes: choosing the pro who did the work, rating
 * and commenting, then opening the job among past jobs. Quotes are added to the marketplace store
 * under its lock, and the test later reads the store and the job's own fields to see what the app
 * sent. After sending, the MainActivity intent the review screen started is checked and then
 * really started to walk through the My jobs tab to the past job.
 */
package com.pelravel.armutha.ui.proreview

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.dashboard.startWithJob
import com.pelravel.armutha.ui.dashboard.type
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.proselectionreview.ProSelectionForReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The user picks the pro who did the job and rates them: the deal and the review reach the server. */
@RunWith(AndroidJUnit4::class)
class ProReviewTest {
    @Test
    fun chosenProIsHiredAndReviewed() {
        val driver = AppDriver()
        val job = driver.startWithJob()
        val store = Stands.marketplace.store
        // Both quotes are added inside one block holding the store's lock, as every store access
        // in these tests does; the pair gives other for pro 202 at 1500.0 and chosen for pro 203
        // at 1400.0.
        val (other, chosen) = synchronized(store) { store.addQuote(job, store.pro(202), 1500.0) to store.addQuote(job, store.pro(203), 1400.0) }
        val selection = driver.start(Intent(ApplicationProvider.getApplicationContext(), ProSelectionForReviewActivity::class.java)
            .putExtra("JOB_ID", job.jobId))
        // Tapping Emma Clark must pick the quote of pro 203, since only chosen is later expected
        // to have a deal.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Emma Clark") })
        driver.tap("Emma Clark")
        driver.tap(selection.getString(R.string.continueTextAllCaps))

        val review = driver.followNext()
        assertEquals(ProReviewActivity::class.java, review.javaClass)
        // Continuing before any star is set must be refused, so this check has to come before the
        // rating is given.
        driver.tap(review.getString(R.string.continueTextAllCaps))
        assertTrue("no stars is refused", driver.visibleTexts().contains(review.getString(R.string.required_field)))
        (driver.find(review.window.decorView) { it.id == R.id.proRatingBar } as RatingBar).rating = 5f
        driver.tap(review.getString(R.string.continueTextAllCaps))
        driver.type(R.id.writeCommentEt, "Neat and on time")
        driver.tap(review.getString(R.string.send_upper_case))

        // The wait on job.reviewed makes the store reads below see the state after the review has
        // been sent.
        assertTrue(driver.describe(), driver.waitUntil { job.reviewed })
        assertNotNull(chosen.dealId)
        // Only the picked pro gets a deal; the other quote's dealId stays null.
        assertNull(other.dealId)
        val posted = synchronized(store) { store.proReviews(chosen.pro).last() }
        assertEquals(job.jobId, posted.get("job_id").asInt)
        assertEquals(5, posted.get("rating").asInt)
        assertEquals("Neat and on time", posted.get("review").asString)

        val main = shadowOf(review).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // OPEN_TAB is compared with 2, against a 0 default if the extra were missing.
        assertEquals(2, main.getIntExtra("OPEN_TAB", 0))
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("HomerunCustomer", 0)
        // Sending the review also sets the flag in the HomerunCustomer preferences that asks for
        // the rate-us dialog.
        assertTrue(prefs.getBoolean("SHOW_RATE_US_DIALOG_KEY", false))

        // The job is now past and reviewed: its detail shows "Reviewed" and the user's review.
        driver.start(main)
        // The reviewed job is looked for under the projects tab and then its past jobs tab.
        driver.tap(review.getString(R.string.tab2_projects))
        driver.tap(review.getString(R.string.past_jobs_tab))
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("House Painting") })
        driver.tap("House Painting")
        val past = driver.followNext()
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().containsAll(listOf(past.getString(R.string.reviewed), "Neat and on time")) })
        // isShown requires the rates container and all its parents to be visible, not only present
        // in the layout.
        assertTrue(past.findViewById<View>(R.id.ratesContainer).isShown)
    }
}
