/*
 * A WorkManager Worker that reads the event name, time, code and track id from its input Data and
 * passes them to SentinelHelper.trackNotifications. The helper comes from the Hilt singleton
 * component through an entry point, because this worker is built with a plain constructor and is
 * not injected. Any exception ends the run as a failure, which WorkManager does not retry.
 */
package com.pelravel.armutha.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pelravel.armutha.helper.NOTIFICATION_WORKER_CODE
import com.pelravel.armutha.helper.NOTIFICATION_WORKER_EVENT
import com.pelravel.armutha.helper.NOTIFICATION_WORKER_TIME
import com.pelravel.armutha.helper.NOTIFICATION_WORKER_TRACK_ID
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import timber.log.Timber

/**
 * Reports a push notification event (input written by addNotificationWorkerInputs) to the
 * tracking service through the app's SentinelHelper.
 */
class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NotificationWorkerEntryPoint {
        fun sentinelHelper(): SentinelHelper
    }

    override fun doWork(): Result {
        // Without an event there is nothing to report, so the work fails at once.
        val event = inputData.getString(NOTIFICATION_WORKER_EVENT) ?: return Result.failure()
        // When no time was written, the time of this run is used.
        val time = inputData.getLong(NOTIFICATION_WORKER_TIME, System.currentTimeMillis())
        return try {
            val sentinelHelper = EntryPointAccessors
                .fromApplication(applicationContext, NotificationWorkerEntryPoint::class.java)
                .sentinelHelper()
            sentinelHelper.trackNotifications(
                inputData.getString(NOTIFICATION_WORKER_CODE),
                inputData.getString(NOTIFICATION_WORKER_TRACK_ID),
                event,
                time
            )
            Result.success()
        } catch (exception: Exception) {
            Timber.d(exception)
            Result.failure()
        }
    }
}
