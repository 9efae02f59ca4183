/*
 * Covers adding a card from the profile tab. openAddCard reaches the form, and fill enters the
 * number, the expiry and a fixed CVC, then taps SAVE. The store's cards and its request log show
 * what actually reached the server. After a successful save the form finishes, and the test hands
 * RESULT_OK back to the main screen with receiveResult so the profile shows the new card.
 */
package com.pelravel.armutha.ui.userprofile

import android.app.Activity
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** From the profile tab: "Add credit card" → number, date, CVC → SAVE registers the card on the server. */
@RunWith(AndroidJUnit4::class)
class AddCardTest {
    private fun fill(driver: AppDriver, number: String, date: String) {
        val root = driver.current.window.decorView
        (driver.find(root) { it.id == R.id.cardNumberEditText } as EditText).setText(number)
        (driver.find(root) { it.id == R.id.monthYearLastDateEditText } as EditText).setText(date)
        (driver.find(root) { it.id == R.id.cvcEditText } as EditText).setText("123")
        // Settling first lets the form take in the entered text before SAVE is looked up by its
        // label.
        driver.settle()
        driver.tap(driver.current.getString(R.string.save_upper_case))
    }

    private fun openAddCard(driver: AppDriver) {
        driver.tap("Profile")
        assertTrue(driver.waitUntil { driver.visibleTexts().contains("Add credit card") })
        driver.tap("Add credit card")
        assertTrue(driver.followNext() is AddNewCreditCardActivity)
    }

    @Test
    fun validCardIsRegisteredOnServer() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        openAddCard(driver)
        // A 16-digit number and a four-character month-and-year date; the short-date case below
        // uses only two characters.
        fill(driver, "4111111111111111", "1230")
        val store = Stands.marketplace.store
        assertTrue(driver.describe(), driver.waitUntil { store.cards.any { it.user == user } })
        // lastFour holds the number's last four digits, here 1111.
        assertEquals("1111", store.cards.single { it.user == user }.lastFour)
        val add = driver.current
        assertTrue(driver.waitUntil { add.isFinishing })
        // The finished form is removed first, so driver.current is the main screen that receives
        // the result.
        driver.finishTop()
        shadowOf(driver.current).receiveResult(add.intent, Activity.RESULT_OK, null)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().any { it.contains("1111") } })
    }

    @Test
    fun invalidNumberOrShortDateIsRefused() {
        val driver = AppDriver()
        val user = driver.startLoggedIn()
        openAddCard(driver)
        val store = Stands.marketplace.store
        // Counts POST lines containing "/cards " with its trailing space, so longer paths under
        // /cards are not counted; the log is read under its own lock.
        fun cardCalls() = synchronized(store.requestLog) { store.requestLog.count { it.startsWith("POST") && it.contains("/cards ") } }
        val problem = driver.current.getString(R.string.problem_on_adding_creditCard)
        // A baseline, so calls made earlier in the run do not affect the comparisons.
        val before = cardCalls()
        fill(driver, "4111111111111111", "12")     // date too short: refused before sending
        assertTrue(driver.describe(), driver.visibleTexts().contains(problem))
        assertEquals(before, cardCalls())
        // This number differs from the valid one only in its last digit, which breaks the
        // checksum.
        fill(driver, "4111111111111112", "1230")   // sent, and the server's Luhn check refuses it
        assertTrue(driver.waitUntil { cardCalls() == before + 1 })
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains(problem) })
        assertTrue(synchronized(store) { store.cards.none { it.user == user } })
        (driver.find(driver.current.window.decorView) { it.id == R.id.userNameEditText } as EditText).setText("")
        fill(driver, "4111111111111111", "1230")   // no holder's name: refused before sending
        // The 3000 ms limit makes waitUntil return false when the count never rises, and that
        // false result is what passes.
        assertFalse(driver.waitUntil(3000) { cardCalls() > before + 1 })
        // A refused save keeps the form open.
        assertFalse(driver.current.isFinishing)
    }
}
