/*
 * Receives push broadcasts; when the extras hold an "itbl" key the intent goes to the superclass,
 * and otherwise the extras become a notification. On that path it injects its dependencies by hand
 * and reads the text, media URL, action, job ids, track id and code from the extras. It passes
 * them with rawResponseApi to NotificationHelper.sendNotification. If notificationData has
 * observers it posts the String extras to it, then enqueues a one-shot NotificationWorker
 * recording a PushReceived event with the current time. An intent without extras returns at once.
 */
package com.pelravel.armutha.services.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pelravel.armutha.helper.NotificationEventCode
import com.pelravel.armutha.helper.addNotificationWorkerInputs
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.worker.NotificationWorker
import com.pelravel.data.service.interfaces.RawResponseApi
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import dagger.hilt.internal.UnsafeCasts
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class ArmutPushReceiver : Hilt_ArmutPushReceiver() {
    @Inject
    lateinit var dataSaver: DataSaver

    @Inject
    lateinit var notificationData: MutableLiveData<Map<String, String>>

    @Inject
    lateinit var rawResponseApi: RawResponseApi

    override fun onReceive(context: Context?, intent: Intent?) {
        val bundle: Bundle = intent?.extras ?: return

        if (bundle.get("itbl") != null)
            super.onReceive(context, intent)
        else {
            // The superclass onReceive is skipped on this branch, so the Hilt component is fetched
            // and this instance is injected here; reading the lateinit fields below before that
            // would throw UninitializedPropertyAccessException.
            val localBroadcastComponent =
                BroadcastReceiverComponentManager.generatedComponent(context)
            (localBroadcastComponent as ArmutPushReceiver_GeneratedInjector).injectArmutPushReceiver(
                UnsafeCasts.unsafeCast(this)
            )

            // Get message & media from "data" node of FCM
            val message = bundle.getString("alert", "")!!
            // getString with a default gives "" for a missing key, so these four are never null,
            // while the ids, track id and code stay null when absent.
            val mediaUrl = bundle.getString("media_url", "")!!
            val title = bundle.getString("title", "")!!
            val action = bundle.getString("action", "")!!
            val jobQuotesId = bundle.getString("job_quotes_id")
            val jobId = bundle.getString("job_id")
            val notificationTrackId = bundle.getString("track_id")
            val code = bundle.getString("code")

            // Send notification
            NotificationHelper.sendNotification(
                context,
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
            // The map is built only when something observes it; extras that aren't Strings give
            // null from getString and are left out.
            if (notificationData.hasObservers()) {
                val resultMap = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    bundle.getString(key)?.let { resultMap[key] = it }
                }
                notificationData.postValue(resultMap)
            }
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
            // With a null context the PushReceived event is not recorded.
            context?.let {
                WorkManager.getInstance(it).enqueue(r)
            }
        }
    }
}
