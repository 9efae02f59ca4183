/*
 * One geocoding result, keeping only the formatted address string from its entry.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class GeoCodingItem (
    @JsonField(name = ["formatted_address"])
    var address: String? = null
)
