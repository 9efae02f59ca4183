/*
 * Response with two nullable ids, read from rating_id and pro_user_id through LoganSquare only.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ProReviewResponse(

    @JsonField(name = ["rating_id"]) var ratingId: Int? = null,

    @JsonField(name = ["pro_user_id"]) var proUserId: Int? = null
)
