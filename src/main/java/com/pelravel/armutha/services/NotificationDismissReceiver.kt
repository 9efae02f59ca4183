/*
 * Records that the user dismissed a push notification. It reads the track id and code that
 * NotificationHelper.createDismissIntent stored as extras, where absent values were already turned
 * into "". It then enqueues a one-shot NotificationWorker with a PushDismissed event and the
 * current time in milliseconds. A null context makes the !! before WorkManager.getInstance throw.
 */
package com.pelravel.armutha.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pelravel.armutha.helper.NotificationEventCode
import com.pelravel.armutha.helper.addNotificationWorkerInputs
import com.pelravel.armutha.worker.NotificationWorker
import java.util.Date

class NotificationDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val notificationTrackId: String? = intent?.extras?.getString("NOTIFICATION_TRACK_ID")
        val code: String? = intent?.extras?.getString("NOTIFICATION_CODE")

        val r = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setInputData(
                addNotificationWorkerInputs(
                    code,
                    notificationTrackId,
                    NotificationEventCode.PushDismissed.name,
                    Date().time
                )
            )
            .build()
        WorkManager.getInstance(context!!).enqueue(r)
    }
}
