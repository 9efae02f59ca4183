/*
 * Checks the screen shown after a request is sent, started by intent for a job made through
 * startWithJob with service 102 named House Painting. One test waits for the related services and
 * the bm1 text, then follows each button in turn, returning to this screen between them; the other
 * recreates the screen first and checks that See details then starts one activity.
 */
package com.pelravel.armutha.ui.questions

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.dashboard.startWithJob
import com.pelravel.armutha.ui.jobdetail.BasicJobDetailActivity
import com.pelravel.armutha.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The request-sent screen: the services related to the requested one, and its ways on to the job's detail or the My jobs tab. */
@RunWith(AndroidJUnit4::class)
class RequestCompletedTest {
    @Test
    fun relatedServicesShowAndTheButtonsOpenTheJobOrTheJobsTab() {
        val driver = AppDriver()
        val job = driver.startWithJob()
        // The job's id, service 102 and its name go into the intent from IntentHelper; the screen
        // formats its message with the name.
        val screen = driver.start(IntentHelper.getRequestCompletedActivity(driver.current, job.jobId, 102, "House Painting", false))
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().containsAll(listOf("You may also need", "Cleaning")) })
        assertTrue(driver.visibleTexts().contains(screen.getString(R.string.job_request_completed_bm1, "House Painting")))

        driver.tap("See details")
        val detail = driver.followNext()
        assertTrue(detail is BasicJobDetailActivity)
        assertEquals(job.jobId, detail.intent.getIntExtra("JOB_ID", 0))
        // finishTop closes the detail so the completed screen is on top again for the second
        // button.
        driver.finishTop()

        driver.tap("Go to my jobs")
        val main = driver.followNext()
        assertTrue(main is MainActivity)
        assertEquals(2, main.intent.getIntExtra("OPEN_TAB", 0))
    }

    @Test
    fun afterARotationSeeDetailsOpensTheJobOnce() {
        val driver = AppDriver()
        val job = driver.startWithJob()
        driver.start(IntentHelper.getRequestCompletedActivity(driver.current, job.jobId, 102, "House Painting", false))
        // recreate tears the screen down and builds it again as a rotation would, before any tap.
        driver.recreate()
        driver.tap("See details")
        assertTrue(driver.followNext() is BasicJobDetailActivity)
        // After followNext has taken the detail start, no started activity may remain, so the tap
        // started one activity and not two.
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)
    }
}
