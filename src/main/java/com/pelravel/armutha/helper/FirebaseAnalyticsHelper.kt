/*
 * Logs named Firebase Analytics events for app opening, home page views, recommendation taps and
 * job request form progress. Both job request events attach the customer id read from DataSaver,
 * but only when it is non-empty. The form start event also carries the service id.
 */
package com.pelravel.armutha.helper

import android.os.Bundle

import com.pelravel.armutha.utils.DataSaver
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

class FirebaseAnalyticsHelper @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics,
                                                  private val dataSaver: DataSaver) {


    fun openAppEvent() {
        firebaseAnalytics.logEvent("app_open", null)
    }

    fun homePageViewedEvent() {
        firebaseAnalytics.logEvent(HOME_PAGE_VIEWED, null)
    }

    fun recommendationTappedEvent() {
        firebaseAnalytics.logEvent(EVENT_RECOMMENDATION_TAPPED, null)
    }

    fun jobRequestCompletedEvent() {
        val bundle = Bundle()
        val userId = dataSaver.getString("USER_ID")
        // An empty id just leaves out the key, so the event is still logged for users with no
        // stored id, only without the customer parameter.
        if (!Utils.isEmpty(userId)) {
            bundle.putString(KEY_CUSTOMER_ID, userId)
        }
        firebaseAnalytics.logEvent(EVENT_JOB_REQUEST_FORM_COMPLETED, bundle)
    }

    fun jobRequestFormStartedEvent(serviceId: Int) {
        val bundle = Bundle()
        bundle.putInt(KEY_SERVICE_ID, serviceId)
        val userId = dataSaver.getString("USER_ID")
        if (!Utils.isEmpty(userId)) {
            bundle.putString(KEY_CUSTOMER_ID, userId)
        }
        firebaseAnalytics.logEvent(EVENT_JOB_REQUEST_FORM_STARTED, bundle)
    }

    companion object {

        const val HOME_PAGE_VIEWED = "HomePageViewed"
        const val EVENT_RECOMMENDATION_TAPPED = "RecommendationTapped"
        const val EVENT_JOB_REQUEST_FORM_STARTED = "JobRequestFormStarted"
        const val EVENT_JOB_REQUEST_FORM_COMPLETED = "JobRequested"
        const val KEY_SERVICE_ID = "ServiceId"
        const val KEY_CUSTOMER_ID = "CustomerUserId"

        /**
         * These remote config key constants are not used by any method of this class.
         */
        const val REMOTE_CONFIG_KEY_JRF = "jrf"
        const val REMOTE_CONFIG_KEY_JRF_BM2 = "jrfbm2"

    }
}
