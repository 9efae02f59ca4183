/*
 * Books a reservation for service 101. The test first gives the user a default saved card, then
 * reaches the day and hour lists with answerCleaningUpToReservation. An empty continue must show
 * the required-field message and leave the activity open. The test then taps day row 1 and hour
 * row 2 and sends. The job's appointment start must match the row texts that rowText read before
 * each tap.
 */
package com.pelravel.armutha.ui.questions

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.dashboard.tapRow
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.stubs.marketplace.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime

/** Booking cleaning (101): the reservation page shows the calendar's days and hours, and the chosen slot is booked. */
@RunWith(AndroidJUnit4::class)
class ReservationRequestTest {
    private val driver = AppDriver()
    private val store get() = Stands.marketplace.store

    @Test
    fun chosenDayAndHourAreBooked() {
        val user = driver.startLoggedIn()
        // The card is added under the store's lock with a fresh id from newId, and is marked as
        // default before the flow starts.
        synchronized(store) { store.cards += Card(store.newId(), user, "411111", "1111", "Ada Lovelace", LocalDateTime.now()).apply { isDefault = true } }
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 101))
        driver.answerCleaningUpToReservation(activity)

        driver.continueQuestions(activity)
        assertTrue(driver.describe(activity), driver.visibleTexts(activity).contains(activity.getString(R.string.required_field)))
        assertFalse(activity.isFinishing)

        val day = rowText(activity, R.id.questionDayItemRecycler, 1)
        driver.tapRow(R.id.questionDayItemRecycler, 1)
        val hour = rowText(activity, R.id.questionHourItemRecycler, 2)
        driver.tapRow(R.id.questionHourItemRecycler, 2)
        driver.continueQuestions(activity)

        assertTrue(driver.followNext() is RequestCompletedActivity)
        val start = synchronized(store) { store.jobs.single { it.user == user } }.appointmentStart!!
        // Compares the day of month and a zero-padded hour and minute, so 9:05 becomes "09:05".
        // The day row must therefore show only the day number, and the hour row must show HH:mm.
        assertEquals("$day $hour", "${start.dayOfMonth} ${"%02d:%02d".format(start.hour, start.minute)}")
    }

    private fun rowText(activity: Activity, listId: Int, index: Int): String {
        // A layout pass first; findViewHolderForAdapterPosition returns null for rows that are not
        // laid out, and the !! would then throw.
        driver.visibleTexts(activity)
        val row = activity.findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(index)!!.itemView
        return row.findViewById<TextView>(R.id.questionItemValue).text.toString()
    }
}
