package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * A pro's quote on a job.
 */
@JsonObject
data class Quote(
    @JsonField(name = ["job_quotes_id"])
    var jobQuotesId: Int = 0,

    @JsonField(name = ["user_id"])
    var userId: String? = null,

    @JsonField(name = ["profile_id"])
    var profileId: Int = 0,

    @JsonField(name = ["full_name"])
    var fullName: String? = null,

    @JsonField(name = ["business_name"])
    var businessName: String? = null,

    @JsonField(name = ["user_picture"])
    var userPicture: String? = null,

    @JsonField(name = ["price"])
    var price: Double = 0.0,

    @JsonField(name = ["rating"])
    var rating: Double = 0.0,

    @JsonField(name = ["rating_count"])
    var ratingCount: Int = 0,

    @JsonField(name = ["country_code"])
    var countryCode: String? = null,

    @JsonField(name = ["mobile_phone_number"])
    var mobilePhoneNumber: String? = null,

    @JsonField(name = ["unread_message_count"])
    var unreadMessageCount: Int = 0,

    @JsonField(name = ["last_message"])
    var lastMessage: String? = null,

    @JsonField(name = ["last_message_type_id"])
    var lastMessageTypeId: Int? = null,

    @JsonField(name = ["read"])
    var read: Boolean = false,

    @JsonField(name = ["appointment_date"])
    var appointmentDate: String? = null,

    @JsonField(name = ["badges"])
    var badges: List<ProviderBadgesItem>? = null
)
