package com.pelravel.browseandcontactapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName
import com.pelravel.data.service.models.ProviderBadgesItem

/**
 * How to reach the pro that a job was sent to directly.
 */
@JsonObject
data class ContactDetailResponse(
    @SerializedName("user_id")
    @JsonField(name = ["user_id"])
    var userId: String? = null,

    @SerializedName("profile_id")
    @JsonField(name = ["profile_id"])
    var profileId: Int? = null,

    @SerializedName("user_picture")
    @JsonField(name = ["user_picture"])
    var userPicture: String? = null,

    @SerializedName("country_code")
    @JsonField(name = ["country_code"])
    var countryCode: String? = null,

    @SerializedName("mobile_phone_number")
    @JsonField(name = ["mobile_phone_number"])
    var mobilePhoneNumber: String? = null,

    @SerializedName("price")
    @JsonField(name = ["price"])
    var price: Double? = null,

    @SerializedName("rating")
    @JsonField(name = ["rating"])
    var rating: Double? = null,

    @SerializedName("rating_count")
    @JsonField(name = ["rating_count"])
    var ratingCount: Int? = null,

    @SerializedName("provider_badges")
    @JsonField(name = ["provider_badges"])
    var providerBadges: List<ProviderBadgesItem>? = null
)
