/*
 * Pairs a cancel reason id and its text, which LoganSquare maps, with selected, index, showAnswer
 * and answer, which carry no JsonField and so stay outside the JSON.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class JobCancelReasonsResponse(

        @JsonField(name = ["reason_id"])
        var reasonId:Int? = null,

        @JsonField(name = ["reason"])
        var reason: String? = null,

        var selected: Boolean = false,

        var index: Int? = null,

        var showAnswer : Boolean = false,

        var answer : String? = null
)
