/*
 * Describes one past job as parsed from JSON by LoganSquare: its date, service name, cancellation
 * flag, status and job ids, and the quotes attached to it.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class OldJobsGroupValue (

    @field:JsonField(name = ["job_date"])
    var jobDate: String?= null,

    @field:JsonField(name = ["service_name"])
    var serviceName:String?= null,

    @field:JsonField(name = ["is_canceled"])
    var canceled:Boolean?= null,

    @field:JsonField(name = ["job_status_id"])
    var jobStatusId:Int?= null,

    @field:JsonField(name = ["job_id"])
    var jobId:Int?= null,

    @field:JsonField(name = ["quotes"])
    var quotes:List<OldJobQuotesModel>?= null,

    )
