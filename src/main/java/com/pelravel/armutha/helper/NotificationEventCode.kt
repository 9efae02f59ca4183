package com.pelravel.armutha.helper

/**
 * Push notification events reported to tracking; the name is the event code sent.
 */
enum class NotificationEventCode {
    PushReceived,
    PushDismissed,
    PushOpened
}
