/*
 * Carries the identifiers of an opened push message as a JSON body, written by LoganSquare under
 * each annotated snake_case name.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Null defaults let callers set only the identifiers they have.
 */
@JsonObject
data class PushOpenedRequest(
        @JsonField(name = ["user_id"]) var userId: String? = null,
        @JsonField(name = ["template_id"]) var templateId: Int? = null,
        @JsonField(name = ["message_id"]) var messageId: String? = null,
        @JsonField(name = ["email"]) var email: String? = null,
        @JsonField(name = ["campaign_id"]) var campaignId: Int? = null
)
