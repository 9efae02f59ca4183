package com.pelravel.armutha.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app as a user would under Robolectric: starts activities from intents, lets the main
 * looper and the stand-in servers' answers run, follows the activities the app starts, and reads
 * what a screen shows.
 */
class AppDriver {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    val current: Activity get() = controllers.last().get()

    /** Starts the activity that the manifest's launcher intent names, as the system would. */
    fun launch(): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        settle()
        return controller.get()
    }

    /** Starts the app as a new guest: launcher → [country] → main; returns the main screen. */
    fun startToMain(country: String = "United Kingdom"): Activity {
        Stands.startAll()
        launch()
        followNext()
        tap(country)
        tap(current.getString(com.pelravel.armutha.R.string.lets_go_button))
        val main = followNext()
        settle()
        return main
    }

    /** Runs the main looper until [condition] holds, while background calls answer. */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            step()
            if (condition()) return true
            Thread.sleep(25)
        }
        return false
    }

    /** One step of the app's clock: the main looper runs what is due in the next 20 ms. */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** Lets pending work finish: the app's clock runs until nothing new happens for a while. */
    fun settle(quietMs: Long = 500) {
        var last = System.currentTimeMillis()
        val end = last + 10000
        while (System.currentTimeMillis() < end) {
            val busy = !shadowOf(Looper.getMainLooper()).isIdle
            step()
            if (busy) last = System.currentTimeMillis()
            else if (System.currentTimeMillis() - last > quietMs) return
            Thread.sleep(10)
        }
    }

    /** Taps the view that shows [text] (or its nearest clickable parent), as a user would. */
    fun tap(text: String, activity: Activity = current) {
        val view = find(activity.window.decorView) { it is TextView && it.text.toString().trim() == text }
            ?: error("no \"$text\" on ${describe(activity)}")
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        settle()
    }

    fun find(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Waits for the app to start the next activity and starts it, as the system would. */
    fun followNext(timeoutMs: Long = 15000): Activity {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var next: Intent? = null
        waitUntil(timeoutMs) { next = app.nextStartedActivity ?: shadowOf(current).nextStartedActivity; next != null }
        return start(next ?: error("no activity started after ${current.javaClass.simpleName}"))
    }

    /** The texts a user sees on the screen, dialogs included. */
    fun visibleTexts(activity: Activity = current): List<String> {
        val texts = mutableListOf<String>()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        collect(root, texts)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()
            ?.forEach { dialog -> dialog.dialog?.window?.decorView?.let { collect(it, texts) } }
        return texts
    }

    fun describe(activity: Activity = current): String =
        "[${activity.javaClass.simpleName}] " + visibleTexts(activity).joinToString(" | ")

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString().trim()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** Recreates the top activity with its saved state, as the system does after a rotation. */
    fun recreate(): Activity {
        controllers.last().recreate()
        settle()
        return current
    }

    fun finishAll() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }

    /** Closes the top activity (it has finished itself) so the one below is current again, as the system would. */
    fun finishTop() {
        controllers.removeAt(controllers.size - 1).let { runCatching { it.pause().stop().destroy() } }
        settle()
    }

    /** Taps the view that shows [text] in one of the open dialog fragments (of any depth), as a user would. */
    fun tapInDialog(text: String, activity: Activity = current) {
        fun all(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> =
            fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        val view = all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }.reversed() // newest first
            .firstNotNullOfOrNull { root ->
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST))
                root.layout(0, 0, 1080, root.measuredHeight) // lays lists in the dialog out
                find(root) { it is TextView && it.text.toString().trim() == text }
            }
            ?: error("no \"$text\" in a dialog on ${describe(activity)}")
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        settle()
    }
}
