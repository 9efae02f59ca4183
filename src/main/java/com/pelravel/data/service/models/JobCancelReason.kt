/*
 * Holds a cancel reason id and an answer text; both default to null when the key is absent.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class JobCancelReason(

    @JsonField(name = ["reason_id"])
    var reasonId : Int? = null,

    @JsonField(name= ["answer"])
    var answer: String? = null
)
