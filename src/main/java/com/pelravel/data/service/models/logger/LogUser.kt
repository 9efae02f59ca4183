/*
 * Identifies the user in a log request, mapping userId to the UserId key for both LoganSquare and
 * Gson.
 */
package com.pelravel.data.service.models.logger

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class LogUser constructor(
        @SerializedName("UserId")
        @JsonField(name = ["UserId"])
        var userId: String? = null
)
