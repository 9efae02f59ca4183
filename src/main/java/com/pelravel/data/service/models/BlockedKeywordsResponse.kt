/*
 * Carries a success flag and an error message from a JSON reply, under the same key names for Gson
 * and LoganSquare.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A missing is_success key leaves success null rather than false.
 */
@JsonObject
data class BlockedKeywordsResponse(
        @SerializedName("is_success")
        @JsonField(name = ["is_success"])
        var success: Boolean? = null,

        @SerializedName("error_message")
        @JsonField(name = ["error_message"])
        var errorMessage: String? = null

)
