/*
 * Holds one text entry with an order number, mapped under the same JSON keys by both Gson and
 * LoganSquare.
 */
package com.pelravel.data.service.models

import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so the entry can pass between Android components inside
 * a Bundle or Intent.
 */
@JsonObject
@Parcelize
data class  JobDetailExample (

        @SerializedName("order")
        @JsonField(name = ["order"])
        var order : Int?=null,
        @SerializedName("text")
        @JsonField(name = ["text"])
        var text : String?=null
) : Parcelable
