/*
 * Carries the bank code, bank name and card type from a JSON reply; Gson and LoganSquare both map
 * it by the same snake_case keys.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any missing key stays null.
 */
@JsonObject
data class BinCheckViewModel(
        @SerializedName("bank_code")
        @JsonField(name = ["bank_code"])
        var bankCode: Long? = null,

        @SerializedName("bank_name")
        @JsonField(name = ["bank_name"])
        var bankName: String? = null,

        @SerializedName("card_type")
        @JsonField(name = ["card_type"])
        var cardType: Int? = null
)
