/*
 * Forms the body of a log entry: the user, a common message, a numeric level, an optional
 * exception and the environment, application and source labels. It nests LogUser and
 * LoggerException, which carry the same Gson and LoganSquare annotations.
 */
package com.pelravel.data.service.models.logger

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers set only what they have; the Kotlin
 * name logLevel maps to the Level key.
 */
@JsonObject
data class LoggerRequest constructor(
        @SerializedName("User")
        @JsonField(name = ["User"])
        var user: LogUser? = null,
        @SerializedName("CommonMessage")
        @JsonField(name = ["CommonMessage"])
        var commonMessage: String? = null,
        @SerializedName("Level")
        @JsonField(name = ["Level"])
        var logLevel: Int? = null,
        @SerializedName("Exception")
        @JsonField(name = ["Exception"])
        var exception: LoggerException? = null,
        @SerializedName("Environment")
        @JsonField(name = ["Environment"])
        var environment: String? = null,
        @SerializedName("Application")
        @JsonField(name = ["Application"])
        var application: String? = null,
        @SerializedName("Source")
        @JsonField(name = ["Source"])
        var source: String? = null
)
