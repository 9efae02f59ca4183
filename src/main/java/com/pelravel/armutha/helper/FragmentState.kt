/*
 * Pairs fragment lifecycle states with event codes; getFragmentStatus finds the matching value and
 * returns the given state's own code.
 */
package com.pelravel.armutha.helper

enum class FragmentState(val eventCode: String) {
    CREATED("PageViewed"),
    DESTROYED("FragmentDestroyed");

    companion object {
        fun getFragmentStatus(state: FragmentState): String {
            return values().find { it.eventCode == state.eventCode }!!.eventCode
        }
    }

}
