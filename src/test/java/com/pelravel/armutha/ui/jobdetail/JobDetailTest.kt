package com.pelravel.armutha.ui.jobdetail

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.dashboard.startWithJob
import com.pelravel.armutha.ui.profile.NewProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The job detail shows the job's answers and its history from the server; the pro row opens the pro's profile. */
@RunWith(AndroidJUnit4::class)
class JobDetailTest {
    @Test
    fun detailShowsAnswersAndHistory() {
        val driver = AppDriver()
        val job = driver.startWithJob(businessModel = 2)
        val store = Stands.marketplace.store
        synchronized(store) { store.makeDeal(store.addQuote(job, store.pro(202), 1500.0)) }
        driver.start(Intent(ApplicationProvider.getApplicationContext(), BasicJobDetailActivity::class.java)
            .putExtra("JOB_ID", job.jobId))
        assertTrue(driver.describe(), driver.waitUntil {
            driver.visibleTexts().containsAll(listOf("House Painting", "Living room", "Request received", "Can Demir"))
        })

        driver.tap("See profile")
        val profile = driver.followNext()
        assertEquals(NewProfileActivity::class.java, profile.javaClass)
        assertEquals(202, profile.intent.getIntExtra("PROFILE_ID", 0))
    }
}
