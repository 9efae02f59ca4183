/*
 * Holds one job's detail as read from JSON: date, service name, address, status id, canceled flag
 * and business model, plus nested lists under job_control_values and quotes. Every property is
 * nullable with a null default, so any key missing from the JSON leaves that property null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class OldJobsDetail(
        @JsonField(name = ["job_date"])
        var jobDate: String? = null,

        @JsonField(name = ["service_name"])
        var serviceName: String? = null,

        @JsonField(name = ["is_canceled"])
        var canceled: Boolean? = null,

        @JsonField(name = ["job_status_id"])
        var jobStatusId: Int? = null,

        @JsonField(name = ["address"])
        var address: String? = null,

        @JsonField(name = ["job_id"])
        var jobId: Int? = null,

        @JsonField(name = ["business_model"])
        var businessModel: Int? = null,

        @JsonField(name = ["job_control_values"])
        var jobControlValues: List<ControlJobValue>? = null,

        @JsonField(name = ["quotes"])
        var quotes: List<OldJobsDetailQuotesModel>? = null

)
