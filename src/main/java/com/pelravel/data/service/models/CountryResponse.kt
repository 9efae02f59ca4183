/*
 * Holds one country read from JSON by its mapper; every key maps to a nullable field except
 * is_default, which falls back to false. selected and index are not JSON fields and stay local.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class CountryResponse(


	@JsonField(name=["name"])
	var name: String? = null,

	@JsonField(name=["display_order"])
	var displayOrder: Int? = null,

	@JsonField(name=["default_language_id"])
	var defaultLanguageId: Int? = null,

	@JsonField(name=["default_phone_code"])
	var defaultPhoneCode: String? = null,

	@JsonField(name=["id"])
	var id: Int? = null,

	@JsonField(name=["country_char_id"])
	var countryCharId: String? = null,

	@JsonField(name=["url"])
	var url: String? = null,

	@JsonField(name=["is_default"])
	var default: Boolean = false,


	// Self Fields
	var selected: Boolean = false,
	var index: Int? = null

)
