package com.pelravel.armutha.ui.jobdetail

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.dashboard.startWithJob
import com.pelravel.armutha.ui.profile.NewProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * The job detail shows the job's answers, the call preference (the user's saved one where the request asked none) and
 * its history from the server; while the reservation runs it offers "Contact us" instead of changing or cancelling.
 * The pro row opens the pro's profile.
 */
@RunWith(AndroidJUnit4::class)
class JobDetailTest {
    @Test
    fun detailShowsAnswersAndHistory() {
        val driver = AppDriver()
        val job = driver.startWithJob(businessModel = 2)
        val store = Stands.marketplace.store
        synchronized(store) {
            job.answers.removeIf { it.controlId == 10207 }
            job.appointmentStart = LocalDateTime.now(ZoneOffset.UTC).withNano(0).minusHours(1)
            store.makeDeal(store.addQuote(job, store.pro(202), 1500.0))
        }
        val detail = driver.start(Intent(ApplicationProvider.getApplicationContext(), BasicJobDetailActivity::class.java)
            .putExtra("JOB_ID", job.jobId))
        assertTrue(driver.describe(), driver.waitUntil {
            driver.visibleTexts().containsAll(listOf("House Painting", "Living room", "Pros may call me", "Request received", "Can Demir"))
        })
        assertTrue(listOf(R.id.cancelReservationBtn, R.id.changeReservationDateBtn).none { detail.findViewById<View>(it).isShown })
        assertTrue(driver.waitUntil { detail.findViewById<View>(R.id.contactUsButton).isShown })

        driver.tap("See profile")
        val profile = driver.followNext()
        assertEquals(NewProfileActivity::class.java, profile.javaClass)
        assertEquals(202, profile.intent.getIntExtra("PROFILE_ID", 0))
    }
}
