/*
 * Drives the cleaning request for service 101 as a logged-in user through its questions to payment
 * and checks the result on screen and in the marketplace store. answerCleaning adds the day and
 * hour picks to the shared reservation steps, reachCardPage continues past them to the card page,
 * and enterCard fills number, expiry and CVC and continues. Store reads go through jobOf, which
 * holds the store's lock and returns the user's single job, or null when there is none or more
 * than one. The three tests cover a new card, a saved card picked from a sheet and a card the
 * payment server refuses.
 */
package com.pelravel.armutha.ui.questions

import android.app.Activity
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.dashboard.tapRow
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.stubs.marketplace.Card
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime

/** Booking a "book now" service (cleaning, 101): the user pays by card when sending the request, and the job is created paid. */
@RunWith(AndroidJUnit4::class)
class BookNowPaymentTest {
    private val driver = AppDriver()
    /**
     * A getter, so each use reads Stands.marketplace.store at that moment instead of keeping the
     * instance seen at construction.
     */
    private val store get() = Stands.marketplace.store

    /** Answers the cleaning questions up to and including the reservation day and hour. */
    private fun answerCleaning(activity: Activity) {
        driver.answerCleaningUpToReservation(activity)
        // Row 0 of each list picks the first offered day and the first hour.
        driver.tapRow(R.id.questionDayItemRecycler, 0)
        driver.tapRow(R.id.questionHourItemRecycler, 0)
    }

    private fun enterCard(activity: Activity, number: String) {
        driver.typeInto(activity, R.id.questionEditCreditCard, number)
        // Expiry is typed as month 12 and a two-digit year two ahead of now: for a year ending in
        // 30, year % 100 is 30 and the text is "1232".
        driver.typeInto(activity, R.id.questionEditMonthYear, "12" + (LocalDateTime.now().year % 100 + 2))
        driver.typeInto(activity, R.id.questionEditCVC, "123")
        driver.continueQuestions(activity)
    }

    private fun jobOf(user: UserAccount) = synchronized(store) { store.jobs.singleOrNull { it.user == user } }

    /** The logged-in user, without cards, answers the cleaning booking up to the card page. */
    private fun reachCardPage(): Activity {
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 101))
        answerCleaning(activity)
        // One continue past the reservation page leads to the card page for this user, who has no
        // saved card.
        driver.continueQuestions(activity)
        return activity
    }

    @Test
    fun newCardPaysAndTheBookingIsCreated() {
        val user = driver.startLoggedIn()
        val activity = reachCardPage()
        assertTrue(driver.describe(activity), driver.visibleTexts(activity).contains(activity.getString(R.string.credit_card_info)))
        enterCard(activity, "4111 1111 1111 1111")
        // The job and card are read from the store only after the next screen has been followed.
        val done = driver.followNext()
        val job = jobOf(user)!!
        assertEquals(101, job.serviceId)
        assertTrue(job.paid)
        // The new card must now be stored for this user with lastFour "1111".
        assertTrue(synchronized(store) { store.cards.any { it.user == user && it.lastFour == "1111" } })
        assertTrue(done is RequestCompletedActivity)
        assertTrue(driver.visibleTexts(done).contains(done.getString(R.string.job_request_completed_info_bm2)))
    }

    @Test
    fun savedCardChosenFromTheSheetPays() {
        val user = driver.startLoggedIn()
        val second = synchronized(store) {
            // The first card is the default and so appears preselected; the block's result is the
            // second, non-default card, which the test expects to be charged.
            store.cards += Card(store.newId(), user, "411111", "1111", "Ada Lovelace", LocalDateTime.now()).apply { isDefault = true }
            Card(store.newId(), user, "555555", "4444", "Ada Lovelace", LocalDateTime.now()).also { store.cards += it }
        }
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 101))
        answerCleaning(activity)
        // Saved cards show masked, with only their last four digits.
        assertTrue(driver.describe(activity), driver.visibleTexts(activity).contains("**** **** **** 1111"))
        activity.findViewById<View>(R.id.questionCreditCardParent).performClick()
        driver.settle()
        // The card parent's click opens a sheet of saved cards; tapping the 4444 row replaces the
        // preselected card.
        driver.tapInDialog("**** **** **** 4444", activity)
        assertTrue(driver.describe(activity), driver.visibleTexts(activity).contains("**** **** **** 4444"))
        driver.continueQuestions(activity)
        assertTrue(driver.followNext() is RequestCompletedActivity)
        // paidWithCardId must be the second card's id, so the charge used the sheet's choice and
        // not the default card.
        assertEquals(second.id, jobOf(user)!!.paidWithCardId)
    }

    @Test
    fun cardRefusedByThePaymentServerShowsItsErrorAndLeavesTheJobUnpaid() {
        val user = driver.startLoggedIn()
        val activity = reachCardPage()
        // The payment server refuses this number; the job still exists but stays unpaid, and the
        // page stays open showing the server's message.
        enterCard(activity, "4222222222222")
        assertTrue(driver.describe(activity), driver.waitUntil { driver.visibleTexts(activity).contains("Please enter a valid card number.") })
        assertFalse(jobOf(user)!!.paid)
        assertFalse(activity.isFinishing)
    }
}
