/*
 * openLateCancel prepares a business-model-2 booking that starts in an hour, with pro 202's quote
 * as the deal. It opens the booking's detail, taps cancel and waits until the fee text shows; both
 * tests start from that state. cancelFor then picks a reason and taps cancel inside the dialogs,
 * returning the intent the detail recorded, or null when nothing was started. A reason that opens
 * another screen leaves the job uncancelled, so the first test can try a second reason afterwards.
 */
package com.pelravel.armutha.ui.cancelJob

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.dashboard.ChangeReservationDateActivity
import com.pelravel.armutha.ui.dashboard.startWithJob
import com.pelravel.armutha.ui.jobdetail.BasicJobDetailActivity
import com.pelravel.armutha.ui.proselectionreview.ProSelectionForReviewActivity
import com.pelravel.stubs.marketplace.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.ZoneOffset

/** Cancelling a booking from its detail: the late fee comes from the server, the date reason goes to rescheduling, the chosen-pro reason to the pro selection, another reason cancels it. */
@RunWith(AndroidJUnit4::class)
class CancelReservationTest {
    /** Opens the detail of a booking with a hired pro that starts in an hour, taps cancel and waits for the late fee. */
    private fun openLateCancel(driver: AppDriver): Pair<Job, FragmentActivity> {
        val job = driver.startWithJob(businessModel = 2)
        val store = Stands.marketplace.store
        // Both changes happen under the store's lock, as the server's threads read it.
        synchronized(store) {
            // One hour ahead in UTC makes this a late cancellation, which the fee check below
            // expects.
            job.appointmentStart = LocalDateTime.now(ZoneOffset.UTC).withNano(0).plusHours(1)
            store.makeDeal(store.addQuote(job, store.pro(202), 1500.0))
        }
        val detail = driver.start(Intent(ApplicationProvider.getApplicationContext(), BasicJobDetailActivity::class.java)
            .putExtra("JOB_ID", job.jobId).putExtra("BM2_IS_PRO_ASSIGNED", true)) as FragmentActivity
        val cancelText = detail.getString(R.string.cancel_reservation)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains(cancelText) })
        // Neither the change-date button nor the contact button may be shown on this detail.
        assertTrue(listOf(R.id.changeReservationDateBtn, R.id.contactUsButton).none { detail.findViewById<View>(it).isShown })

        driver.tap(cancelText)
        // Matched as a substring, so any visible text holding "100" followed by the currency
        // string passes.
        val fee = "100 ${detail.getString(R.string.currency)}"
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().any { it.contains(fee) } })
        return job to detail
    }

    /** Picks [reason] in the reasons dialog, taps cancel and returns the screen this starts, if any. */
    private fun cancelFor(driver: AppDriver, detail: Activity, reason: String): Intent? {
        driver.tapInDialog(reason)
        driver.tapInDialog(detail.getString(R.string.cancel_reservation))
        // nextStartedActivity removes the intent it returns, so each call sees only what the
        // latest taps started.
        return shadowOf(detail).nextStartedActivity
    }

    @Test
    fun lateCancellationShowsTheFeeAndCancels() {
        val driver = AppDriver()
        val (job, detail) = openLateCancel(driver)
        val cancelText = detail.getString(R.string.cancel_reservation)
        // This late, the warning offers no other date.
        val warning = detail.supportFragmentManager.fragments.filterIsInstance<CancelJobWarningDialog>().single()
        assertFalse(warning.requireView().findViewById<View>(R.id.updateReservationBtn).isShown)
        driver.tapInDialog(cancelText)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("I want another date") })

        val reschedule = cancelFor(driver, detail, "I want another date")!!
        assertEquals(ChangeReservationDateActivity::class.java.name, reschedule.component!!.className)
        assertTrue(reschedule.getBooleanExtra("UNAVAILABLE_REASON_SELECTED", false))
        assertNull(job.cancelled)

        // Relies on the reasons dialog still being open, since the rescheduling intent was only
        // recorded.
        cancelFor(driver, detail, "I found another pro")
        assertTrue(driver.describe(), driver.waitUntil { detail.isFinishing })
        assertNotNull(job.cancelled)
        // The cancellation is reported back to the caller through the result intent's title extra.
        assertEquals("Your request is cancelled", shadowOf(detail).resultIntent.getStringExtra("CANCEL_JOB_TITLE"))
    }

    @Test
    fun choosingAProFromTheQuotesOpensTheProSelection() {
        val driver = AppDriver()
        val (job, detail) = openLateCancel(driver)
        val cancelText = detail.getString(R.string.cancel_reservation)
        driver.tapInDialog(cancelText)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("I chose a pro from the quotes") })
        // The chosen-pro reason must start a screen; !! fails the test if none was recorded.
        val selection = cancelFor(driver, detail, "I chose a pro from the quotes")!!
        assertEquals(ProSelectionForReviewActivity::class.java.name, selection.component!!.className)
        assertEquals(job.jobId, selection.getIntExtra("JOB_ID", 0))
        assertNull(job.cancelled)
    }
}
