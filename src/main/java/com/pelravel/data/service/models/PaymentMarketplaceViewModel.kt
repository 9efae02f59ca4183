/*
 * Links a job to a stored credit card and a payment source, serializable by LoganSquare or Gson
 * under identical keys.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * jobId is a Long while the other ids are Int; every field defaults to null when not set.
 */
@JsonObject
data class PaymentMarketplaceViewModel(
    @SerializedName("job_id")
    @JsonField(name = ["job_id"])
    var jobId: Long? = null,
    @SerializedName("credit_card_id")
    @JsonField(name = ["credit_card_id"])
    var creditCardId: Int? = null,
    @SerializedName("payment_source")
    @JsonField(name = ["payment_source"])
    var paymentSource: Int? = null
)
