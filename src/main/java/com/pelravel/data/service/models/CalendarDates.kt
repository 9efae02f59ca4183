/*
 * Holds a list of DatesItem entries plus one default DatesItem, parsed from JSON by either Gson or
 * LoganSquare.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Nothing here ties defaultDate to an entry in dates.
 */
@JsonObject
data class CalendarDates(
        @SerializedName("dates")
        @JsonField(name = ["dates"])
        var dates: List<DatesItem>? = null,
        @SerializedName("default_date")
        @JsonField(name = ["default_date"])
        var defaultDate: DatesItem? = null
)
