package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Read by both Gson and LoganSquare, so a renamed key must change in both annotations. Every field
 * is nullable and defaults to null, so a key missing from the response stays null rather than
 * false or zero.
 */
@JsonObject
data class CountryConfigResponse (

	/**
	 * Unique identifier of country config
	 */
	@SerializedName("id")
	@JsonField(name = ["id"])
	var id: Int? = null,

	/**
	 * Unique identifier of country that config belongs to
	 */
	@SerializedName("country_id")
	@JsonField(name = ["country_id"])
	var countryId: Int? = null,

	/**
	 * If street address required,
	 */
	@SerializedName("is_street_address_required")
	@JsonField(name = ["is_street_address_required"])
	var streetAddressRequired: Boolean? = null,

	/**
	 * If area level1 required,
	 */
	@SerializedName("is_area_level1_required")
	@JsonField(name = ["is_area_level1_required"])
	var areaLevel1Required: Boolean? = null,

	/**
	 * If area level2 required
	 */
	@SerializedName("is_area_level2_required")
	@JsonField(name = ["is_area_level2_required"])
	var areaLevel2Required: Boolean? = null,

	/**
	 * If area level3 required
	 */
	@SerializedName("is_area_level3_required")
	@JsonField(name = ["is_area_level3_required"])
	var areaLevel3Required: Boolean? = null,

	/**
	 * If zip code required or postal code required
	 */
	@SerializedName("is_zip_or_postal_code_required")
	@JsonField(name = ["is_zip_or_postal_code_required"])
	var zipOrPostalCodeRequired: Boolean? = null,

	/**
	 * Type of config
	 */
	@SerializedName("configuration_type")
	@JsonField(name = ["configuration_type"])
	var configurationType: Int? = null

)
