/*
 * Holds one first-level area record from the service, mapped to the same JSON keys for LoganSquare
 * through the field annotations and for Gson through SerializedName. It is also Parcelable so it
 * can be passed between Android components. The Parcel constructor and writeToParcel must agree on
 * field order, and CREATOR rebuilds instances through that constructor.
 */
package com.pelravel.data.service.models

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * selected has no JSON annotations, so neither mapper fills or writes it; after parsing it stays
 * null, and only the Parcel carries it.
 */
@JsonObject
data class AreaLevel1Response(

	@SerializedName("area_level1_id")
	@field:JsonField(name = ["area_level1_id"])
	var areaLevel1Id: Int? = null,

	@SerializedName("last_consonant_hard")
	@field:JsonField(name = ["last_consonant_hard"])
	var lastConsonantHard: Boolean? = null,

	@SerializedName("area_level1_code")
	@field:JsonField(name = ["area_level1_code"])
	var areaLevel1Code: String? = null,

	@SerializedName("latitude")
	@field:JsonField(name = ["latitude"])
	var latitude: Double? = null,

	@SerializedName("area_level1_name")
	@field:JsonField(name = ["area_level1_name"])
	var areaLevel1Name: String? = null,

	@SerializedName("last_vowel_a_undotted")
	@field:JsonField(name = ["last_vowel_a_undotted"])
	var lastVowelAUndotted: Boolean? = null,

	@SerializedName("order_id")
	@field:JsonField(name = ["order_id"])
	var orderId: Int? = null,

	@SerializedName("country_id")
	@field:JsonField(name = ["country_id"])
	var countryId: Int? = null,

	@SerializedName("longitude")
	@field:JsonField(name = ["longitude"])
	var longitude: Double? = null,

	var selected: Boolean? = null

) : Parcelable {

	// Reads the values in the same order writeToParcel writes them
	constructor(parcel: Parcel) : this(
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
		parcel.readString(),
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readString(),
		parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Boolean::class.java.classLoader) as? Boolean
	)

	/**
	 * Order must match the Parcel constructor exactly. writeValue keeps nulls for the nullable Int,
	 * Double and Boolean fields, which a plain writeInt could not.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(areaLevel1Id)
		parcel.writeValue(lastConsonantHard)
		// writeString also keeps null, and readString gives it back as null.
		parcel.writeString(areaLevel1Code)
		parcel.writeValue(latitude)
		parcel.writeString(areaLevel1Name)
		parcel.writeValue(lastVowelAUndotted)
		parcel.writeValue(orderId)
		parcel.writeValue(countryId)
		parcel.writeValue(longitude)
		// selected goes last; a new field must be appended here and read in the same slot of the
		// Parcel constructor, whose arguments follow the primary constructor's parameter order.
		parcel.writeValue(selected)
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up a static field named CREATOR when unparceling, and naming the companion
	 * object CREATOR produces that field.
	 */
	companion object CREATOR : Parcelable.Creator<AreaLevel1Response> {
		override fun createFromParcel(parcel: Parcel): AreaLevel1Response {
			return AreaLevel1Response(parcel)
		}

		/**
		 * Returns an array of nulls that the Parcel fills when it reads an array of this type.
		 */
		override fun newArray(size: Int): Array<AreaLevel1Response?> {
			return arrayOfNulls(size)
		}
	}
}
