package com.pelravel.messageapi.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The stored name of an uploaded chat file.
 */
@JsonObject
data class MediaFileResponse(
    @SerializedName("file_name")
    @JsonField(name = ["file_name"])
    var fileName: String? = null
)
