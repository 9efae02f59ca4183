/*
 * Shows toast messages, either plainly from any context or, for server responses, on an activity's
 * UI thread. The response path switches to the UI thread and then picks the text. It uses the
 * given message when the network is up and the message is non-empty, a generic problem string when
 * the message is empty, and a no-connection string when offline. Every case logs a Timber debug
 * line.
 */
package com.pelravel.armutha.helper

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast

import com.pelravel.armutha.R
import com.pelravel.armutha.utils.ArmutUtils

import timber.log.Timber

object ToastHelper {
    fun showMessage(activity: Activity?, responseCode: Int, message: String) {
        // A null activity shows nothing, because runOnUiThread is only reached through the safe
        // call.
        activity?.runOnUiThread {
            displayMessageOnUi(
                activity = activity,
                message = message,
                responseCode = responseCode
            )
        }
    }

    fun showMessage(context: Context?, message: String?, length: Int = Toast.LENGTH_SHORT) {
        // A null context, or a null or empty message, shows nothing.
        if (context != null && !TextUtils.isEmpty(message))
            Toast.makeText(context, message, length).show()
    }

    private fun displayMessageOnUi(
        activity: Activity,
        message: String,
        responseCode: Int
    ) {
        if (ArmutUtils.isNetworkAvailable(activity)) {
            if (message.isNotEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                Timber.d(Exception("$responseCode: $message"))
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.problem_occured_warning),
                    Toast.LENGTH_LONG
                ).show()
                Timber.d(
                    Exception(
                        "$responseCode: ${activity.getString(R.string.problem_occured_warning)}"
                    )
                )
            }
        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.no_connection_try_again_warning),
                Toast.LENGTH_LONG
            ).show()
        }
        Timber.d("BasicActivity: SHOW MESSAGE: response code: $responseCode")
    }
}
