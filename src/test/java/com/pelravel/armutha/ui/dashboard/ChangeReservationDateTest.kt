/*
 * The test makes a deal on a booking, opens the reschedule screen for it, and checks that
 * continuing without a choice shows the required-field message. It then picks the first day and
 * hour rows and continues. The screen must finish with RESULT_OK and a new date, and the store's
 * quote and job must hold the same, changed date.
 */
package com.pelravel.armutha.ui.dashboard

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Rescheduling a booking: the days come from the calendar, and the chosen day and hour are saved on the server. */
@RunWith(AndroidJUnit4::class)
class ChangeReservationDateTest {
    @Test
    fun chosenDateIsSavedOnTheServer() {
        val driver = AppDriver()
        val job = driver.startWithJob(businessModel = 2)
        val store = Stands.marketplace.store
        val quote = synchronized(store) { store.makeDeal(store.addQuote(job, store.pro(202), 1500.0)) }
        // Kept to prove that the saved date differs from the one before rescheduling.
        val before = job.appointmentStart
        val screen = driver.start(Intent(ApplicationProvider.getApplicationContext(), ChangeReservationDateActivity::class.java)
            .putExtra("JOB_ID", job.jobId))
        val continueText = screen.getString(R.string.continueTextAllCaps)

        driver.tap(continueText)
        assertTrue(driver.describe(), driver.visibleTexts().contains(screen.getString(R.string.required_field)))

        driver.tapRow(R.id.questionDayItemRecycler, 0)
        driver.tapRow(R.id.questionHourItemRecycler, 0)
        driver.tap(continueText)

        assertTrue(driver.describe(), driver.waitUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertNotNull(shadowOf(screen).resultIntent.getStringExtra("NEW_APPOINTMENT_DATE"))
        assertNotEquals(before, quote.appointmentDate)
        // The job's start must follow the quote's new date.
        assertEquals(quote.appointmentDate, job.appointmentStart)
    }
}
