/*
 * The JSON body carrying the confirmation code of an SMS verification, read and written by
 * LoganSquare.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class SmsVerificationRequest(
    @JsonField(name = ["confirmation_code"])
    var confirmationCode: String? = null
)
