/*
 * Holds an address update as four optional fields that both LoganSquare and Gson map to the same
 * snake_case JSON keys.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so an instance can be built with any subset set, and each JsonField
 * name equals its SerializedName value so both libraries use identical keys.
 */
@JsonObject
data class UpdateAddressRequest(
        @JsonField(name = ["address"])
        @SerializedName(value = "address") var address: String? = null,
        @JsonField(name = ["state_id"])
        @SerializedName(value = "state_id") var stateId: Int? = null,
        @JsonField(name = ["district_id"])
        @SerializedName(value = "district_id") var districtId: Int? = null,
        @JsonField(name = ["city_id"])
        @SerializedName(value = "city_id") var cityId: Int? = null
)
