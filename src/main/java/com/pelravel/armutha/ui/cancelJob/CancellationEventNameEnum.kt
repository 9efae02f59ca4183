/*
 * Maps each pairing of a JobType with a cancellation-flow EventType to a string resource id used
 * as that event's name. Each of the three job types has five constants, one for each of
 * CANCEL_JOB, SHOW_FEE_WARNING, RESCHEDULE, CANCEL_JOB_FROM_FEE_WARNING and DISMISS. The companion
 * lookup resolves a (event, job) pair to its id by searching the constants.
 */
package com.pelravel.armutha.ui.cancelJob

import com.pelravel.armutha.R

/**
 * eventName holds a string resource id, not text, so callers must resolve it through a Context
 * before using it as a name.
 */
enum class CancellationEventNameEnum(
    val jobType: JobType,
    val eventType: EventType,
    val eventName: Int
) {
    ONE_OFF_CANCEL_JOB(JobType.ONE_OFF, EventType.CANCEL_JOB, R.string.sentinel_cancel_one_off),

    ONE_OFF_FEE_WARNING(
        JobType.ONE_OFF,
        EventType.SHOW_FEE_WARNING,
        R.string.sentinel_see_fee_warning_one_off
    ),

    ONE_OFF_RESCHEDULE(
        JobType.ONE_OFF,
        EventType.RESCHEDULE, R.string.sentinel_reschedule_one_off
    ),

    ONE_OFF_CANCEL_JOB_FROM_FEE_WARNING(
        JobType.ONE_OFF,
        EventType.CANCEL_JOB_FROM_FEE_WARNING,
        R.string.sentinel_cancel_from_fee_warning_one_off
    ),

    /**
     * The DISMISS event maps to the "dismiss cancellation" strings for every job type.
     */
    ONE_OFF_DISMISS_FROM_FEE_WARNING(
        JobType.ONE_OFF,
        EventType.DISMISS,
        R.string.sentinel_dismiss_cancellation_one_off
    ),

    SUBSCRIPTION_CANCEL_JOB(
        JobType.SUBSCRIPTION,
        EventType.CANCEL_JOB,
        R.string.sentinel_cancel_subscription
    ),

    SUBSCRIPTION_FEE_WARNING(
        JobType.SUBSCRIPTION,
        EventType.SHOW_FEE_WARNING,
        R.string.sentinel_see_fee_warning_subscription
    ),

    SUBSCRIPTION_RESCHEDULE(
        JobType.SUBSCRIPTION,
        EventType.RESCHEDULE, R.string.sentinel_reschedule_subscription
    ),

    SUBSCRIPTION_CANCEL_JOB_FROM_FEE_WARNING(
        JobType.SUBSCRIPTION,
        EventType.CANCEL_JOB_FROM_FEE_WARNING,
        R.string.sentinel_cancel_from_fee_warning_subscription
    ),

    SUBSCRIPTION_DISMISS_FROM_FEE_WARNING(
        JobType.SUBSCRIPTION,
        EventType.DISMISS,
        R.string.sentinel_dismiss_cancellation_subscription
    ),

    NO_SUBSCRIPTION_CANCEL_JOB(
        JobType.NO_SUBSCRIPTION,
        EventType.CANCEL_JOB,
        R.string.sentinel_cancel_no_subscription
    ),

    NO_SUBSCRIPTION_FEE_WARNING(
        JobType.NO_SUBSCRIPTION,
        EventType.SHOW_FEE_WARNING,
        R.string.sentinel_see_fee_warning_no_subscription
    ),

    NO_SUBSCRIPTION_RESCHEDULE(
        JobType.NO_SUBSCRIPTION,
        EventType.RESCHEDULE, R.string.sentinel_reschedule_no_subscription
    ),

    NO_SUBSCRIPTION_CANCEL_JOB_FROM_FEE_WARNING(
        JobType.NO_SUBSCRIPTION,
        EventType.CANCEL_JOB_FROM_FEE_WARNING,
        R.string.sentinel_cancel_from_fee_warning_no_subscription
    ),

    NO_SUBSCRIPTION_DISMISS_FROM_FEE_WARNING(
        JobType.NO_SUBSCRIPTION,
        EventType.DISMISS,
        R.string.sentinel_dismiss_cancellation_no_subscription
    );

    companion object {
        /**
         * Scans the constants in declaration order and returns the eventName of the first one
         * whose pair matches. For example, (RESCHEDULE, SUBSCRIPTION) gives
         * R.string.sentinel_reschedule_subscription. A pair with no constant, such as an EventType
         * value not listed above, makes the !! throw a NullPointerException.
         */
        fun findEventNameByStatus(eventType: EventType, jobType: JobType) =
            values().find { it.eventType == eventType && it.jobType == jobType }!!.eventName
    }
}
