/*
 * Alert dialog showing a title and message from its arguments, with a single OK button. OK reports
 * result code 1 with the stored request code, either to the parent fragment's onActivityResult or
 * to the splash activity set through setTargetActivity.
 */
package com.pelravel.armutha.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.pelravel.armutha.R
import com.pelravel.armutha.ui.splash.SplashActivity

class DialogNoConnection : DialogFragment() {
    var splashActivity: SplashActivity? = null
    /**
     * Remains -99 unless setTargetActivity is called.
     */
    var requestCode = -99
    private fun onRetryClicked(di: DialogInterface, i: Int) {
        // The parent fragment takes priority over the splash activity; with neither present, the
        // click only closes the dialog.
        if (parentFragment != null) parentFragment?.onActivityResult(requestCode, 1, null) else if (splashActivity != null) splashActivity!!.fakeOnActivityResult(requestCode, 1)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when no arguments were set; missing title or message keys fall back to empty
        // strings.
        val arguments = arguments!!
        val title = arguments.getString("TITLE", "")
        val message = arguments.getString("MESSAGE", "")
        // Keeps any request code passed to setTargetActivity before the dialog was created.
        return AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, i: Int -> onRetryClicked(dialogInterface, i) }
                .create()
    }

    fun setTargetActivity(activity: SplashActivity?, requestCode: Int) {
        this.requestCode = requestCode
        splashActivity = activity
    }
}
