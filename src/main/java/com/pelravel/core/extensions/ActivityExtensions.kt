package com.pelravel.core.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard of the focused view; does nothing when no view has focus.
 */
fun Activity.hideKeyboard() {
    hideKeyboardFrom(this, currentFocus)
}

/**
 * The same, for callers that pass the activity.
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) {
    activity.hideKeyboard()
}

/**
 * Uses the fragment's own view, or the activity's focused view before the view exists.
 */
fun Fragment.hideKeyboard() {
    val context = context ?: return
    hideKeyboardFrom(context, view?.findFocus() ?: view ?: activity?.currentFocus)
}

private fun hideKeyboardFrom(context: Context, view: View?) {
    view ?: return
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun AppCompatActivity.addFragment(fragment: Fragment, @IdRes container: Int) {
    supportFragmentManager.beginTransaction()
        .add(container, fragment)
        .commit()
}

fun AppCompatActivity.replaceFragmentFromActivity(
    fragment: Fragment,
    @IdRes container: Int,
    tag: String? = null
) {
    supportFragmentManager.beginTransaction()
        .replace(container, fragment, tag)
        .commit()
}

fun AppCompatActivity.replaceCommitAllowingStateLoss(
    fragment: Fragment,
    @IdRes container: Int,
    tag: String? = null
) {
    supportFragmentManager.beginTransaction()
        .replace(container, fragment, tag)
        .commitAllowingStateLoss()
}
