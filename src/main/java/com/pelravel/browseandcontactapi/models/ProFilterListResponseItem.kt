package com.pelravel.browseandcontactapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One pro of a service's filtered pro list.
 */
@JsonObject
data class ProFilterListResponseItem(
    @SerializedName("profile_id")
    @JsonField(name = ["profile_id"])
    var profileId: Int? = null,

    @SerializedName("business_name")
    @JsonField(name = ["business_name"])
    var businessName: String? = null,

    @SerializedName("rating_average")
    @JsonField(name = ["rating_average"])
    var ratingAverage: Double? = null,

    @SerializedName("rating_count")
    @JsonField(name = ["rating_count"])
    var ratingCount: Int? = null,

    @SerializedName("completed_job_count")
    @JsonField(name = ["completed_job_count"])
    var completedJobCount: Int? = null,

    @SerializedName("price")
    @JsonField(name = ["price"])
    var price: Double? = null,

    @SerializedName("pic_url")
    @JsonField(name = ["pic_url"])
    var picUrl: String? = null,

    @SerializedName("city_name")
    @JsonField(name = ["city_name"])
    var cityName: String? = null,

    @SerializedName("state_name")
    @JsonField(name = ["state_name"])
    var stateName: String? = null
)
