/*
 * Gson model carrying an error's type and message inside a log entry.
 */
package com.pelravel.armutapi.models.logger

import com.google.gson.annotations.SerializedName

data class LoggerException(
    @SerializedName("Type")
    var type: String? = null,

    @SerializedName("Message")
    var message: String? = null
)
