package com.pelravel.armutha.ui.dashboard

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.userprofile.startLoggedIn
import com.pelravel.stubs.marketplace.Answer
import com.pelravel.stubs.marketplace.Job
import com.pelravel.stubs.marketplace.UserAccount
import java.time.LocalDateTime
import java.time.ZoneOffset

/** Starts the app logged in as a fresh user who has one painting job (business model [businessModel]) on the server. */
fun AppDriver.startWithJob(businessModel: Int = 1): Job {
    val user: UserAccount = startLoggedIn()
    val store = Stands.marketplace.store
    return synchronized(store) {
        Job(store.newId(), user, store.services.getValue(102), businessModel, LocalDateTime.now(ZoneOffset.UTC).withNano(0)).apply {
            answers += Answer(10201, "Living room")
            answers += Answer(10207, "1")
            appointmentStart = LocalDateTime.now(ZoneOffset.UTC).withNano(0).plusDays(3)
            store.jobs.add(this)
        }
    }
}

/** Taps row [index] of the list [listId] on the screen, as a user would. */
fun AppDriver.tapRow(listId: Int, index: Int = 0) {
    var row: View? = null
    waitUntil {
        visibleTexts()
        row = (find(current.window.decorView) { it.id == listId } as? RecyclerView)?.findViewHolderForAdapterPosition(index)?.itemView
        row != null
    }
    (row ?: error("no row $index on ${describe()}")).performClick()
    settle()
}

/** Types [text] into the field [fieldId] on the screen. */
fun AppDriver.type(fieldId: Int, text: String) {
    (find(current.window.decorView) { it.id == fieldId } as EditText).setText(text)
    settle()
}
