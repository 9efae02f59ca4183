/*
 * Handles data messages from HMS Push, and an empty data map is logged as an error and dropped.
 * Otherwise it reads the alert, title, media URL, action, job ids, track id and code from the map.
 * It passes them with the injected rawResponseApi to NotificationHelper.sendNotification, then
 * enqueues a one-shot NotificationWorker recording a PushReceived event with the current time.
 * Unlike the broadcast receiver, missing text and id fields here become "" rather than null, while
 * the track id and code stay null.
 */
package com.pelravel.armutha.services.fcm

import com.huawei.hms.push.HmsMessageService
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pelravel.armutha.helper.NotificationEventCode
import com.pelravel.armutha.helper.addNotificationWorkerInputs
import com.pelravel.armutha.worker.NotificationWorker
import com.pelravel.data.service.interfaces.RawResponseApi
import com.huawei.hms.push.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(HmsMessageService::class)
class HuaweiPushService : Hilt_HuaweiPushService() {
    @Inject
    lateinit var rawResponseApi: RawResponseApi

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Check if message contains a data payload.
        if (remoteMessage.dataOfMap.isEmpty()) {
            Timber.e("onMessageReceived: notification data is empty")
            return
        }

        // Any exception thrown while building the notification or enqueueing the work is printed
        // and swallowed, so the call returns normally.
        try {
            // The sender may be null; it is only logged.
            Timber.d("From: " + remoteMessage.from)

            val data = remoteMessage.dataOfMap

            if (data.isNotEmpty()) {
                val notificationTrackId: String? = data["track_id"]
                val code: String? = data["code"]
                // Get message & media from "data" node of HMS
                val message = data["alert"] ?: ""
                val title = data["title"] ?: ""
                val mediaUrl = data["media_url"] ?: ""
                val action = data["action"] ?: ""
                val jobQuotesId = data["job_quotes_id"] ?: ""
                val jobId = data["job_id"] ?: ""

                // Send notification
                NotificationHelper.sendNotification(
                    this,
                    message,
                    title,
                    mediaUrl,
                    action,
                    jobQuotesId,
                    jobId,
                    notificationTrackId,
                    code,
                    rawResponseApi
                )
                val r = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                    .setInputData(
                        addNotificationWorkerInputs(
                            code,
                            notificationTrackId,
                            NotificationEventCode.PushReceived.name,
                            Date().time
                        )
                    )
                    .build()
                // The service itself is the Context given both to WorkManager and to
                // sendNotification.
                WorkManager.getInstance(this).enqueue(r)

                // Handle the data message here.
                Timber.d("Message data payload: $data")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
