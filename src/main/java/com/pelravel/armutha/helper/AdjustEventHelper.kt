/*
 * Builds Adjust tracking events for deep links, cart additions, purchases, product views and plain
 * tokens. Some events also get Criteo product data and partner parameters whose keys come from
 * string resources. Each method reads its event token from resources through the injected Context,
 * fills one AdjustEvent and passes it to Adjust.trackEvent. Nothing is kept between calls.
 */
package com.pelravel.armutha.helper

import android.content.Context
import android.net.Uri

import androidx.annotation.StringRes

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.criteo.AdjustCriteo
import com.adjust.sdk.criteo.CriteoProduct
import com.pelravel.armutha.R

import javax.inject.Inject

import timber.log.Timber

class AdjustEventHelper @Inject constructor(private val context: Context) {


    fun deepLinkEvent(data: Uri) {
        val adjustEvent = AdjustEvent(context.getString(R.string.adjust_deep_link_token))
        AdjustCriteo.injectDeeplinkIntoEvent(adjustEvent, data)
        Adjust.trackEvent(adjustEvent)
    }


    fun trackAddToCart(serviceId: Int) {
        val adjustEvent = AdjustEvent(context.getString(R.string.adjust_job_requested_form_started_token))
        // The cart item is reported as a single unit priced 1, with the service id as its product
        // id; for example, service 42 becomes product "42".
        val product = CriteoProduct(1f, 1, "" + serviceId)
        adjustEvent.addPartnerParameter(context.getString(R.string.fb_content_type), context.getString(R.string.product))
        adjustEvent.addPartnerParameter(context.getString(R.string.fb_content_id), "" + serviceId)
        AdjustCriteo.injectCartIntoEvent(adjustEvent, listOf(product))
        Adjust.trackEvent(adjustEvent)

    }


    fun trackPurchase(jobId: Int, serviceId: Int, isNewCustomer: String?, marketingLtvPrediction: Double?) {
        val adjustEvent = AdjustEvent(context.getString(R.string.adjust_job_requested_token))
        adjustEvent.addCallbackParameter(context.getString(R.string.job_id), "" + jobId)
        // The Criteo price is the predicted value cut to a whole number, so 149.9 gives 149.0,
        // while setRevenue below keeps the exact 149.9.
        val product = if (marketingLtvPrediction == null) {
            null
        } else {
            CriteoProduct(marketingLtvPrediction.toInt().toFloat(), 1, "" + serviceId)
        }
        adjustEvent.addPartnerParameter(context.getString(R.string.fb_content_type), context.getString(R.string.product))
        adjustEvent.addPartnerParameter(context.getString(R.string.fb_content_id), "" + serviceId)
        // The job id serves as both the order id and the transaction id, so every purchase event
        // for one job carries a single identifier.
        adjustEvent.setOrderId("" + jobId)
        if (marketingLtvPrediction != null) {
            adjustEvent.setRevenue(marketingLtvPrediction, context.getString(R.string.currency_adjust))
        }
        AdjustCriteo.injectTransactionConfirmedIntoEvent(adjustEvent, listOf(product), "" + jobId, isNewCustomer)
        Adjust.trackEvent(adjustEvent)
    }

    fun trackViewProductCriteoEvent(serviceId: Int) {
        // This is the only method that catches exceptions: any failure while building or sending
        // the view event is logged at debug level and dropped.
        try {
            val adjustEvent = AdjustEvent(context.getString(R.string.adjust_service_viewed_token))
            AdjustCriteo.injectViewProductIntoEvent(adjustEvent, "" + serviceId)
            adjustEvent.addPartnerParameter(context.getString(R.string.fb_content_type), context.getString(R.string.product))
            adjustEvent.addPartnerParameter(context.getString(R.string.fb_content_id), "" + serviceId)
            Adjust.trackEvent(adjustEvent)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }


    fun trackEvent(@StringRes tokenResId: Int) {
        val eventToken = context.getString(tokenResId)
        trackEvent(eventToken)
    }

    fun trackEvent(token: String) {
        val adjustEvent = AdjustEvent(token)
        Adjust.trackEvent(adjustEvent)
    }

}
