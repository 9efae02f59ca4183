package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class CreateJobRequest(
    @JsonField(name = ["service_id"])
    var serviceId: Int? = null,

    @JsonField(name = ["user_id"])
    var userId: String? = null,

    @JsonField(name = ["business_model"])
    var businessModel: Int? = null,

    @JsonField(name = ["sms_no"])
    var smsNo: String? = null,

    @JsonField(name = ["control_jobs_values"])
    var controlJobsValues: List<ControlJobsValuesItem>? = null,

    /** The pro chosen on the pro profile (browse and contact), with the price shown there. */
    @JsonField(name = ["profile_id"])
    var profileId: Int? = null,

    @JsonField(name = ["price"])
    var price: Double? = null
)
