/*
 * Holds one job history entry. The Gson and LoganSquare annotations map the same snake_case keys,
 * and "subtext" fills description. The defaults TEXT, OK and false apply when a key is missing.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class JobHistoryModel(
    @SerializedName("title")
    @JsonField(name = ["title"])
    var title: String? = null,

    @SerializedName("subtext")
    @JsonField(name = ["subtext"])
    var description: String? = null,

    @SerializedName("value_type")
    @JsonField(name = ["value_type"], typeConverter = HistoryItemConverter::class)
    var valueType: HistoryItem = HistoryItem.TEXT,

    @SerializedName("progress_type")
    @JsonField(name = ["progress_type"], typeConverter = JobProgressTypeConverter::class)
    var progressType: JobProgressType = JobProgressType.OK,

    @SerializedName("next_completed_progress_bar")
    @JsonField(name = ["next_completed_progress_bar"])
    var hasProgressCompleted: Boolean = false,

    @SerializedName("pro_detail")
    @JsonField(name = ["pro_detail"])
    var proDetail: ProDetails? = null,
) {
    /**
     * This property is declared in the body, so it stays out of equals, hashCode, copy and
     * toString. The LoganSquare mapper neither reads it nor writes it.
     */
    var isLastItem: Boolean = false
}
