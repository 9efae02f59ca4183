// Stand-in for Huawei HMS Base (com.huawei.hms.common, not served here): an ApiException the user can
// resolve through the PendingIntent it carries.
package com.huawei.hms.common

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender

class ResolvableApiException(statusCode: Int, val resolution: PendingIntent) : ApiException(statusCode) {

    /** Starts the resolution; its outcome reaches the activity's onActivityResult with requestCode. */
    @Throws(IntentSender.SendIntentException::class)
    fun startResolutionForResult(activity: Activity, requestCode: Int) {
        activity.startIntentSenderForResult(resolution.intentSender, requestCode, null, 0, 0, 0)
    }
}
