/*
 * Hides the soft keyboard using the window token of whichever view currently has focus in the
 * activity, and does nothing when no view is focused.
 */
package com.pelravel.armutha.helper

import android.app.Activity
import android.view.inputmethod.InputMethodManager

class KeyBoardHelper {
    companion object {
        fun hideKeyboard(activity: Activity) {
            val view = activity.currentFocus
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
