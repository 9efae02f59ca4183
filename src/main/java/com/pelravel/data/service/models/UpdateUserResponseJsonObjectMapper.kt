/*
 * Converts UpdateUserResponse to and from JSON as a LoganSquare JsonMapper using Jackson's
 * streaming parser and generator. parse walks one object token by token and hands each key,
 * positioned on its value, to parseField, which assigns the matching property and ignores unknown
 * keys. serialize writes each non-null property back under the same key, in the same alphabetical
 * order parseField uses.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its generated class name
class `UpdateUserResponse$$JsonObjectMapper` : JsonMapper<UpdateUserResponse>() {
	/**
	 * Returns null rather than throwing when the input is not an object; otherwise the new
	 * instance keeps its data-class defaults, such as 0 for Int fields, for any key the JSON left
	 * out.
	 */
	override fun parse(jsonParser: JsonParser): UpdateUserResponse? {
		val instance = UpdateUserResponse()
		// A fresh parser has no current token yet, so it advances once to let the START_OBJECT
		// check see real input.
		if (jsonParser.currentToken == null) {
			jsonParser.nextToken()
		}
		// For a top-level array, skipChildren moves past the whole array; for a scalar it does
		// nothing. Both cases return null.
		if (jsonParser.currentToken != JsonToken.START_OBJECT) {
			jsonParser.skipChildren()
			return null
		}
		// Each pass starts on a FIELD_NAME token, then steps onto its value before calling
		// parseField. Nested values are consumed inside the body, so only this object's closing
		// brace ends the loop.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			val fieldName = jsonParser.currentName
			jsonParser.nextToken()
			parseField(instance, fieldName, jsonParser)
			// Skips to the end of an object or array value, so for {"extra": {"a": 1}} the inner
			// key "a" is never read as a field of this object; for scalar values it does nothing.
			jsonParser.skipChildren()
		}
		return instance
	}

	/**
	 * Reads only the current value token and never advances, leaving movement to parse. Matching
	 * is case-sensitive.
	 */
	override fun parseField(
		instance: UpdateUserResponse,
		fieldName: String?,
		jsonParser: JsonParser,
	) {
		when {
			"account_balance".equals(fieldName) -> {
				// An explicit JSON null sets null, unlike an absent key, which keeps 0. Other
				// values use Jackson's int coercion: "12" becomes 12, 3.9 becomes 3, and values
				// that cannot be converted become 0.
				instance.accountBalance = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
			}
			"account_balance_plus_credit".equals(fieldName) -> {
				instance.accountBalancePlusCredit = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
			}
			"address".equals(fieldName) -> {
				// A JSON null gives null, and a number is stored as its text, so 42 becomes "42".
				instance.address = jsonParser.getValueAsString(null)
			}
			"book_now_preference".equals(fieldName) -> {
				// Coerces non-boolean values: a non-zero number or the string "true" gives true,
				// other values false.
				instance.bookNowPref = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsBoolean else null
			}
			"business_name".equals(fieldName) -> {
				instance.businessName = jsonParser.getValueAsString(null)
			}
			"call_preference".equals(fieldName) -> {
				instance.callPreference = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
			}
			"city_id".equals(fieldName) -> {
				instance.cityId = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
			}
			"company_or_individual".equals(fieldName) -> {
				instance.companyOrIndividual = jsonParser.getValueAsString(null)
			}
			"country_code".equals(fieldName) -> {
				instance.countryCode = jsonParser.getValueAsString(null)
			}
			"country_id".equals(fieldName) -> {
				instance.countryId = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
			}
			"district_id".equals(fieldName) -> {
				instance.districtId = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
			}
			"email".equals(fieldName) -> {
				instance.email = jsonParser.getValueAsString(null)
			}
			"first_name".equals(fieldName) -> {
				instance.firstName = jsonParser.getValueAsString(null)
			}
			"force_confirm_phone_number".equals(fieldName) -> {
				instance.forceConfirmPhoneNumber = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
			}
			"force_create_password".equals(fieldName) -> {
				instance.forceCreatePassword = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
			}
			"identity_number".equals(fieldName) -> {
				instance.identityNumber = jsonParser.getValueAsString(null)
			}
			"last_name".equals(fieldName) -> {
				instance.lastName = jsonParser.getValueAsString(null)
			}
			"messenger_page_scoped_user_id".equals(fieldName) -> {
				instance.messengerPageScopedUserId = jsonParser.getValueAsString(null)
			}
			"mobile_phone_number".equals(fieldName) -> {
				instance.mobilePhoneNumber = jsonParser.getValueAsString(null)
			}
			"pic_url".equals(fieldName) -> {
				instance.picUrl = jsonParser.getValueAsString(null)
			}
			"state_id".equals(fieldName) -> {
				instance.stateId = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
			}
			"user_id".equals(fieldName) -> {
				instance.userId = jsonParser.getValueAsString(null)
			}
		}
	}

	/**
	 * When writeStartAndEnd is false, only the field entries are written, so a caller can place
	 * them inside an object it opened itself.
	 */
	override fun serialize(
		`object`: UpdateUserResponse,
		jsonGenerator: JsonGenerator,
		writeStartAndEnd: Boolean,
	) {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject()
		}
		// Null properties are omitted rather than written as JSON null, so a round trip through
		// parse turns a null Int field back into 0.
		if (`object`.accountBalance != null) {
			// A mutable property cannot be smart-cast after the null check, so the value is cast
			// explicitly.
			val lclValue = `object`.accountBalance as Int
			jsonGenerator.writeNumberField("account_balance", lclValue)
		}
		if (`object`.accountBalancePlusCredit != null) {
			val lclValue = `object`.accountBalancePlusCredit as Int
			jsonGenerator.writeNumberField("account_balance_plus_credit", lclValue)
		}
		if (`object`.address != null) {
			jsonGenerator.writeStringField("address", `object`.address)
		}
		if (`object`.bookNowPref != null) {
			val lclValue = `object`.bookNowPref as Boolean
			jsonGenerator.writeBooleanField("book_now_preference", lclValue)
		}
		if (`object`.businessName != null) {
			jsonGenerator.writeStringField("business_name", `object`.businessName)
		}
		if (`object`.callPreference != null) {
			val lclValue = `object`.callPreference as Int
			jsonGenerator.writeNumberField("call_preference", lclValue)
		}
		if (`object`.cityId != null) {
			val lclValue = `object`.cityId as Int
			jsonGenerator.writeNumberField("city_id", lclValue)
		}
		if (`object`.companyOrIndividual != null) {
			jsonGenerator.writeStringField("company_or_individual", `object`.companyOrIndividual)
		}
		if (`object`.countryCode != null) {
			jsonGenerator.writeStringField("country_code", `object`.countryCode)
		}
		if (`object`.countryId != null) {
			val lclValue = `object`.countryId as Int
			jsonGenerator.writeNumberField("country_id", lclValue)
		}
		if (`object`.districtId != null) {
			val lclValue = `object`.districtId as Int
			jsonGenerator.writeNumberField("district_id", lclValue)
		}
		if (`object`.email != null) {
			jsonGenerator.writeStringField("email", `object`.email)
		}
		if (`object`.firstName != null) {
			jsonGenerator.writeStringField("first_name", `object`.firstName)
		}
		if (`object`.forceConfirmPhoneNumber != null) {
			val lclValue = `object`.forceConfirmPhoneNumber as Int
			jsonGenerator.writeNumberField("force_confirm_phone_number", lclValue)
		}
		if (`object`.forceCreatePassword != null) {
			val lclValue = `object`.forceCreatePassword as Int
			jsonGenerator.writeNumberField("force_create_password", lclValue)
		}
		if (`object`.identityNumber != null) {
			jsonGenerator.writeStringField("identity_number", `object`.identityNumber)
		}
		if (`object`.lastName != null) {
			jsonGenerator.writeStringField("last_name", `object`.lastName)
		}
		if (`object`.messengerPageScopedUserId != null) {
			jsonGenerator.writeStringField("messenger_page_scoped_user_id", `object`.messengerPageScopedUserId)
		}
		if (`object`.mobilePhoneNumber != null) {
			jsonGenerator.writeStringField("mobile_phone_number", `object`.mobilePhoneNumber)
		}
		if (`object`.picUrl != null) {
			jsonGenerator.writeStringField("pic_url", `object`.picUrl)
		}
		if (`object`.stateId != null) {
			val lclValue = `object`.stateId as Int
			jsonGenerator.writeNumberField("state_id", lclValue)
		}
		if (`object`.userId != null) {
			jsonGenerator.writeStringField("user_id", `object`.userId)
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject()
		}
	}
}
