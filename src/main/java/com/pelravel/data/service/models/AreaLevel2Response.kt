/*
 * Holds one second-level area record. Each JSON property carries the same key for both Gson and
 * LoganSquare, and it defaults to null when absent. The selected flag has no JSON key annotation.
 * Parcelable support writes all eight properties in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.pelravel.data.service.models

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class AreaLevel2Response(
    @SerializedName("area_level1_id") @JsonField(name = arrayOf("area_level1_id")) var areaLevel1Id: Int? = null,
    @SerializedName("area_level2_id") @JsonField(name = arrayOf("area_level2_id")) var areaLevel2Id: Int? = null,
    @SerializedName("latitude") @JsonField(name = arrayOf("latitude")) var latitude: Double? = null,
    @SerializedName("area_level2_id_for_districts") @JsonField(name = arrayOf("area_level2_id_for_districts")) var areaLevel2IdForDistricts: Int? = null,
    @SerializedName("country_id") @JsonField(name = arrayOf("country_id")) var countryId: Int? = null,
    @SerializedName("area_level2_name") @JsonField(name = arrayOf("area_level2_name")) var areaLevel2Name: String? = null,
    @SerializedName("longitude") @JsonField(name = arrayOf("longitude")) var longitude: Double? = null,
    var selected: Boolean? = null
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes, with latitude third and the districts id
     * fourth. readValue keeps nulls, and the as? casts restore the types. Any change to the order
     * on one side only would put values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(areaLevel1Id)
        parcel.writeValue(areaLevel2Id)
        parcel.writeValue(latitude)
        parcel.writeValue(areaLevel2IdForDistricts)
        parcel.writeValue(countryId)
        parcel.writeString(areaLevel2Name)
        parcel.writeValue(longitude)
        parcel.writeValue(selected)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field through which Android rebuilds
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AreaLevel2Response> {
        override fun createFromParcel(parcel: Parcel): AreaLevel2Response {
            return AreaLevel2Response(parcel)
        }

        override fun newArray(size: Int): Array<AreaLevel2Response?> {
            // Gives an array of the requested size with every slot set to null.
            return arrayOfNulls(size)
        }
    }
}
