/*
 * Describes an exception attached to a log request as a Type and Message pair.
 */
package com.pelravel.data.service.models.logger

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The Gson and LoganSquare annotations name the same keys, so either library writes the same JSON.
 */
@JsonObject
data class LoggerException constructor(
        @SerializedName("Type")
        @JsonField(name = ["Type"])
        var type: String? = null,
        @SerializedName("Message")
        @JsonField(name = ["Message"])
        var message: String? = null
)
