/*
 * Holds one chat message as decoded from JSON. Each property is bound to a snake_case key through
 * a LoganSquare annotation, and every property is nullable and starts as null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Because every default is null, readers must null-check each field, including the Boolean flags
 * read, jobOwner and qualityControl.
 */
@JsonObject
data class MessagesResponse(

    @JsonField(name = ["message_id"])
    var messageId: Int?=null,

    @JsonField(name = ["job_quotes_id"])
    var jobQuotesId: Int?=null,

    @JsonField(name = ["user_id"])
    var userId: String?=null,

    @JsonField(name = ["message_text"])
    var messageText: String?=null,

    @JsonField(name = ["create_date"])
    var createDate: String?=null,

    @JsonField(name = ["is_read"])
    var read: Boolean?=null,

    @JsonField(name = ["message_content_type_id"])
    var messageContentTypeId: Int?=null,

    @JsonField(name = ["is_job_owner"])
    var jobOwner: Boolean?=null,

    @JsonField(name = ["quality_control"])
    var qualityControl: Boolean?=null
) {
}
