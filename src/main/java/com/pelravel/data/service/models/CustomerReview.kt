package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The customer's review of the app itself.
 */
@JsonObject
data class CustomerReview(
    @JsonField(name = ["review"])
    var review: String? = null
)
