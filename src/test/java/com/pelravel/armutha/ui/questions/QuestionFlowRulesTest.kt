/*
 * Checks the rules of the question pages for the painting request, service 102: a required answer
 * left blank, a blocked keyword in the job details, the details length hint and quitting midway.
 * Each test starts logged in and opens the question activity by intent; detailsTyped answers up to
 * the details page and types text there. Outcomes are read from visible texts, the latest dialog,
 * the fragment manager and whether the activity is finishing.
 */
package com.pelravel.armutha.ui.questions

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.questions.dialog.DialogQuitQuestions
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The rules the question pages rest on: required answers, blocked keywords and quitting midway. */
@RunWith(AndroidJUnit4::class)
class QuestionFlowRulesTest {
    /**
     * JUnit makes a new instance per test, so each test has a fresh driver.
     */
    private val driver = AppDriver()

    @Test
    fun unansweredRequiredQuestionKeepsTheUserOnItsPage() {
        driver.startLoggedIn()
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 102))
        // Continuing with nothing chosen must keep the rooms question on screen with the
        // required-field text.
        driver.continueQuestions(activity)
        val texts = driver.visibleTexts(activity)
        assertTrue(texts.toString(), "Which rooms should be painted?" in texts && activity.getString(R.string.required_field) in texts)
    }

    @Test
    fun blockedKeywordInJobDetailsIsRefused() {
        // The word WhatsApp in the details is what the keyword rule must catch.
        val activity = detailsTyped("Call me on WhatsApp please")
        driver.continueQuestions(activity)
        // The refusal is a plain dialog, found as Robolectric's latest dialog, and its message is
        // searched among the dialog's views.
        val dialog = ShadowDialog.getLatestDialog()
        val message = "Please do not share contact details in the job description."
        assertTrue(dialog.isShowing && driver.find(dialog.window!!.decorView) { it is TextView && it.text.toString() == message } != null)
        // After the refusal the details question is still the page on screen.
        assertTrue(driver.visibleTexts(activity).contains("Anything else the painter should know?"))
    }

    @Test
    fun detailsOfEightyToNinetyNineCharactersLookGood() {
        // This text is 92 characters long, inside the 80 to 99 range the test name gives.
        val activity = detailsTyped("Two bedrooms and the hall: white walls and grey doors. The ladders and dust covers are here.")
        val texts = driver.visibleTexts(activity)
        assertTrue(texts.toString(), "Looking good!" in texts && activity.getString(R.string.missing_something) !in texts)
    }

    @Test
    fun quittingMidwayAsksAndLeavesOnConfirm() {
        driver.startLoggedIn()
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 102)) as FragmentActivity
        // One room is chosen so the first page can be left and the quit happens midway.
        driver.tap("Living room", activity)
        driver.continueQuestions(activity)
        activity.findViewById<View>(R.id.questionCloseIcon).performClick()
        driver.settle()
        // single requires exactly one quit dialog fragment.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogQuitQuestions>().single()
        assertTrue(driver.visibleTexts(activity).contains(activity.getString(R.string.are_you_sure)))
        // Showing the question alone must not close the activity.
        assertFalse(activity.isFinishing)
        dialog.requireView().findViewById<View>(R.id.quitButton).performClick()
        driver.settle()
        assertTrue(activity.isFinishing)
    }

    /** Answers the painting request up to its job-details page as a logged-in user and types [text] there. */
    private fun detailsTyped(text: String): Activity {
        driver.startLoggedIn()
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 102))
        // Before typing, answerPaintingUpToDetails walks the rooms, quantity, photos, zip and date
        // pages.
        driver.answerPaintingUpToDetails(activity)
        driver.typeInto(activity, R.id.questionEditText, text)
        return activity
    }
}
