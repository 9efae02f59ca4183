/*
 * Describes one address: its text, owning user id, and the names and numeric ids of its state,
 * city and district.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Each property has both LoganSquare's JsonField and Gson's SerializedName with the same
 * snake_case key, so both libraries map identical JSON; renaming a key means changing both
 * annotations.
 */
@JsonObject
data class AddressesItem(
    @SerializedName(value = "district_name")
    @JsonField(name = ["district_name"])
    var districtName: String? = null,
    @SerializedName(value = "city_name")
    @JsonField(name = ["city_name"])
    var cityName: String? = null,
    @SerializedName(value = "address")
    @JsonField(name = ["address"])
    var address: String? = null,
    @SerializedName(value = "user_id")
    @JsonField(name = ["user_id"])
    var userId: String? = null,
    @SerializedName(value = "state_name")
    @JsonField(name = ["state_name"])
    var stateName: String? = null,
    @SerializedName(value = "state_id")
    @JsonField(name = ["state_id"])
    var stateId: Int? = null,
    @SerializedName(value = "district_id")
    @JsonField(name = ["district_id"])
    var districtId: Int? = null,
    @SerializedName(value = "city_id")
    @JsonField(name = ["city_id"])
    var cityId: Int? = null
)
