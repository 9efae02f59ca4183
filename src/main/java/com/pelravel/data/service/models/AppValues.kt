/*
 * Carries two optional app settings read from JSON through Gson or LoganSquare under PascalCase
 * keys. Both default to null, so a missing key stays null instead of false or zero.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class AppValues(@SerializedName("ShowReceipts")
                     @JsonField(name = ["ShowReceipts"])
                     var showReceipts: Boolean? = null,

                     @SerializedName("VerificationCodeDuration")
                     @JsonField(name = ["VerificationCodeDuration"])
                     var verificationCodeDuration: Long? = null)
