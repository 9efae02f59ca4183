/*
 * Carries one district's names, ids and coordinates, read from snake_case JSON keys by LoganSquare
 * and passed between Android components as a Parcelable. Every JSON-backed field defaults to null
 * when its key is absent.
 */
package com.pelravel.data.service.models

import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import kotlinx.android.parcel.Parcelize

/**
 * addressDetail has no JsonField, so JSON parsing never sets it and it stays an empty string
 * unless code assigns it.
 */
@JsonObject
@Parcelize
data class DistrictResponse(
        @field:JsonField(name = ["district_name"])
        var districtName: String? = null,
        @field:JsonField(name = ["city_name"])
        var cityName: String? = null,
        @field:JsonField(name = ["state_name"])
        var stateName: String? = null,
        @field:JsonField(name = ["latitude"])
        var latitude: Double? = null,
        @field:JsonField(name = ["district_id"])
        var districtId: Int? = null,
        @field:JsonField(name = ["state_id"])
        var stateId: Int? = null,
        @field:JsonField(name = ["city_id"])
        var cityId: Int? = null,
        @field:JsonField(name = ["longitude"])
        var longitude: Double? = null,
        var addressDetail:String? = ""
) : Parcelable
