package com.pelravel.armutha.ui.cancelJob

import android.content.Context

/**
 * The tracking event name for a cancellation action on a job of the given kind, read from the
 * string resource that CancellationEventNameEnum maps the pair to.
 */
fun Context.getCancellationSentinelKey(
    isRepeat: Boolean,
    isSubscription: Boolean,
    eventType: EventType
): String = getString(
    CancellationEventNameEnum.findEventNameByStatus(
        eventType,
        JobType.getJobType(isRepeat, isSubscription)
    )
)

/**
 * The same key, with the context passed as the first argument.
 */
@JvmName("getCancellationSentinelKeyFor")
fun getCancellationSentinelKey(
    screenName: Context,
    isRepeat: Boolean,
    isSubscription: Boolean,
    eventType: EventType
): String = screenName.getCancellationSentinelKey(isRepeat, isSubscription, eventType)
