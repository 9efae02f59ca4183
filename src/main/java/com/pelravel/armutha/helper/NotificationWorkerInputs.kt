package com.pelravel.armutha.helper

import androidx.work.Data

const val NOTIFICATION_WORKER_CODE = "NOTIFICATION_CODE"
const val NOTIFICATION_WORKER_TRACK_ID = "NOTIFICATION_TRACK_ID"
const val NOTIFICATION_WORKER_EVENT = "NOTIFICATION_EVENT"
const val NOTIFICATION_WORKER_TIME = "NOTIFICATION_TIME"

/**
 * The input of NotificationWorker: the notification's code and track id, the event
 * (a NotificationEventCode name) and when it happened (epoch milliseconds).
 */
fun addNotificationWorkerInputs(code: String?, trackId: String?, event: String, time: Long): Data =
    Data.Builder()
        .putString(NOTIFICATION_WORKER_CODE, code)
        .putString(NOTIFICATION_WORKER_TRACK_ID, trackId)
        .putString(NOTIFICATION_WORKER_EVENT, event)
        .putLong(NOTIFICATION_WORKER_TIME, time)
        .build()
