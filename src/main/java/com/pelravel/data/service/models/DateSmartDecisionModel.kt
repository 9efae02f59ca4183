/*
 * Carries the fields of a date decision request, mapped by LoganSquare to snake_case JSON keys;
 * every property is mutable and nullable.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Only clientOs has a non-null default, "Android"; every other field starts as null. Some property
 * names differ from their keys: cityId maps to job_city and stateId to job_state, while districtId
 * maps to job_district_id.
 */
@JsonObject
data class DateSmartDecisionModel(

    @JsonField(name = ["client_os"])
    var clientOs: String? = "Android",

    @JsonField(name = ["duration"])
    var duration: Int? = null,

    @JsonField(name = ["estimated_price"])
    var estimatedPrice: Int? = null,

    @JsonField(name = ["job_city"])
    var cityId: Int? = null,

    @JsonField(name = ["job_district_id"])
    var districtId: Int? = null,

    @JsonField(name = ["job_state"])
    var stateId: Int? = null,

    @JsonField(name = ["job_details"])
    var jobDetails: String? = null,

    @JsonField(name = ["service_id"])
    var serviceId: Int? = null,

    @JsonField(name = ["user_id"])
    var userId: String? = null,

    @JsonField(name = ["job_id"])
    var jobId: Int? = null,

    @JsonField(name = ["service_specific_questions"])
    var serviceQuestions: List<ControlJobsValuesItem>? = null
)
