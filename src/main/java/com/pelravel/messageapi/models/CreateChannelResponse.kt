package com.pelravel.messageapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The chat channel of a quote or a direct contact.
 */
@JsonObject
data class CreateChannelResponse(
    @SerializedName("message_channel")
    @JsonField(name = ["message_channel"])
    var messageChannel: String? = null
)
