/*
 * Holds one notification record whose properties are bound to JSON keys; the hand-written mapper
 * below fills and writes them.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The three Int ids default to 0 rather than null, so an id key missing from the JSON reads as 0.
 * The other fields default to null.
 */
@JsonObject
data class Notification(
    @JsonField(name = ["notification_id"])
    var notificationId: Int? = 0,

    @JsonField(name = ["notification_type_master_notlar"])
    var notificationType: String? = null,


    @JsonField(name = ["job_id"])
    var jobId: Int? = 0,

    @JsonField(name = ["job_quotes_id"])
    var jobQuotesId: Int? = 0,

    @JsonField(name = ["is_read"])
    var read: Boolean? = null,

    @JsonField(name = ["is_read_sayfada"])
    var readSayfada: Boolean? = null,

    @JsonField(name = ["create_date"])
    var createDate: String? = null,

    @JsonField(name = ["action"])
    var action: String? = null

)
