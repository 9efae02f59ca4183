/*
 * Holds one third-level area record, with JSON names given for both Gson and LoganSquare, plus a
 * selected flag that has no JSON mapping. It is Parcelable: the parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them, and CREATOR exposes that constructor
 * to Android.
 */
package com.pelravel.data.service.models

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class AreaLevel3Response(
        @SerializedName("area_level2_id")
        @JsonField(name = ["area_level2_id"]) var areaLevel2Id: Int? = null,
        @SerializedName("area_level3_id")
        @JsonField(name = ["area_level3_id"]) var areaLevel3Id: Int? = null,
        @SerializedName("area_level3_name")
        @JsonField(name = ["area_level3_name"]) var areaLevel3Name: String? = null,
        @SerializedName("latitude")
        @JsonField(name = ["latitude"]) var latitude: Double? = null,
        @SerializedName("country_id")
        @JsonField(name = ["country_id"]) var countryId: Int? = null,
        @SerializedName("longitude")
        @JsonField(name = ["longitude"]) var longitude: Double? = null,
        @SerializedName("zip_or_postal_code")
        @JsonField(name = ["zip_or_postal_code"]) var zipOrPostalCode: String? = null,
        var selected: Boolean? = null
) : Parcelable {


    /**
     * Reads must match writeToParcel's order field for field. Swapping two of them would hand, for
     * example, latitude's Double to countryId, where as? Int would silently make it null instead
     * of failing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    /**
     * writeValue is used for the nullable Int, Double and Boolean fields so that null survives the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(areaLevel2Id)
        parcel.writeValue(areaLevel3Id)
        parcel.writeString(areaLevel3Name)
        parcel.writeValue(latitude)
        parcel.writeValue(countryId)
        parcel.writeValue(longitude)
        parcel.writeString(zipOrPostalCode)
        parcel.writeValue(selected)
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android reaches this companion through the static CREATOR field to rebuild instances and
     * arrays from parcels.
     */
    companion object CREATOR : Parcelable.Creator<AreaLevel3Response> {
        override fun createFromParcel(parcel: Parcel): AreaLevel3Response {
            return AreaLevel3Response(parcel)
        }

        /**
         * Every slot starts as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<AreaLevel3Response?> {
            return arrayOfNulls(size)
        }
    }

}
