package com.pelravel.sentinelclient.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One tracking event. Every field is optional; SentinelHelper fills those that fit the event.
 */
@JsonObject
data class SentinelEventRequest(
    @SerializedName("event_code")
    @JsonField(name = ["event_code"])
    var eventCode: String? = null,
    @SerializedName("event_name")
    @JsonField(name = ["event_name"])
    var eventName: String? = null,
    @SerializedName("timestamp")
    @JsonField(name = ["timestamp"])
    var timestamp: Long? = null,
    @SerializedName("environment")
    @JsonField(name = ["environment"])
    var environment: String? = null,
    @SerializedName("domain")
    @JsonField(name = ["domain"])
    var domain: String? = null,
    @SerializedName("client_version")
    @JsonField(name = ["client_version"])
    var clientVersion: String? = null,
    @SerializedName("screen_name")
    @JsonField(name = ["screen_name"])
    var screenName: String? = null,
    @SerializedName("button_name")
    @JsonField(name = ["button_name"])
    var buttonName: String? = null,
    @SerializedName("button_type")
    @JsonField(name = ["button_type"])
    var buttonType: String? = null,
    @SerializedName("service_id")
    @JsonField(name = ["service_id"])
    var serviceId: Long? = null,
    @SerializedName("job_id")
    @JsonField(name = ["job_id"])
    var jobId: Long? = null,
    @SerializedName("job_quotes_id")
    @JsonField(name = ["job_quotes_id"])
    var jobQuotesId: Int? = null,
    @SerializedName("profile_id")
    @JsonField(name = ["profile_id"])
    var profileId: Int? = null,
    @SerializedName("variant_id")
    @JsonField(name = ["variant_id"])
    var variantId: Long? = null,
    @SerializedName("row_name")
    @JsonField(name = ["row_name"])
    var rowName: String? = null,
    @SerializedName("service_id_list")
    @JsonField(name = ["service_id_list"])
    var serviceIdList: ArrayList<Int>? = null,
    @SerializedName("row_order")
    @JsonField(name = ["row_order"])
    var rowOrder: Int? = null,
    @SerializedName("service_id_order")
    @JsonField(name = ["service_id_order"])
    var serviceIdOrder: Int? = null,
    @SerializedName("list_order")
    @JsonField(name = ["list_order"])
    var listOrder: Int? = null,
    @SerializedName("message")
    @JsonField(name = ["message"])
    var message: String? = null,
    @SerializedName("notification_code")
    @JsonField(name = ["notification_code"])
    var notificationCode: String? = null,
    @SerializedName("track_id")
    @JsonField(name = ["track_id"])
    var trackId: String? = null,
    @SerializedName("deep_link_url")
    @JsonField(name = ["deep_link_url"])
    var deepLinkUrl: String? = null,
    @SerializedName("source_feature_name")
    @JsonField(name = ["source_feature_name"])
    var sourceFeatureName: String? = null
)
