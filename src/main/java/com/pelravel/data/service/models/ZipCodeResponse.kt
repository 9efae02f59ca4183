/*
 * Holds one ZIP or postal code lookup result: the code, area ids and names, country id and
 * coordinates, all nullable.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ZipCodeResponse(
    @JsonField(name = ["area_level2_id"])
    var areaLevel2Id: Int? = null,
    @JsonField(name = ["area_level3_id"])
    var areaLevel3Id: Int? = null,
    @JsonField(name = ["area_level3_name"])
    var areaLevel3Name: String? = null,
    @JsonField(name = ["latitude"])
    var latitude: Double? = null,
    @JsonField(name = ["longitude"])
    var longitude: Double? = null,
    @JsonField(name = ["zip_or_postal_code"])
    var zipOrPostalCode: String? = null,
    @JsonField(name = ["country_id"])
    var countryId: Int? = null,
    var areaLevel2Name: String? = null,
    var areaLevel1Name: String? = null
)
