/*
 * Holds one location record: three area levels with their ids and names, a level-1 code, a country
 * id, coordinates, and postal code details. Every property is a nullable var that defaults to
 * null, so the class has the no-argument constructor that the mapper's parse relies on. Any key
 * absent from the JSON stays null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Each property carries the same key for Gson and for LoganSquare. These keys must stay equal to
 * the string literals hard-coded in the mapper's parseField and serialize, or that field will
 * silently stop being read or written.
 */
@JsonObject
data class AllAreaLevelsResponse(
        @SerializedName("area_level1_id")
        @JsonField(name = ["area_level1_id"])
        var areaLevel1Id: Int? = null,

        @SerializedName("zip_code_name")
        @JsonField(name = ["zip_code_name"])
        var zipCodeName: String? = null,

        @SerializedName("area_level2_id")
        @JsonField(name = ["area_level2_id"])
        var areaLevel2Id: Int? = null,

        @SerializedName("area_level3_id")
        @JsonField(name = ["area_level3_id"])
        var areaLevel3Id: Int? = null,

        @SerializedName("area_level3_name")
        @JsonField(name = ["area_level3_name"])
        var areaLevel3Name: String? = null,

        @SerializedName("area_level1_code")
        @JsonField(name = ["area_level1_code"])
        var areaLevel1Code: String? = null,

        @SerializedName("latitude")
        @JsonField(name = ["latitude"])
        var latitude: Double? = null,

        @SerializedName("area_level1_name")
        @JsonField(name = ["area_level1_name"])
        var areaLevel1Name: String? = null,

        @SerializedName("country_id")
        @JsonField(name = ["country_id"])
        var countryId: Int? = null,

        @SerializedName("area_level2_name")
        @JsonField(name = ["area_level2_name"])
        var areaLevel2Name: String? = null,

        @SerializedName("longitude")
        @JsonField(name = ["longitude"])
        var longitude: Double? = null,

        @SerializedName("zip_or_postal_code")
        @JsonField(name = ["zip_or_postal_code"])
        var zipOrPostalCode: String? = null
)
