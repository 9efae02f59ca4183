/*
 * Holds a marketplace payment made with an unregistered card: a job id, a payment source code and
 * the nested card details, all nullable and defaulting to null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Each property has the same snake_case key under both LoganSquare and Gson annotations.
 */
@JsonObject
data class PaymentMarketplaceWithUnregisteredCardViewModel(

    @JsonField(name = ["job_id"]) @SerializedName("job_id")
    var jobId: Long? = null,

    @JsonField(name = ["payment_source"]) @SerializedName("payment_source")
    var paymentSource: Int? = null,

    @JsonField(name = ["card_view_model"])
    @SerializedName("card_view_model")
    var cardViewModel: PaymentCardViewModel? = null

)
