package com.pelravel.browseandcontactapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One option of a filter question.
 */
@JsonObject
data class FilterQuestionOption(
    @SerializedName("id")
    @JsonField(name = ["id"])
    var id: Int? = null,

    @SerializedName("value")
    @JsonField(name = ["value"])
    var value: String? = null
)
