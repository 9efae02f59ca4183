/*
 * Holds the app configuration read from JSON. Each property carries both LoganSquare and Gson
 * annotations with the same PascalCase key, so either parser maps one payload onto the same
 * properties. The nested ContactInfo and AppValues objects are parsed through their own annotated
 * models.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so keys absent from the payload stay null and
 * callers must check each value.
 */
@JsonObject
data class ConfigResponse(
    @SerializedName("ApiVersion") @JsonField(name = ["ApiVersion"])
    var apiVersion: String? = null,

    @SerializedName("LogApiUrl") @JsonField(name = ["LogApiUrl"])
    var logApiUrl: String? = null,

    @SerializedName("ApiUrl") @JsonField(name = ["ApiUrl"])
    var apiUrl: String? = null,

    @SerializedName("Updated") @JsonField(name = ["Updated"])
    var updated: Long? = null,

    @SerializedName("Title") @JsonField(name = ["Title"])
    var title: String? = null,

    @SerializedName("AlgoliaApiKey") @JsonField(name = ["AlgoliaApiKey"])
    var algoliaApiKey: String? = null,

    @SerializedName("ContactInfo") @JsonField(name = ["ContactInfo"])
    var contactInfo: ContactInfo? = null,

    @SerializedName("CdnUrl") @JsonField(name = ["CdnUrl"])
    var cdnUrl: String? = null,

    @SerializedName("SentinelApiUrl") @JsonField(name = ["SentinelApiUrl"])
    var sentinelApiUrl: String? = null,

    @SerializedName("AppValues") @JsonField(name = ["AppValues"])
    var appValues: AppValues? = null
)
