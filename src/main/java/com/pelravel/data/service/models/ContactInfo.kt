/*
 * Wraps contact details under the single TR key, readable by both LoganSquare and Gson.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class ContactInfo(
    @SerializedName("TR") @JsonField(name = ["TR"])
    var tr: TR? = null
)
