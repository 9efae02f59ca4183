/*
 * Request body with a service id, a list of answer strings and a business model code. The mapper
 * leaves any null field out of the JSON it writes.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class JobSegmentRequest(
    @JsonField(name = ["service_id"]) var serviceId: Int? = null,
    @JsonField(name = ["answers"]) var answers: List<String>? = null,
    @JsonField(name = ["business_model"]) var businessModel: Int? = null,
)
