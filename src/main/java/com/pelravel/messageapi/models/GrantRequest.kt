package com.pelravel.messageapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Asks the message service to grant the user access to a chat channel.
 */
@JsonObject
data class GrantRequest(
    @SerializedName("quote_id")
    @JsonField(name = ["quote_id"])
    var quoteId: Long? = null,

    @SerializedName("contact_id")
    @JsonField(name = ["contact_id"])
    var contactId: String? = null
)
