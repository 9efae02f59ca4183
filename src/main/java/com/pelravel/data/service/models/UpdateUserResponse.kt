/*
 * Holds the user record returned after an update, with each property bound to the same snake_case
 * key for both Gson (SerializedName) and LoganSquare (JsonField), so either library reads and
 * writes the same JSON shape. Every constructor parameter has a default, which gives the class the
 * no-argument constructor the mapper uses to create an empty instance before filling it. All
 * properties are mutable and nullable so a parser can assign them one at a time, including
 * explicit JSON nulls.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Defaults differ by type: Int fields start at 0, while the strings and bookNowPref start at null.
 * A key missing from the JSON keeps these defaults, but an explicit null replaces them. A
 * no-argument instance therefore serializes every Int field as 0 and omits the rest.
 */
@JsonObject
data class UpdateUserResponse(
    @SerializedName("user_id")
    @JsonField(name = ["user_id"])
    var userId: String? = null,

    @SerializedName("force_confirm_phone_number")
    @JsonField(name = ["force_confirm_phone_number"])
    var forceConfirmPhoneNumber: Int? = 0,

    @SerializedName("force_create_password")
    @JsonField(name = ["force_create_password"])
    var forceCreatePassword: Int? = 0,

    @SerializedName("email")
    @JsonField(name = ["email"])
    var email: String? = null,

    @SerializedName("mobile_phone_number")
    @JsonField(name = ["mobile_phone_number"])
    var mobilePhoneNumber: String? = null,

    @SerializedName("first_name")
    @JsonField(name = ["first_name"])
    var firstName: String? = null,

    @SerializedName("last_name")
    @JsonField(name = ["last_name"])
    var lastName: String? = null,

    @SerializedName("pic_url")
    @JsonField(name = ["pic_url"])
    var picUrl: String? = null,

    @SerializedName("account_balance")
    @JsonField(name = ["account_balance"])
    var accountBalance: Int? = 0,

    @SerializedName("account_balance_plus_credit")
    @JsonField(name = ["account_balance_plus_credit"])
    var accountBalancePlusCredit: Int? = 0,

    @SerializedName("call_preference")
    @JsonField(name = ["call_preference"])
    var callPreference: Int? = 0,

    @SerializedName("country_id")
    @JsonField(name = ["country_id"])
    var countryId: Int? = 0,

    @SerializedName("country_code")
    @JsonField(name = ["country_code"])
    var countryCode: String? = null,

    @SerializedName("messenger_page_scoped_user_id")
    @JsonField(name = ["messenger_page_scoped_user_id"])
    var messengerPageScopedUserId: String? = null,

    @SerializedName("book_now_preference")
    @JsonField(name = ["book_now_preference"])
    var bookNowPref: Boolean? = null,

    @SerializedName("address")
    @JsonField(name = ["address"])
    var address: String? = null,

    @SerializedName("identity_number")
    @JsonField(name = ["identity_number"])
    var identityNumber: String? = null,

    @SerializedName("company_or_individual")
    @JsonField(name = ["company_or_individual"])
    var companyOrIndividual: String? = null,

    @SerializedName("business_name")
    @JsonField(name = ["business_name"])
    var businessName: String? = null,

    @SerializedName("state_id")
    @JsonField(name = ["state_id"])
    var stateId: Int? = 0,

    @SerializedName("city_id")
    @JsonField(name = ["city_id"])
    var cityId: Int? = 0,

    @SerializedName("district_id")
    @JsonField(name = ["district_id"])
    var districtId: Int? = 0
)
