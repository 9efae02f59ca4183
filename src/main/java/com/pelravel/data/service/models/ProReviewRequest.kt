/*
 * Request body with a job id, a numeric rating, a review text and a private review text, all
 * optional and mapped through LoganSquare keys.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ProReviewRequest(

    @JsonField(name = ["job_id"])
    var jobId: Int? = null,

    @JsonField(name = ["rating"])
    var rating: Int? = null,

    @JsonField(name = ["review"])
    var review: String? = null,

    @JsonField(name = ["private_review"])
    var privateReview: String? = null
)
