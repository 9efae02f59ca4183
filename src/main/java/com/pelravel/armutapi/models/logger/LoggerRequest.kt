/*
 * Gson model for one log entry, nesting LogUser and LoggerException and mapping each Kotlin
 * property to a capitalized JSON key. Every field is nullable with a null default, and Level is
 * sent as a bare integer.
 */
package com.pelravel.armutapi.models.logger

import com.google.gson.annotations.SerializedName

data class LoggerRequest(
    @SerializedName("User")
    var user: LogUser? = null,

    @SerializedName("CommonMessage")
    var commonMessage: String? = null,

    @SerializedName("Level")
    var logLevel: Int? = null,

    @SerializedName("Exception")
    var exception: LoggerException? = null,

    @SerializedName("Environment")
    var environment: String? = null,

    @SerializedName("Application")
    var application: String? = null,

    @SerializedName("Source")
    var source: String? = null
)
