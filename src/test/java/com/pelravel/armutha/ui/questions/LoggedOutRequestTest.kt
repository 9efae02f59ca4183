package com.pelravel.armutha.ui.questions

import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A logged-out user answers the questions, then registers inside the flow; the job is sent under the new account and the new phone goes to verification. */
@RunWith(AndroidJUnit4::class)
class LoggedOutRequestTest {
    @Test
    fun guestRegistersInsideTheFlowAndSendsTheRequest() {
        val driver = AppDriver()
        val email = "g${System.nanoTime()}@example.com"
        val activity = driver.answerPaintingAsNewGuestUpToPhone(email)
        // The phone page shows the agreement sentence with its links, and no consent error before any is made.
        val terms = activity.findViewById<TextView>(R.id.termsConditionsTv)
        assertTrue(terms.text.toString(), terms.isShown && listOf(R.string.user, R.string.privacy).all { terms.text.contains(activity.getString(it)) })
        assertFalse(activity.findViewById<View>(R.id.kvkkErrorTv).isShown)
        driver.typeInto(activity, R.id.questionEditTextPhone, "7400123456")
        driver.continueQuestions(activity)
        val next = driver.followNext()
        val job = synchronized(Stands.marketplace.store) { Stands.marketplace.store.jobs.single { it.user.email == email } }
        assertEquals(102, job.serviceId)
        assertTrue(next is SmsVerificationActivity)
    }
}
