/*
 * Both tests make a quote for a logged-in user with newQuote and open its chat with openChat. One
 * test taps the select-quote text, confirms in the latest dialog, and waits until the quote object
 * gets a deal id, then checks the review text and the rate-us fragment. The other clicks the call
 * button and checks the dial intent.
 */
package com.pelravel.armutha.ui.quote

import android.content.Intent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Accepting a quote from its chat posts the deal and offers the rate-us dialog; the call button dials the pro. */
@RunWith(AndroidJUnit4::class)
class AcceptQuoteTest {
    @Test
    fun acceptingTheQuoteHiresThePro() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val quote = newQuote(user)
        val chat = driver.openChat(quote)
        val select = chat.getString(R.string.select_quote)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains(select) })
        driver.tap(select)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.selectQuote).performClick()
        // The quote object's dealId goes from null to a value once the deal is posted; the test
        // waits for that change.
        assertTrue(driver.waitUntil { quote.dealId != null })
        val review = chat.getString(R.string.write_review_upper_case)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains(review) })
        assertTrue(chat.supportFragmentManager.findFragmentByTag("rateUsDialogFragment") != null)
    }

    @Test
    fun callButtonDialsTheProsNumber() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val quote = newQuote(user)
        val chat = driver.openChat(quote)
        chat.findViewById<View>(R.id.callButton).performClick()
        val dial = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The tel: URI joins the pro's country code and mobile number with no separator, both read
        // from the pro JSON.
        assertEquals("tel:" + quote.pro.get("country_code").asString + quote.pro.get("mobile_phone_number").asString, dial.data.toString())
    }
}
