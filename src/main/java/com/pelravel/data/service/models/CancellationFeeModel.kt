/*
 * Holds the job, subscription and total cancellation fees as nullable integers that LoganSquare
 * reads from JSON.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The total is taken as sent in the JSON, not summed from the other two fees.
 */
@JsonObject
data class CancellationFeeModel(
        @JsonField(name = ["job_cancellation_fee"])
        var jobCancellationFee: Int? = null,
        @JsonField(name = ["subscription_cancellation_fee"])
        var subscriptionCancellationFee: Int? = null,
        @JsonField(name = ["total_cancellation_fee"])
        var totalCancellationFee: Int? = null
)
