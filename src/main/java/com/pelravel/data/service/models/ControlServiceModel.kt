package com.pelravel.data.service.models

import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import kotlinx.android.parcel.Parcelize

/**
 * One question of a service. answer, location and selectedIndex hold the user's answer on the
 * screen and are not part of the JSON.
 */
@JsonObject
@Parcelize
data class ControlServiceModel(
    @field:JsonField(name = ["type_id"])
    var typeId: Int? = null,

    @field:JsonField(name = ["id"])
    var id: Int? = null,

    @field:JsonField(name = ["label"])
    var label: String? = null,

    @field:JsonField(name = ["description"])
    var description: String? = null,

    @field:JsonField(name = ["values"])
    var values: List<ControlServiceValueOptionModel>? = null,

    var answer: String? = null,

    @field:JsonField(name = ["unit"])
    var unit: String? = null,

    @field:JsonField(name = ["place_holder"])
    var placeHolder: String? = null,

    @field:JsonField(name = ["page_number"])
    var pageNumber: Int? = null,

    @field:JsonField(name = ["required"])
    var required: Boolean? = null,

    @field:JsonField(name = ["service_id"])
    var serviceId: Int? = null,

    var location: DistrictResponse? = null,

    @field:JsonField(name = ["job_detail_examples"])
    var jobDetailExamples: List<JobDetailExample>? = null,

    @field:JsonField(name = ["order"])
    var order: Int? = null,

    var selectedIndex: Int? = null
) : Parcelable
