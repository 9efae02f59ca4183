package com.pelravel.armutha.ui.profile

import android.content.Intent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.questions.QuestionActivity
import com.pelravel.armutha.ui.quote.NewQuoteActivity
import com.pelravel.armutha.ui.quote.newQuote
import com.pelravel.armutha.ui.quote.openChat
import com.pelravel.armutha.ui.reviews.ReviewsActivity
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The pro's profile: the request button opens the question flow for the pro's service. */
@RunWith(AndroidJUnit4::class)
class ProProfileFromQuoteTest {
    @Test
    fun requestButtonOpensTheQuestionFlowWithoutAnActiveQuote() {
        val driver = AppDriver()
        driver.startLoggedIn()
        val store = Stands.marketplace.store
        val pro = store.pros.first()
        IntentHelper.openProfile(driver.current, pro.get("profile_id").asInt, pro.get("user_id").asString, 0, 0,
            pro.get("business_name").asString, null, false, null)
        val profile = driver.followNext() as NewProfileActivity
        assertTrue(driver.describe(), driver.waitUntil { profile.serviceId != 0 })
        profile.findViewById<View>(R.id.animationButton).performClick()
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(QuestionActivity::class.java.name, next.component!!.className)
        assertEquals(profile.serviceId, next.getIntExtra("SERVICE_ID", 0))
    }
}
