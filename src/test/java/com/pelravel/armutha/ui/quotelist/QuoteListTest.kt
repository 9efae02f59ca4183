/*
 * Adds two quotes to a job under the store lock and opens the quote list with the JOB_ID and
 * SERVICE_NAME extras. It waits for both pros' names and checks the currency label. It then taps
 * one row and checks the extras of the chat screen that opens.
 */
package com.pelravel.armutha.ui.quotelist

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.dashboard.startWithJob
import com.pelravel.armutha.ui.quote.NewQuoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The quotes of a job come from the server; a row opens the chat with that pro. */
@RunWith(AndroidJUnit4::class)
class QuoteListTest {
    @Test
    fun quotesAreListedAndARowOpensTheChat() {
        val driver = AppDriver()
        val job = driver.startWithJob()
        val store = Stands.marketplace.store
        // The block returns only the second quote, the one for pro 202; the assertions below
        // expect the "Can Demir" row to carry its id.
        val quote = synchronized(store) { store.addQuote(job, store.pro(203), 1400.0); store.addQuote(job, store.pro(202), 1500.0) }
        val list = driver.start(Intent(ApplicationProvider.getApplicationContext(), QuoteListActivity::class.java)
            .putExtra("JOB_ID", job.jobId).putExtra("SERVICE_NAME", "House Painting"))
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().containsAll(listOf("Emma Clark", "Can Demir")) })
        assertEquals(list.getString(R.string.currency), list.findViewById<TextView>(R.id.currencyText).text.toString())

        driver.tap("Can Demir")
        val chat = driver.followNext()
        assertEquals(NewQuoteActivity::class.java, chat.javaClass)
        // A default of 0 means a missing extra fails the comparison instead of throwing.
        assertEquals(quote.id, chat.intent.getIntExtra("JOB_QUOTE_ID", 0))
        assertEquals(job.jobId, chat.intent.getIntExtra("JOB_ID", 0))
    }
}
