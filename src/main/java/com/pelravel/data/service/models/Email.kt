/*
 * Holds three optional strings under the keys Bm1, Bm2 and Bm3, named the same for LoganSquare and
 * Gson, so both read identical JSON.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class Email (
    @JsonField(name = ["Bm2"])
    @SerializedName("Bm2")
    var bm2: String? = null,
    @JsonField(name = ["Bm1"])
    @SerializedName("Bm1")
    var bm1: String? = null,
    @JsonField(name = ["Bm3"])
    @SerializedName("Bm3")
    var bm3: String? = null
)
