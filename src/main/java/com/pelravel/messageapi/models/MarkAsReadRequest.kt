package com.pelravel.messageapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The ids of the chat messages the user has read.
 */
@JsonObject
data class MarkAsReadRequest(
    @SerializedName("quote_id")
    @JsonField(name = ["quote_id"])
    var quoteId: Long? = null,

    @SerializedName("contact_id")
    @JsonField(name = ["contact_id"])
    var contactId: String? = null,

    @SerializedName("ids")
    @JsonField(name = ["ids"])
    var ids: List<String>? = null
)
