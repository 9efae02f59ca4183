/*
 * Classifies a job by its repeat and subscription flags, and maps a pair of flags back to the
 * matching type.
 */
package com.pelravel.armutha.ui.cancelJob

enum class JobType(
    val isRepeat: Boolean, val isSubscription: Boolean
) {
    ONE_OFF(false, false), SUBSCRIPTION(true, true), NO_SUBSCRIPTION(true, false);

    companion object {
        /**
         * Throws a NullPointerException for (isRepeat=false, isSubscription=true), since no
         * constant is a non-repeating subscription.
         */
        fun getJobType(isRepeat: Boolean, isSubscription: Boolean): JobType =
            values().find { it.isRepeat == isRepeat && it.isSubscription == isSubscription }!!
    }
}
