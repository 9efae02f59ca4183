/*
 * Covers the guest path where the email typed in the painting request, service 102, belongs to an
 * existing account, so the flow asks for its password. reachLogin answers up to the email and
 * waits for the login title; the two tests then give the right or a wrong password and search the
 * store for jobs of that user.
 */
package com.pelravel.armutha.ui.questions

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.login.acceptTermsIfAsked
import com.pelravel.armutha.ui.login.newStandUser
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A logged-out user with an account answers the questions, then logs in inside the flow; the job is sent under that account. */
@RunWith(AndroidJUnit4::class)
class LoginInsideRequestTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own driver.
     */
    private val driver = AppDriver()

    /** Guest start, the painting questions, then the email of [user]: the login page follows. */
    private fun reachLogin(user: UserAccount): Activity {
        val activity = driver.answerPaintingAsGuestUpToEmail(user.email)
        // The login title appears only once the flow has recognised the email, so it is waited
        // for.
        assertTrue(driver.describe(activity), driver.waitUntil { driver.visibleTexts(activity).contains(activity.getString(R.string.question_login_title)) })
        return activity
    }

    @Test
    fun existingUserLogsInAndTheRequestIsSentForThem() {
        // Each test makes its own account with password secret1, so it starts with no jobs in the
        // store.
        val user = newStandUser("secret1")
        val activity = reachLogin(user)
        driver.typeInto(activity, R.id.password, "secret1")
        driver.continueQuestions(activity)
        // A terms prompt may appear after login; accepting it lets the flow send the job.
        driver.acceptTermsIfAsked(activity as FragmentActivity)
        val next = driver.followNext()
        // single fails on zero or several matches, so exactly one job must exist for this user.
        val job = synchronized(Stands.marketplace.store) { Stands.marketplace.store.jobs.single { it.user == user } }
        assertEquals(102, job.serviceId)
        assertTrue(next is RequestCompletedActivity)
    }

    @Test
    fun wrongPasswordIsRefusedAndNoJobIsSent() {
        val user = newStandUser("secret1")
        val activity = reachLogin(user)
        driver.typeInto(activity, R.id.password, "wrong-one")
        driver.continueQuestions(activity)
        val warning = activity.getString(R.string.error_invalid_password)
        assertTrue(driver.describe(activity), driver.waitUntil { driver.visibleTexts(activity).contains(warning) })
        // none checks the whole store for this user: a refused login must send no job.
        assertTrue(synchronized(Stands.marketplace.store) { Stands.marketplace.store.jobs.none { it.user == user } })
    }
}
