package com.pelravel.armutha.ui.dashboard

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.jobdetail.OldJobsDetailActivity
import com.pelravel.armutha.ui.jobdetail.OldJobsMessagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime

/** The past tab lists finished jobs; a job opens its detail with its quotes, and a quote opens its messages. */
@RunWith(AndroidJUnit4::class)
class PastJobsTest {
    @Test
    fun pastJobOpensItsQuotesAndMessages() {
        val driver = AppDriver()
        val job = driver.startWithJob()
        val store = Stands.marketplace.store
        synchronized(store) {
            store.addQuote(job, store.pro(202), 1500.0)
            job.cancelled = LocalDateTime.now()
        }
        driver.tap(driver.current.getString(R.string.tab2_projects))
        driver.tap(driver.current.getString(R.string.past_jobs_tab))
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("House Painting") })

        driver.tap("House Painting")
        val detail = driver.followNext()
        assertEquals(OldJobsDetailActivity::class.java, detail.javaClass)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Can Demir") })

        driver.tap("Can Demir")
        val messages = driver.followNext()
        assertEquals(OldJobsMessagesActivity::class.java, messages.javaClass)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().any { it.startsWith("Hello, I can do this for 1500") } })
    }
}
