/*
 * Maps a JSON object with job_id, is_similar_job and marketing_ltv_prediction keys onto nullable
 * properties; absent keys leave null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class CreateJobResponse (
    @JsonField(name = ["is_similar_job"])
    var similarJob: Boolean? = null,
    @JsonField(name = ["job_id"])
    var jobId: Int? = null,
    @JsonField(name = ["marketing_ltv_prediction"])
    var marketingLtvPrediction: Double? = null
    )
