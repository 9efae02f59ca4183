package com.pelravel.data.service.models

import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import kotlinx.android.parcel.Parcelize

/**
 * A quote on a past job (rating and review: the customer's own review of it), passed to the old job messages screen as a Parcelable extra.
 */
@JsonObject
@Parcelize
data class OldJobsDetailQuotesModel(
    @field:JsonField(name = ["quote_id"])
    var quoteId: Int? = null,

    @field:JsonField(name = ["user_id"])
    var userId: String? = null,

    @field:JsonField(name = ["profile_id"])
    var profileId: Int? = null,

    @field:JsonField(name = ["job_id"])
    var jobId: Int? = null,

    @field:JsonField(name = ["full_name"])
    var fullName: String? = null,

    @field:JsonField(name = ["picture"])
    var picture: String? = null,

    @field:JsonField(name = ["price"])
    var price: Double? = null,

    @field:JsonField(name = ["pro_rating"])
    var proRating: Double? = null,

    @field:JsonField(name = ["rating"])
    var rating: Double? = null,

    @field:JsonField(name = ["review"])
    var review: String? = null,

    @field:JsonField(name = ["rating_count"])
    var ratingCount: Int? = null,

    @field:JsonField(name = ["phone_number"])
    var phoneNumber: String? = null,

    @field:JsonField(name = ["country_code"])
    var countryCode: String? = null,

    @field:JsonField(name = ["contact_id"])
    var contactId: String? = null,

    @field:JsonField(name = ["create_date"])
    var createDate: String? = null
) : Parcelable
