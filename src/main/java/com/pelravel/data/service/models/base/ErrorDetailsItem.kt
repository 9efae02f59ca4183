/*
 * One entry in a reply's error list, read from the error_code and property_name keys.
 */
package com.pelravel.data.service.models.base

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ErrorDetailsItem(

	@field:JsonField(name = ["error_code"])
	var errorCode: String? = null,

	@field:JsonField(name = ["property_name"])
	var propertyName: String? = null
)
