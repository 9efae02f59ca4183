/*
 * Holds one city record that LoganSquare fills from JSON, each property bound to the snake_case
 * key named in its annotation.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * All defaults are null, so keys missing from the JSON leave their properties null.
 */
@JsonObject
data class CityResponse(
    @JsonField(name = ["city_name"])
    var cityName: String? = null,

    @JsonField(name = ["state_name"])
    var stateName: String? = null,

    @JsonField(name = ["latitude"])
    var latitude: Double? = null,

    @JsonField(name = ["state_id"])
    var stateId: Int? = null,

    @JsonField(name = ["city_id"])
    var cityId: Int? = null,

    @JsonField(name = ["longitude"])
    var longitude: Double? = null
)
