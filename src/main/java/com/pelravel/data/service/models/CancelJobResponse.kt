/*
 * Maps the JSON keys message and header to cancelMessage and cancelHeader; only LoganSquare
 * annotations are present.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class CancelJobResponse(
        @JsonField(name = ["message"])
        var cancelMessage: String? = null,
        @JsonField(name = ["header"])
        var cancelHeader: String? = null
)
