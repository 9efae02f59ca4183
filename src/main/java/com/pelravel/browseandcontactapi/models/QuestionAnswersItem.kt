package com.pelravel.browseandcontactapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The chosen option ids of one filter question.
 */
@JsonObject
data class QuestionAnswersItem(
    @SerializedName("question_id")
    @JsonField(name = ["question_id"])
    var questionId: Int? = null,

    @SerializedName("answers")
    @JsonField(name = ["answers"])
    var answers: List<Int?>? = null
)
