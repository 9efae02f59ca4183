/*
 * Registers fragment lifecycle callbacks on the activity's fragment manager when it is
 * constructed. Each time a fragment is resumed, it is passed to sentinelHelper.trackPageView.
 */
package com.pelravel.armutha.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.pelravel.sentinelclient.SentinelHelper

/**
 * Reports a page view for every fragment the activity shows, when it is resumed.
 */
class FragmentLifecycleHelper(activity: FragmentActivity, private val sentinelHelper: SentinelHelper) {

    init {
        // The true flag makes the callbacks recursive, so child fragments are reported too. A
        // fragment resumed again, for example after returning from another screen, is reported
        // again.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                    sentinelHelper.trackPageView(fragment)
                }
            },
            true
        )
    }
}
