package com.pelravel.messageapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The keys the chat client connects with.
 */
@JsonObject
data class AuthKeyResponse(
    @SerializedName("subscribe_key")
    @JsonField(name = ["subscribe_key"])
    var subscribeKey: String? = null,

    @SerializedName("publish_key")
    @JsonField(name = ["publish_key"])
    var publishKey: String? = null,

    @SerializedName("auth_key")
    @JsonField(name = ["auth_key"])
    var authKey: String? = null
)
