/*
 * Holds one JSON entry with a control id, a label and a value, parsed by LoganSquare; any missing
 * key leaves its field null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The all-default parameters give the no-argument constructor LoganSquare needs, and the vars let
 * it set fields after construction.
 */
@JsonObject
data class ControlJobsValuesItem(
        @JsonField(name = ["control_id"])
        var controlId: Int? = null,
        @JsonField(name = ["label"])
        var label: String? = null,
        @JsonField(name = ["value"])
        var value: String? = null
)
