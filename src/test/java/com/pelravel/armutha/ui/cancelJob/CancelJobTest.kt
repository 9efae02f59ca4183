/*
 * Both tests create a job with startWithJob, open CancelJobActivity straight from an intent
 * carrying its JOB_ID, wait for the server's reasons, then tap reasons and the cancel button.
 * Outcomes are read from the store's job record, whose cancelled field stays null until the cancel
 * reaches the server. They are also read from the activity's shadow: its finishing state and
 * result, or the intent it recorded.
 */
package com.pelravel.armutha.ui.cancelJob

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.dashboard.startWithJob
import com.pelravel.armutha.ui.proselectionreview.ProSelectionForReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Cancelling a job: the reasons come from the server, no reason is refused, a reason cancels it there. */
@RunWith(AndroidJUnit4::class)
class CancelJobTest {
    @Test
    fun jobIsCancelledWithAReasonOnly() {
        val driver = AppDriver()
        val job = driver.startWithJob()
        val screen = driver.start(Intent(ApplicationProvider.getApplicationContext(), CancelJobActivity::class.java)
            .putExtra("JOB_ID", job.jobId))
        // The reasons arrive after the screen opens, so the test waits for one of them.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("I found another pro") })

        driver.tap(screen.getString(R.string.cancel_job_request_upper))
        // tap() has already settled the looper, so the message is checked without waiting.
        assertTrue(driver.describe(), driver.visibleTexts().contains(screen.getString(R.string.cancel_job_select_reason)))
        assertNull(job.cancelled)

        driver.tap("I found another pro")
        driver.tap(screen.getString(R.string.cancel_job_request_upper))
        // isFinishing turns true once the activity calls finish() after the cancel succeeds.
        assertTrue(driver.waitUntil { screen.isFinishing })
        assertNotNull(job.cancelled)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun writeInReasonNeedsTextAndChosenProGoesToProSelection() {
        val driver = AppDriver()
        val job = driver.startWithJob()
        val screen = driver.start(Intent(ApplicationProvider.getApplicationContext(), CancelJobActivity::class.java)
            .putExtra("JOB_ID", job.jobId))
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Other") })

        driver.tap("Other")
        driver.tap(screen.getString(R.string.cancel_job_request_upper))
        assertTrue(driver.describe(), driver.visibleTexts().contains(screen.getString(R.string.cancel_job_write_reason)))
        assertNull(job.cancelled)

        driver.tap("I chose a pro from the quotes")
        driver.tap(screen.getString(R.string.cancel_job_request_upper))
        // The intent is only recorded, not launched, and the job stays uncancelled.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ProSelectionForReviewActivity::class.java.name, next.component!!.className)
        assertEquals(job.jobId, next.getIntExtra("JOB_ID", 0))
        // The default is true, so this passes only if the extra is present and false.
        assertEquals(false, next.getBooleanExtra("REDIRECT_TO_REVIEW", true))
        assertNull(job.cancelled)
    }
}
