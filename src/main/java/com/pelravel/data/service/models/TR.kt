/*
 * Pairs an Email value and a Phone value read from the JSON keys "Email" and "Phone".
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are capitalised, unlike the property names, and either property stays null when
 * its key is absent.
 */
@JsonObject
data class TR(
	@SerializedName("Email")
	@JsonField(name = arrayOf("Email"))
	var email: Email? = null,
	@SerializedName("Phone")
	@JsonField(name = arrayOf("Phone"))
	var phone: Phone? = null)
