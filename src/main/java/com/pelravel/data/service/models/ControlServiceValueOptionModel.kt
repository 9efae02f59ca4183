package com.pelravel.data.service.models

import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import kotlinx.android.parcel.Parcelize

/**
 * One option of a service question. Keys without JsonField are the screen's own state (selection,
 * picked date and time, price shown) and are never read from or written to JSON.
 * value defaults to name, so an option built with only a name also carries it as its value, and
 * controlIndex defaults to index, so an option built with its list position reports that position.
 */
@JsonObject
@Parcelize
data class ControlServiceValueOptionModel(
    @field:JsonField(name = ["name"])
    var name: String? = null,

    @field:JsonField(name = ["value"])
    var value: String? = name,

    var index: Int? = null,

    var selected: Boolean? = null,

    var itemPrice: Int? = null,

    @field:JsonField(name = ["value_image_url"])
    var valueImageUrl: String? = null,

    var controlIndex: Int? = index,

    @field:JsonField(name = ["id"])
    var id: Int? = null,

    @field:JsonField(name = ["type_id"])
    var typeId: Int? = null,

    @field:JsonField(name = ["control_id"])
    var controlId: Int? = null,

    @field:JsonField(name = ["value_order"])
    var valueOrder: Int? = null,

    @field:JsonField(name = ["redirect_to_service_id"])
    var redirectToServiceId: Int? = null,

    var discountValue: Int? = null,

    var selectedDate: String? = null,

    var selectedTime: String? = null,

    var selectedDateIndex: Int? = null,

    var selectedTimeIndex: Int? = null,

    var isDate: Boolean? = null,

    var addRecurring: Boolean? = null
) : Parcelable
