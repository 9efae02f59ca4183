/*
 * Drives the customer side of a quote chat. Each test makes a fresh job and quote with newQuote,
 * which holds the marketplace store's lock while it adds both. It then opens the chat screen with
 * openChat and publishes to, or reads back from, the PubNub channel named "quote-" followed by the
 * quote id. openChat has to run after startLoggedIn, because it starts the chat from the driver's
 * current activity. Every check polls with waitUntil, because history, sent messages and read
 * marks all arrive asynchronously; describe() supplies the failure text.
 */
package com.pelravel.armutha.ui.quote

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.stubs.marketplace.Job
import com.pelravel.stubs.marketplace.Quote
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

/** Opens the chat of [quote] with the intent the app builds (IntentHelper.openNewQuoteActivity) and waits for its channel. */
fun AppDriver.openChat(quote: Quote): NewQuoteActivity {
        // The app's own helper starts the chat from the current activity, so the screen gets the
        // same job and quote extras as in production; followNext then picks up the launched
        // activity.
        IntentHelper.openNewQuoteActivity(current, quote.job.jobId, quote.id)
        val chat = followNext() as NewQuoteActivity
        // The safe call yields false while the send bar is not yet inflated, so waitUntil keeps
        // polling instead of throwing.
        assertTrue(describe(), waitUntil { chat.findViewById<View>(R.id.sendMessageBottomBarSendHidden)?.visibility == View.VISIBLE })
        return chat
}

/** A job of [user] with a quote of the first pro. */
fun newQuote(user: UserAccount): Quote {
        // Holding the lock makes the new id, the job list update and the quote one step for any
        // other thread using the store.
        val store = Stands.marketplace.store
        return synchronized(store) {
            // The job takes the first service in the store's map and a fresh id from newId.
            val job = Job(store.newId(), user, store.services.values.first(), 1, LocalDateTime.now())
            store.jobs.add(job)
            // The quote from the first pro at 100.0 is the block's value, so synchronized returns
            // it and newQuote returns it.
            store.addQuote(job, store.pros.first(), 100.0)
        }
}

/** The chat of a quote over the PubNub stand-in: history, sending, the pro's live messages and read marks. */
@RunWith(AndroidJUnit4::class)
class QuoteChatTest {

    /**
     * The app's channel must use this same name; blankMessageIsNotSent builds the identical string
     * inline.
     */
    private fun channel(quote: Quote) = "quote-${quote.id}"

    /** Publishes a text message on the quote's channel as [senderId] (the pro unless told); returns its timetoken. */
    private fun publish(quote: Quote, text: String, senderId: String = quote.pro.get("user_id").asString): Long =
        Stands.pubNub.publish(channel(quote),
            """{"id":"m${System.nanoTime()}","type":"text","sender_id":"$senderId","quote_id":${quote.id},"text":"$text"}""", senderId)

    /**
     * Polls the channel's message actions for a READ action on exactly this timetoken by exactly
     * this uuid, and returns the waitUntil result for the caller to assert.
     */
    private fun AppDriver.readBy(quote: Quote, timetoken: Long, uuid: String) = waitUntil {
        Stands.pubNub.actions(channel(quote)).any { it.messageTimetoken == timetoken && it.value == "READ" && it.uuid == uuid }
    }

    /** The drawable resource of the delivery icon beside the message showing [text] (laid out as visibleTexts does). */
    private fun AppDriver.tickOf(text: String): Int? {
        // Called only for its side effect of laying out the current window before find walks the
        // views.
        visibleTexts()
        // The match is on exact text; a null result while the bubble is not yet shown lets the
        // waitUntil comparisons in readMarksGoBothWays keep polling.
        val bubble = find(current.window.decorView) { it is TextView && it.text.toString() == text } ?: return null
        // statusIcon is looked up in the bubble's parent row, and createdFromResId is
        // Robolectric's record of the resource the drawable was built from.
        return shadowOf((bubble.parent as View).findViewById<ImageView>(R.id.statusIcon).drawable).createdFromResId
    }

    @Test
    fun earlierMessagesShow() {
        val driver = AppDriver()
        val quote = newQuote(driver.startLoggedIn())
        // Published before the chat opens, so this text can only reach the screen through history.
        publish(quote, "Earlier from the pro")
        driver.openChat(quote)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Earlier from the pro") })
    }

    @Test
    fun typedMessageIsPublishedAndShows() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val quote = newQuote(user)
        val chat = driver.openChat(quote)
        chat.findViewById<EditText>(R.id.messageEditText).setText("When can you come?")
        chat.findViewById<View>(R.id.sendButton).performClick()
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("When can you come?") })
        // single() also asserts that exactly one message went out on the channel.
        val sent = Stands.pubNub.messages(channel(quote)).single().payload.asJsonObject
        assertEquals("When can you come?", sent.get("text").asString)
        assertEquals(user.userId, sent.get("sender_id").asString)
    }

    @Test
    fun proMessageShowsLiveAndIsMarkedRead() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val quote = newQuote(user)
        driver.openChat(quote)
        // Settling before publishing makes the message arrive on the live subscription rather than
        // through history.
        driver.settle()
        val live = publish(quote, "Tomorrow at ten")
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Tomorrow at ten") })
        // The timetoken returned by publish identifies the message the app must mark read as the
        // logged-in user.
        assertTrue(driver.readBy(quote, live, user.userId))
    }

    /** Unread history from the pro is marked read on PubNub and at the message api; the pro's read mark turns my tick. */
    @Test
    fun readMarksGoBothWays() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val quote = newQuote(user)
        // Sent as the user, so it is the user's own message, and nobody has read it yet; its tick
        // therefore starts as vc_sent.
        val mine = publish(quote, "Mine from before", user.userId)
        val theirs = publish(quote, "Earlier from the pro")
        driver.openChat(quote)
        assertTrue(driver.readBy(quote, theirs, user.userId))
        // The read flag on the store's quote is set by the message api, separately from the PubNub
        // action checked just above.
        assertTrue(driver.waitUntil { quote.read })
        assertTrue(driver.describe(), driver.waitUntil { driver.tickOf("Mine from before") == R.drawable.vc_sent })
        // The pro marks the user's message read while the chat is open, so the tick has to change
        // live.
        Stands.pubNub.markRead(channel(quote), mine, quote.pro.get("user_id").asString)
        assertTrue(driver.waitUntil { driver.tickOf("Mine from before") == R.drawable.vc_read })
    }

    @Test
    fun blankMessageIsNotSent() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val quote = newQuote(user)
        val chat = driver.openChat(quote)
        chat.findViewById<EditText>(R.id.messageEditText).setText("   ")
        chat.findViewById<View>(R.id.sendButton).performClick()
        // The click is settled first, so an empty channel means the whitespace-only text was never
        // published.
        driver.settle()
        assertTrue(Stands.pubNub.messages("quote-${quote.id}").isEmpty())
    }
}
