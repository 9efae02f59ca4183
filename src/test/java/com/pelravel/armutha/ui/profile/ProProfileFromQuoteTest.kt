/*
 * Reaches the pro profile from a quote's chat header, or directly through IntentHelper, and checks
 * it against the server store. Expected pro fields are read from the quote's JSON pro object. The
 * favorite toggle is confirmed in the store's proTeam map. The contact buttons are checked through
 * the intents the profile starts, which are taken one by one from the Robolectric shadow.
 */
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

/** The pro's profile opened from a quote's chat: profile and team state from the server, team changes saved, contact intents, reviews. */
@RunWith(AndroidJUnit4::class)
class ProProfileFromQuoteTest {
    @Test
    fun profileFromQuoteShowsTheProAndSavesTeamChanges() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val quote = newQuote(user)
        val chat = driver.openChat(quote)
        chat.findViewById<View>(R.id.proHeaderLayout).performClick()
        val profile = driver.followNext() as NewProfileActivity
        // Values are read from the quote's JSON, so the expectations follow whichever pro newQuote
        // picked.
        val proId = quote.pro.get("profile_id").asInt
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().any { it.contains(quote.pro.get("business_name").asString) } })
        val add = profile.getString(R.string.add_favorite)
        // Waiting for the add label means the team state has loaded with this pro outside the
        // team.
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains(add) })

        profile.findViewById<View>(R.id.profileFavoriteContainer).performClick()
        // The first tap adds the pro to the user's team on the server, and the label then turns to
        // the team label.
        assertTrue(driver.waitUntil { Stands.marketplace.store.proTeam[user.userId]?.contains(proId) == true })
        assertTrue(driver.waitUntil { driver.visibleTexts().contains(profile.getString(R.string.my_pro_team)) })
        profile.findViewById<View>(R.id.profileFavoriteContainer).performClick()
        // The second tap removes the pro; a missing team entry gives null, which fails this check,
        // so the entry must still exist.
        assertTrue(driver.waitUntil { Stands.marketplace.store.proTeam[user.userId]?.contains(proId) == false })

        profile.findViewById<View>(R.id.profileCallContainer).performClick()
        val dial = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial number is the country code and the phone joined with no separator.
        assertEquals("tel:" + quote.pro.get("country_code").asString + quote.pro.get("mobile_phone_number").asString, dial.data.toString())

        profile.findViewById<View>(R.id.profileShareContainer).performClick()
        // Share goes through a chooser, so only its action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(profile).nextStartedActivity.action)

        // With a quote in hand, the message button goes back to the quote's chat.
        profile.findViewById<View>(R.id.profileMailContainer).performClick()
        // Each nextStartedActivity call consumes one intent, so the buttons are checked in the
        // order they are tapped.
        val message = shadowOf(profile).nextStartedActivity
        assertEquals(NewQuoteActivity::class.java.name, message.component!!.className)
        assertEquals(quote.id, message.getIntExtra("JOB_QUOTE_ID", 0))

        profile.findViewById<View>(R.id.profileSeeAllReviewsTv).performClick()
        // The reviews intent is waited for before it is read, unlike the intents of the other
        // buttons.
        assertTrue(driver.waitUntil { shadowOf(profile).peekNextStartedActivity() != null })
        val reviews = shadowOf(profile).nextStartedActivity
        assertEquals(ReviewsActivity::class.java.name, reviews.component!!.className)
        assertEquals(quote.pro.get("user_id").asString, reviews.getStringExtra("PRO_USER_ID"))
    }

    @Test
    fun requestButtonOpensTheQuestionFlowWithoutAnActiveQuote() {
        val driver = AppDriver()
        driver.startLoggedIn()
        val store = Stands.marketplace.store
        val pro = store.pros.first()
        // The profile is opened through the app's helper rather than from a chat, so no quote is
        // in hand.
        IntentHelper.openProfile(driver.current, pro.get("profile_id").asInt, pro.get("user_id").asString, 0, 0,
            pro.get("business_name").asString, null, false, null)
        val profile = driver.followNext() as NewProfileActivity
        // serviceId is filled once the profile has loaded; the button is tapped only after that,
        // so the intent carries a real id.
        assertTrue(driver.describe(), driver.waitUntil { profile.serviceId != 0 })
        profile.findViewById<View>(R.id.animationButton).performClick()
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(QuestionActivity::class.java.name, next.component!!.className)
        assertEquals(profile.serviceId, next.getIntExtra("SERVICE_ID", 0))
    }
}
