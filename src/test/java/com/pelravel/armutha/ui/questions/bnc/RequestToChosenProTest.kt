/*
 * Sends a request aimed at one pro. The test starts NewQuestionActivity with a service id, profile
 * id and price, answers the tutoring questions, and expects one job plus one quote for profile 203
 * at 550.0. pressContinue advances the main looper before every click. answerQuestions starts with
 * an empty press that must raise the please-answer message. When logged out, the activity starts
 * LoginRegisterActivity for a result. The test then writes the session and user itself, returns
 * RESULT_OK, and the request is sent.
 */
package com.pelravel.armutha.ui.questions.bnc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.questions.RequestCompletedActivity
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.bluelinelabs.logansquare.LoganSquare
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.stubs.marketplace.UserAccount
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The request to a pro chosen on the pro profile: the service's questions, then the job for this pro. */
@RunWith(AndroidJUnit4::class)
class RequestToChosenProTest {

    /** What ProProfileActivity builds for its continue button. */
    private fun requestIntent() = Intent(ApplicationProvider.getApplicationContext(), NewQuestionActivity::class.java)
        .putExtra("SERVICE_ID", 104).putExtra("PROFILE_ID", 203).putExtra("PRICE", 550.0)

    private fun AppDriver.pressContinue(activity: Activity) {
        // Advances the paused main looper's clock by 1100 ms, running any task posted with a delay
        // up to that long before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        activity.findViewById<View>(R.id.continueButton).performClick()
        settle()
    }

    /** Answers the four pages of the tutoring questions: level, postcode, date, note. */
    private fun AppDriver.answerQuestions(activity: Activity) {
        waitUntil { activity.findViewById<Spinner>(R.id.questionSpinner) != null }
        pressContinue(activity)
        // The first press, made with nothing chosen, must show the please-answer-questions
        // message.
        assertTrue(describe(), visibleTexts().contains(activity.getString(R.string.please_answer_questions)))
        visibleTexts()
        // Picks the second entry of the level spinner; layout passes come before and after so the
        // selection is reported.
        activity.findViewById<Spinner>(R.id.questionSpinner).setSelection(1)
        visibleTexts()
        settle()
        pressContinue(activity)

        val zip = activity.findViewById<AutoCompleteTextView>(R.id.zipCodeTv)
        assertTrue(describe(), waitUntil { zip.visibility == View.VISIBLE })
        // Focuses the field and types the postcode, then waits until the autocomplete adapter
        // holds at least one suggestion.
        zip.requestFocus()
        zip.setText("NW5 1TL")
        assertTrue(waitUntil { zip.adapter != null && zip.adapter.count > 0 })
        // Calls the item listener directly with position 0 and null views, choosing the first
        // suggestion without opening a drop-down.
        zip.onItemClickListener.onItemClick(null, null, 0, 0)
        pressContinue(activity)

        // The date page offers the picked-date option with a date already set.
        assertTrue(describe(), waitUntil { visibleTexts().contains(activity.getString(R.string.continueTextAllCaps)) && activity.findViewById<View>(R.id.zipCodeTv) == null })
        // Two more presses: the date page keeps its preset date, and the note page is left empty.
        pressContinue(activity)
        pressContinue(activity)
    }

    @Test
    fun loggedInUserSendsTheRequestToTheChosenPro() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val activity = driver.start(requestIntent())
        driver.answerQuestions(activity)

        val completed = driver.followNext()
        assertTrue(completed is RequestCompletedActivity)
        val store = Stands.marketplace.store
        val job = synchronized(store) { store.jobs.single { it.user == user } }
        assertEquals(104, job.serviceId)
        val quotes = synchronized(store) { store.quotes.filter { it.job == job } }
        // Pairs the profile id from each quote's pro JSON with its price. Exactly one quote must
        // exist, for profile 203 at 550.0.
        assertEquals(listOf(203 to 550.0), quotes.map { it.pro.get("profile_id").asInt to it.price })
    }

    @Test
    fun loggedOutUserLogsInAndComesBackToSend() {
        val driver = AppDriver()
        driver.startToMain()
        val activity = driver.start(requestIntent())
        driver.answerQuestions(activity)

        // Not logged in, the flow starts the login screen for a result instead of sending. The
        // intent must carry service 104.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginRegisterActivity::class.java.name, login.intent.component!!.className)
        assertEquals(104, login.intent.getIntExtra("SERVICE_ID", 0))

        // What LoginRegisterActivity leaves behind on success: the session and the loaded user.
        val store = Stands.marketplace.store
        // Builds a registered, phone-verified account with a random id and a fresh email.
        val user = UserAccount(UUID.randomUUID().toString(), "b${System.nanoTime()}@example.com", 2).apply {
            firstName = "Grace"; lastName = "Hopper"; password = "secret1"; phoneVerified = true; phone = "7700900456"
        }
        // Adds the user and issues its tokens under one lock on the store.
        val session = synchronized(store) { store.users[user.userId] = user; store.issueToken(user) }
        // commit writes the tokens synchronously, so they are in preferences before the result is
        // delivered.
        activity.getSharedPreferences("HomerunCustomer", 0).edit()
            .putString("ACCESS_TOKEN", session.accessToken).putString("REFRESH_TOKEN", session.refreshToken).commit()
        (activity.application as ArmutHAApp).saveUser(LoganSquare.parse(store.userDetail(user).toString(), User::class.java))
        // Delivers RESULT_OK to the request activity, which must then send the job for this user.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        driver.settle()

        assertTrue(driver.followNext() is RequestCompletedActivity)
        val job = synchronized(store) { store.jobs.single { it.user == user } }
        assertEquals(listOf(203), synchronized(store) { store.quotes.filter { it.job == job }.map { it.pro.get("profile_id").asInt } })
    }
}
