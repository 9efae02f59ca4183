package com.pelravel.browseandcontactapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName
import com.pelravel.data.service.models.ProviderBadgesItem

/**
 * A pro's public profile. Every field defaults to null, as LoganSquare needs a no-argument constructor.
 */
@JsonObject
data class ProProfileResponse(
    @SerializedName("user_id")
    @JsonField(name = ["user_id"])
    var userId: String? = null,

    @SerializedName("profile_id")
    @JsonField(name = ["profile_id"])
    var profileId: Int? = null,

    @SerializedName("business_name")
    @JsonField(name = ["business_name"])
    var businessName: String? = null,

    @SerializedName("service_name")
    @JsonField(name = ["service_name"])
    var serviceName: String? = null,

    @SerializedName("service_description")
    @JsonField(name = ["service_description"])
    var serviceDescription: String? = null,

    @SerializedName("average_rating")
    @JsonField(name = ["average_rating"])
    var averageRating: Float? = null,

    @SerializedName("number_of_comments")
    @JsonField(name = ["number_of_comments"])
    var numberOfComments: Int? = null,

    @SerializedName("number_of_completed_jobs")
    @JsonField(name = ["number_of_completed_jobs"])
    var numberOfCompletedJobs: Int? = null,

    @SerializedName("city_name")
    @JsonField(name = ["city_name"])
    var cityName: String? = null,

    @SerializedName("state_name")
    @JsonField(name = ["state_name"])
    var stateName: String? = null,

    @SerializedName("create_date")
    @JsonField(name = ["create_date"])
    var createDate: String? = null,

    @SerializedName("profession_start_date")
    @JsonField(name = ["profession_start_date"])
    var professionStartDate: Int? = null,

    @SerializedName("cash")
    @JsonField(name = ["cash"])
    var cash: Boolean? = null,

    @SerializedName("credit_card")
    @JsonField(name = ["credit_card"])
    var creditCard: Boolean? = null,

    @SerializedName("money_transfer")
    @JsonField(name = ["money_transfer"])
    var moneyTransfer: Boolean? = null,

    @SerializedName("picture_url")
    @JsonField(name = ["picture_url"])
    var pictureUrl: List<String>? = null,

    @SerializedName("user_pic_url")
    @JsonField(name = ["user_pic_url"])
    var userPicUrl: String? = null,

    @SerializedName("profile_url")
    @JsonField(name = ["profile_url"])
    var profileUrl: String? = null,

    @SerializedName("provider_badges")
    @JsonField(name = ["provider_badges"])
    var providerBadges: List<ProviderBadgesItem>? = null
)
