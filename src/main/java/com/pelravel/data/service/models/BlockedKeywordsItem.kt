/*
 * Pairs a service id with a text entry read from JSON; only LoganSquare annotations map its keys.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class BlockedKeywordsItem(
        @JsonField(name = ["service_id"])
        var serviceId: Int? = null,
        @JsonField(name = ["text"])
        var text: String? = null
)
