/*
 * Sends one painting request end to end as a logged-in user. answerPaintingUpToDetails fills every
 * page before the free-text details, the test types the details and continues, and followNext
 * returns the activity started next. The job is read under the store's lock and must be the only
 * one for that user, with service 102 and the typed text.
 */
package com.pelravel.armutha.ui.questions

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A logged-in user requests a service through its question pages and lands on the request-sent screen. */
@RunWith(AndroidJUnit4::class)
class RequestServiceTest {
    @Test
    fun loggedInUserSendsRequestAndSeesItSent() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val activity = driver.start(IntentHelper.getQuestionIntent(driver.current, 102))
        driver.answerPaintingUpToDetails(activity)
        driver.typeInto(activity, R.id.questionEditText, "White walls and ceilings")
        driver.continueQuestions(activity)
        val done = driver.followNext()
        val job = synchronized(Stands.marketplace.store) { Stands.marketplace.store.jobs.single { it.user == user } }
        assertEquals(102, job.serviceId)
        assertEquals("White walls and ceilings", job.jobDetail)
        assertTrue(done is RequestCompletedActivity)
    }
}
