package com.pelravel.browseandcontactapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The filter of a pro list request: the area and the answered filter questions.
 */
@JsonObject
data class ProFilterListRequest(
    @SerializedName("area_level1_id")
    @JsonField(name = ["area_level1_id"])
    var areaLevel1Id: Int? = null,

    @SerializedName("area_level2_id")
    @JsonField(name = ["area_level2_id"])
    var areaLevel2Id: Int? = null,

    @SerializedName("area_level3_id")
    @JsonField(name = ["area_level3_id"])
    var areaLevel3Id: Int? = null,

    @SerializedName("question_answers")
    @JsonField(name = ["question_answers"])
    var questionAnswers: List<QuestionAnswersItem>? = null
)
