package com.pelravel.armutha.ui.dashboard

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
            answers += Answer(10201, "living")
            answers += Answer(10207, "1")
            appointmentStart = LocalDateTime.now(ZoneOffset.UTC).withNano(0).plusDays(3)
            store.jobs.add(this)
        }
    }
}

/** Taps the view showing [text] in an open dialog of the current screen. */
fun AppDriver.tapInDialog(text: String) {
    val dialogs = (current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
    val view = dialogs.firstNotNullOfOrNull { dialog ->
        dialog.dialog?.window?.decorView?.let { root -> find(root) { it is TextView && it.text.toString().trim() == text } }
    } ?: error("no \"$text\" in a dialog of ${describe()}")
    var target: View = view
    while (!target.isClickable && target.parent is View) target = target.parent as View
    target.performClick()
    settle()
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
