/*
 * Holds the "appointment_date" value as the raw string, or null when the key is missing, without
 * turning it into a date type.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class JobQuoteDateViewModel(
    @SerializedName("appointment_date")
    @JsonField(name = ["appointment_date"])
    var appointmentDate: String? = null,
)
