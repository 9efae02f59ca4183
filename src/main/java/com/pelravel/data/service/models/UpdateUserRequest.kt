/*
 * Holds the optional fields of a user update as nullable, mutable properties. Each property
 * carries the same snake_case key for LoganSquare and for Gson, so either library reads and writes
 * the same JSON names.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null. This provides the no-argument constructor the mapper calls
 * before filling fields one key at a time. A null property means the field is absent, and the
 * mapper then writes no key for it. The JSON key for promotionalContactsAllowed ends in _tr, so it
 * does not match the property name the way the others do. Output key order comes from the mapper's
 * alphabetical writes, not from the order the properties are declared here. As a data class,
 * equals, hashCode and copy cover all sixteen properties.
 */
@JsonObject
data class UpdateUserRequest(
        @JsonField(name = ["first_name"])
        @SerializedName("first_name")
        var firstName: String? = null,
        @JsonField(name = ["last_name"])
        @SerializedName("last_name")
        var lastName: String? = null,
        @JsonField(name = ["business_name"])
        @SerializedName("business_name")
        var businessName: String? = null,
        @JsonField(name = ["email"])
        @SerializedName("email")
        var email: String? = null,
        @JsonField(name = ["mobile_phone_number"])
        @SerializedName("mobile_phone_number")
        var mobilePhoneNumber: String? = null,
        @JsonField(name = ["identity_number"])
        @SerializedName("identity_number")
        var identityNumber: String? = null,
        @JsonField(name = ["company_or_individual"])
        @SerializedName("company_or_individual")
        var companyOrIndividual: String? = null,
        @JsonField(name = ["call_preference"])
        @SerializedName("call_preference")
        var callPreference: Int? = null,
        @JsonField(name = ["country_id"])
        @SerializedName("country_id")
        var countryId: Int? = null,
        @JsonField(name = ["country_code"])
        @SerializedName("country_code")
        var countryCode: String? = null,
        @JsonField(name = ["messenger_page_scoped_user_id"])
        @SerializedName("messenger_page_scoped_user_id")
        var messengerPageScopedUserId: String? = null,
        @JsonField(name = ["state_id"])
        @SerializedName("state_id")
        var stateId: Int? = null,
        @JsonField(name = ["city_id"])
        @SerializedName("city_id")
        var cityId: Int? = null,
        @JsonField(name = ["district_id"])
        @SerializedName("district_id")
        var districtId: Int? = null,
        @JsonField(name = ["account_balance"])
        @SerializedName("account_balance")
        var accountBalance: Int? = null,
        @JsonField(name = ["promotional_contacts_allowed_tr"])
        @SerializedName("promotional_contacts_allowed_tr")
        var promotionalContactsAllowed: Boolean? = null
)
