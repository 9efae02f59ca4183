/*
 * Holds payment card details as strings, mapped to the same JSON keys for both LoganSquare and
 * Gson.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Each property carries its key twice, so renaming a key means changing both annotations; month
 * and year stay text, not numbers.
 */
@JsonObject
data class PaymentCardViewModel(
    @SerializedName("card_no")
    @JsonField(name = ["card_no"])
    var cardNo: String? = null,
    @SerializedName("month")
    @JsonField(name = ["month"])
    var month: String? = null,
    @SerializedName("year")
    @JsonField(name = ["year"])
    var year: String? = null,
    @SerializedName("ccv")
    @JsonField(name = ["ccv"])
    var ccv: String? = null,
    @SerializedName("name")
    @JsonField(name = ["name"])
    var name: String? = null
)
