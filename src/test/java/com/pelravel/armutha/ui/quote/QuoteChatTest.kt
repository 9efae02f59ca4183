package com.pelravel.armutha.ui.quote

import android.view.View
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.stubs.marketplace.Job
import com.pelravel.stubs.marketplace.Quote
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime

/** Opens the chat of [quote] with the intent the app builds (IntentHelper.openNewQuoteActivity) and waits for its channel. */
internal fun AppDriver.openChat(quote: Quote): NewQuoteActivity {
        IntentHelper.openNewQuoteActivity(current, quote.job.jobId, quote.id)
        val chat = followNext() as NewQuoteActivity
        assertTrue(describe(), waitUntil { chat.findViewById<View>(R.id.sendMessageBottomBarSendHidden)?.visibility == View.VISIBLE })
        return chat
}

/** A job of [user] with a quote of the first pro. */
internal fun newQuote(user: UserAccount): Quote {
        val store = Stands.marketplace.store
        return synchronized(store) {
            val job = Job(store.newId(), user, store.services.values.first(), 1, LocalDateTime.now())
            store.jobs.add(job)
            store.addQuote(job, store.pros.first(), 100.0)
        }
}

/** The chat of a quote: an empty message is not published. */
@RunWith(AndroidJUnit4::class)
class QuoteChatTest {

    @Test
    fun blankMessageIsNotSent() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        val quote = newQuote(user)
        val chat = driver.openChat(quote)
        chat.findViewById<EditText>(R.id.messageEditText).setText("   ")
        chat.findViewById<View>(R.id.sendButton).performClick()
        driver.settle()
        assertTrue(Stands.pubNub.messages("quote-${quote.id}").isEmpty())
    }
}
