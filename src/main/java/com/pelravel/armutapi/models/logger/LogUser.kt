/*
 * Holds the user id of a log entry, serialized by Gson as UserId.
 */
package com.pelravel.armutapi.models.logger

import com.google.gson.annotations.SerializedName

data class LogUser(
    @SerializedName("UserId")
    var userId: String? = null
)
