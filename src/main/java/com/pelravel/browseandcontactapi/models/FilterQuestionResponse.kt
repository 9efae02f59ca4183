package com.pelravel.browseandcontactapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A question that filters a service's pro list.
 */
@JsonObject
data class FilterQuestionResponse(
    @SerializedName("id")
    @JsonField(name = ["id"])
    var id: Int? = null,

    @SerializedName("type_id")
    @JsonField(name = ["type_id"])
    var typeId: Int? = null,

    @SerializedName("label")
    @JsonField(name = ["label"])
    var label: String? = null,

    @SerializedName("required")
    @JsonField(name = ["required"])
    var required: Boolean? = null,

    @SerializedName("description")
    @JsonField(name = ["description"])
    var description: String? = null,

    @SerializedName("options")
    @JsonField(name = ["options"])
    var options: List<FilterQuestionOption?>? = null
)
