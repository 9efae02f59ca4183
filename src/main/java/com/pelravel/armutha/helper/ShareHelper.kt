/*
 * Builds a plain-text ACTION_SEND intent, wraps it in a chooser and starts it from the given
 * context, with a toast as the fallback when nothing can be started.
 */
package com.pelravel.armutha.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.pelravel.armutha.R

object ShareHelper {

    /**
     * Shares the text followed by the link through the app the user picks.
     */
    fun share(context: Context, text: String, link: String) {
        // An empty text sends only the link. The text "Try this" with link L gives "Try this L".
        val body = if (text.isEmpty()) link else "$text $link"
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, body)
        val chooser = Intent.createChooser(intent, context.getString(R.string.select_app_to_share))
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
        } catch (exception: android.content.ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.no_app_to_share), Toast.LENGTH_LONG).show()
        }
    }
}
