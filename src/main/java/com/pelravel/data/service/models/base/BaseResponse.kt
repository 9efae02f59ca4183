/*
 * Holds the message and error details a service reply carries, read with LoganSquare.
 */
package com.pelravel.data.service.models.base

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Either key spelling fills message and errorDetails; type has no JsonField, so it keeps 999
 * unless code sets it.
 */
@JsonObject
data class BaseResponse(
        @JsonField(name = ["message", "Message"])
        var message: String? = null,

        @JsonField(name = ["error_details", "ErrorDetails"])
        var errorDetails: List<ErrorDetailsItem>? = null,

        var type: Int = 999
)
