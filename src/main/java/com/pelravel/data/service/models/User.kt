/*
 * Holds one user's profile and account data as it travels to and from JSON. Every property is a
 * nullable `var` defaulting to null, so `User()` builds an empty instance for a parser to fill in
 * field by field, and a key missing from the JSON simply stays null. Each property carries both a
 * Gson `@SerializedName` and a LoganSquare `@JsonField` with the same snake_case key, so either
 * library maps the same JSON. Being a data class, equality, `hashCode`, `copy` and `toString`
 * cover all 22 constructor properties.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class User constructor(
		@SerializedName("business_name")
		@JsonField(name = arrayOf("business_name"))
		var businessName: String? = null,
		
		@SerializedName("account_balance")
		@JsonField(name = arrayOf("account_balance"))
		var accountBalance: Int? = null,
		
		@SerializedName("address")
		@JsonField(name = arrayOf("address"))
		var address: String? = null,
		
		@SerializedName("last_name")
		@JsonField(name = arrayOf("last_name"))
		var lastName: String? = null,
		
		@SerializedName("account_balance_plus_credit")
		@JsonField(name = arrayOf("account_balance_plus_credit"))
		var accountBalancePlusCredit: Int? = null,
		
		@SerializedName("call_preference")
		@JsonField(name = arrayOf("call_preference"))
		var callPreference: Int? = null,
		
		@SerializedName("book_now_preference")
		@JsonField(name = arrayOf("book_now_preference"))
		var bookNowPreference: Boolean? = null,
		
		@SerializedName("identity_number")
		@JsonField(name = arrayOf("identity_number"))
		var identityNumber: String? = null,
		
		@SerializedName("messenger_page_scoped_user_id")
		@JsonField(name = arrayOf("messenger_page_scoped_user_id"))
		var messengerPageScopedUserId: String? = null,
		
		@SerializedName("mobile_phone_number")
		@JsonField(name = arrayOf("mobile_phone_number"))
		var mobilePhoneNumber: String? = null,
		
		@SerializedName("country_code")
		@JsonField(name = arrayOf("country_code"))
		var countryCode: String? = null,
		
		@SerializedName("force_confirm_phone_number")
		@JsonField(name = arrayOf("force_confirm_phone_number"))
		var forceConfirmPhoneNumber: Int? = null,
		
		@SerializedName("user_id")
		@JsonField(name = arrayOf("user_id"))
		var userId: String? = null,
		
		@SerializedName("company_or_individual")
		@JsonField(name = arrayOf("company_or_individual"))
		var companyOrIndividual: String? = null,
		
		@SerializedName("state_id")
		@JsonField(name = arrayOf("state_id"))
		var stateId: Int? = null,
		
		@SerializedName("district_id")
		@JsonField(name = arrayOf("district_id"))
		var districtId: Int? = null,
		
		@SerializedName("force_create_password")
		@JsonField(name = arrayOf("force_create_password"))
		var forceCreatePassword: Int? = null,
		
		@SerializedName("pic_url")
		@JsonField(name = arrayOf("pic_url"))
		var picUrl: String? = null,
		
		@SerializedName("first_name")
		@JsonField(name = arrayOf("first_name"))
		var firstName: String? = null,
		
		@SerializedName("email")
		@JsonField(name = arrayOf("email"))
		var email: String? = null,
		
		@SerializedName("country_id")
		@JsonField(name = arrayOf("country_id"))
		var countryId: Int? = null,
		
		@SerializedName("city_id")
		@JsonField(name = arrayOf("city_id"))
		var cityId: Int? = null
)
