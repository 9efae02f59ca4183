/*
 * Bundles a user's name, contact, location and consent fields into one LoganSquare JSON object,
 * with each JsonField giving the snake_case key for its property. Location is sent as numeric ids.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Every parameter defaults to null, so Kotlin also gives a no-argument constructor. The last two
 * keys differ from their property names, so only the annotations fix the wire names.
 */
@JsonObject
data class CreateUserRequest (
    @JsonField(name = ["business_name"])
    var businessName: String? = null,

    @JsonField(name = ["last_name"])
    var lastName: String? = null,

    @JsonField(name = ["call_preference"])
    var callPreference: Int? = null,

    @JsonField(name = ["messenger_page_scoped_user_id"])
    var messengerPageScopedUserId: String? = null,

    @JsonField(name = ["mobile_phone_number"])
    var mobilePhoneNumber: String? = null,

    @JsonField(name = ["country_code"])
    var countryCode: String? = null,

    @JsonField(name = ["company_or_individual"])
    var companyOrIndividual : String? = null,

    @JsonField(name = ["state_id"])
    var stateId: Int? = null,

    @JsonField(name = ["district_id"])
    var districtId: Int? = null,

    @JsonField(name = ["first_name"])
    var firstName: String? = null,

    @JsonField(name = ["email"])
    var email: String? = null,

    @JsonField(name = ["country_id"])
    var countryId: Int? = null,

    @JsonField(name = ["city_id"])
    var cityId: Int? = null,

    @JsonField(name = ["promotional_contacts_allowed_tr"])
    var promotionalContactsAllowed: Boolean? = null,

    @JsonField(name = ["is_user_allowed_kv_kk"])
    var userAllowedKvkk: Boolean? = null

)
