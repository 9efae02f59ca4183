/*
 * Models a labelled control value that LoganSquare parses from JSON and that can be written to a
 * Parcel and rebuilt from it.
 */
package com.pelravel.data.service.models

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ControlJobValue(
    @JsonField(name = ["control_id"])
    var controlId: Int? = null,

    @JsonField(name = ["value"])
    var value: String? = null,

    @JsonField(name = ["label"])
    var label: String? = null
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them; a null controlId comes back as
     * null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeValue is used for controlId because it can record a null, which writeInt cannot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(controlId)
        parcel.writeString(value)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ControlJobValue> {
        override fun createFromParcel(parcel: Parcel): ControlJobValue {
            return ControlJobValue(parcel)
        }

        override fun newArray(size: Int): Array<ControlJobValue?> {
            return arrayOfNulls(size)
        }
    }
}
