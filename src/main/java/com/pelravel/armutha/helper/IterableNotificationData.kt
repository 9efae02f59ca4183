package com.pelravel.armutha.helper

import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The campaign data ("itbl" JSON) a marketing push carries. Missing or unreadable fields are null.
 */
class IterableNotificationData(json: String) {

    var campaignId: Int? = null
    var templateId: Int? = null
    var messageId: String? = null

    init {
        try {
            val data = JSONObject(json)
            if (data.has("campaignId")) campaignId = data.optInt("campaignId")
            if (data.has("templateId")) templateId = data.optInt("templateId")
            if (data.has("messageId")) messageId = data.optString("messageId")
        } catch (exception: JSONException) {
            Timber.d(exception)
        }
    }
}
