/*
 * Holds one available date together with its available hours as integers.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Each property has both a Gson and a LoganSquare annotation with the same key, so either parser
 * maps it alike.
 */
@JsonObject
data class DatesItem(

    @SerializedName("available_date")
    @JsonField(name = ["available_date"])
    var availableDate: String? = null,

    @SerializedName("available_hours")
    @JsonField(name = ["available_hours"])
    var availableHours: List<Int>? = null
)
