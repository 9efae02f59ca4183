/*
 * Represents one chat message that either Gson or LoganSquare reads from the same snake_case keys.
 * Some property names differ from their keys: message_text maps to message and create_date to
 * time. The time property keeps the server's string, while date is a separate field that callers
 * fill. The companion constants give the values that messageContentType is compared against.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * jobQuotesId, read and messageContentType default to 0 or false rather than null. A message whose
 * JSON lacks these keys therefore reads as unread, with content type 0 (MESSAGE_TYPE_TEXT).
 */
@JsonObject
data class MessageItem(

    @SerializedName("message_text")
    @JsonField(name = arrayOf("message_text"))
    var message: String? = null,

    @SerializedName("message_id")
    @JsonField(name = arrayOf("message_id"))
    var id: String? = null,

    @SerializedName("user_id")
    @JsonField(name = arrayOf("user_id"))
    var userId: String? = null,

    @SerializedName("job_quotes_id")
    @JsonField(name = arrayOf("job_quotes_id"))
    var jobQuotesId: Int = 0,

    @SerializedName("create_date")
    @JsonField(name = arrayOf("create_date"))
    var time: String? = null,

    @SerializedName("is_read")
    @JsonField(name = arrayOf("is_read"))
    var read: Boolean = false,

    @SerializedName("message_content_type_id")
    @JsonField(name = arrayOf("message_content_type_id"))
    var messageContentType: Int = 0,

    @SerializedName("is_job_owner")
    @JsonField(name = arrayOf("is_job_owner"))
    var jobOwner: Boolean? = null
) {

    // Not serialized and not part of equals/hashCode/copy
    var date: Date? = null

    /**
     * Content types 0 to 2 are consecutive, while 98 and 99 sit well above them.
     */
    companion object {
        const val MESSAGE_TYPE_TEXT = 0
        const val MESSAGE_TYPE_IMAGE = 1
        const val MESSAGE_TYPE_LOCATION = 2
        const val MESSAGE_TYPE_IMAGE_GROUP = 98
        const val MESSAGE_TYPE_DATE = 99
    }
}
