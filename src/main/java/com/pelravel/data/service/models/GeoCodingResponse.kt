/*
 * The top-level geocoding reply holds the results list, which stays null when the key is absent or
 * not an array.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import java.util.ArrayList

@JsonObject
data class GeoCodingResponse (
    @JsonField(name = ["results"])
    var results: ArrayList<GeoCodingItem>? = null
)
