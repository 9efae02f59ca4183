/*
 * Covers the special pages of the question flow. Painting tests stop on the date page through
 * answerPaintingUpToDate and finish through sendPaintingFromDatePage. The call-preference and
 * subscription tests open service 107 and choose "Lawn mowing". The phone test runs as a new
 * guest. Results are checked on the single job that jobOf finds for the user, or in the store's
 * user map.
 */
package com.pelravel.armutha.ui.questions

import android.widget.Spinner
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The question flow's own pages: date choice, call preference, subscription frequency and price, phone number. */
@RunWith(AndroidJUnit4::class)
class RequestSpecialPagesTest {
    private val driver = AppDriver()
    private val store get() = Stands.marketplace.store

    /**
     * single throws if the user has no job or several, so each test may send only one request.
     */
    private fun jobOf(user: UserAccount) = synchronized(store) { store.jobs.single { it.user == user } }
    private fun spinner(id: Int): Spinner? {
        driver.visibleTexts() // lays the lists out
        // Searches the whole window of driver.current. A missing view gives null through the
        // nullable cast, which lets tests assert that a spinner is gone.
        return driver.find(driver.current.window.decorView) { it.id == id } as Spinner?
    }

    private fun sendPaintingFromDatePage(activity: android.app.Activity) {
        // Continues past the date page, fills the details and continues again. The next activity
        // must then be RequestCompletedActivity.
        driver.continueQuestions(activity)
        driver.typeInto(activity, R.id.questionEditText, "White walls and ceilings")
        driver.continueQuestions(activity)
        assertTrue(driver.followNext() is RequestCompletedActivity)
    }

    @Test
    fun plainDateChoiceIsSentWithoutAnAppointment() {
        val user = driver.startLoggedIn()
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 102))
        driver.answerPaintingUpToDate(activity)
        val texts = driver.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("As soon as possible", "Within two weeks", "On a date I pick")))
        // The literal text "Check box" must not be among the visible texts.
        assertFalse(texts.toString(), "Check box" in texts)
        assertTrue(spinner(R.id.dateSpinner) != null)
        driver.tap("Within two weeks", activity)
        // Choosing a preset option takes the date spinner out of the view tree, so spinner()
        // returns null.
        assertNull(spinner(R.id.dateSpinner))
        sendPaintingFromDatePage(activity)
        val job = jobOf(user)
        // The chosen option is sent as the single value "2" under control 10205.
        assertEquals(listOf("2"), job.answers.filter { it.controlId == 10205 }.map { it.value })
        assertNull(job.appointmentStart)
        assertEquals(4000.0, job.estimatedPrice, 0.0) // living room and 2 coats; the date's "2" is no coat count
    }

    @Test
    fun pickedDateAndHourBecomeTheAppointment() {
        val user = driver.startLoggedIn()
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 102))
        driver.answerPaintingUpToDate(activity)
        // Picks positions 3 and 2, then reads back what the spinners show, so the expected
        // appointment does not depend on today's date.
        spinner(R.id.dateSpinner)!!.setSelection(3)
        spinner(R.id.timeSpinner)!!.setSelection(2)
        driver.settle()
        val shown = "${spinner(R.id.dateSpinner)!!.selectedItem} ${spinner(R.id.timeSpinner)!!.selectedItem}"
        sendPaintingFromDatePage(activity)
        // The shown text is parsed with the pattern "dd.MM.yyyy HH:mm", so the two spinners must
        // show text in exactly that form.
        assertEquals(LocalDateTime.parse(shown, DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")), jobOf(user).appointmentStart)
    }

    @Test
    fun callPreferenceChosenOnItsPageIsSent() {
        // The profile starts with call preference 0. Selecting position 1 on the page must send
        // the value 2.
        val user = driver.startLoggedIn { callPreference = 0 }
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 107))
        driver.tap("Lawn mowing", activity)
        driver.continueQuestions(activity)
        driver.tap("Just once", activity)
        driver.continueQuestions(activity)
        val texts = driver.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.can_pro_call_you), "Pros may call me")))
        spinner(R.id.callPreference)!!.setSelection(1)
        driver.settle()
        driver.continueQuestions(activity)
        assertTrue(driver.followNext() is RequestCompletedActivity)
        assertEquals(2, jobOf(user).callPreference)
    }

    @Test
    fun subscriptionPricesFollowTheFrequencyAndTheChoiceIsSent() {
        val user = driver.startLoggedIn()
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 107))
        driver.tap("Lawn mowing", activity)
        driver.continueQuestions(activity)
        // The info message shows before any frequency is chosen, and the "3 months" option must
        // not show yet.
        assertTrue(driver.describe(activity), driver.visibleTexts(activity).contains(activity.getString(R.string.frequency_info_message)))
        assertFalse("3 months" in driver.visibleTexts(activity))
        driver.tap("Every week", activity)
        // The expected price is built from the same format and currency strings the app uses, so
        // it follows the resource values.
        val price = activity.getString(R.string.currency_format, "540", activity.getString(R.string.currency))
        // After "Every week" is chosen, the length option, the price of 540 and the discount label
        // must all appear.
        assertTrue(driver.describe(activity), driver.waitUntil { driver.visibleTexts(activity).containsAll(listOf("3 months", price, "10% off")) })
        driver.tap("3 months", activity)
        driver.continueQuestions(activity)
        assertTrue(driver.followNext() is RequestCompletedActivity)
        val job = jobOf(user)
        // Controls 116 and 962 carry the frequency and the length, in that order. The estimated
        // price must equal the 540 shown on the page.
        assertEquals(listOf("Every week", "3 months"), job.answers.filter { it.controlId == 116 || it.controlId == 962 }.map { it.value })
        assertTrue(job.repeat)
        assertEquals(540.0, job.estimatedPrice, 0.0)
    }

    @Test
    fun wrongPhoneNumberIsRefused() {
        // nanoTime makes the email unused, so the check at the end cannot be met by a user left by
        // another run.
        val email = "w${System.nanoTime()}@example.com"
        val activity = driver.answerPaintingAsNewGuestUpToPhone(email)
        // For each number, continue must leave the page showing both the phone prompt and the
        // invalid-number message.
        for (number in listOf("74001", "2079460000")) { // too short; a London landline, not a mobile
            driver.typeInto(activity, R.id.questionEditTextPhone, number)
            driver.continueQuestions(activity)
            val texts = driver.visibleTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.your_phone), activity.getString(R.string.enter_valid_phone))))
        }
        // No user with this email may exist afterwards, so a refused number must stop the flow
        // before the account is created.
        assertTrue(synchronized(store) { store.users.values.none { it.email == email } })
    }
}
