package com.pelravel.armutha.ui.cancelJob

/**
 * The user actions of the cancellation flow that are tracked with their own event name.
 */
enum class EventType {
    CANCEL_JOB,
    SHOW_FEE_WARNING,
    RESCHEDULE,
    CANCEL_JOB_FROM_FEE_WARNING,
    DISMISS
}
