/*
 * Wraps a single "value" string that both LoganSquare (JsonField) and Gson (SerializedName) read
 * from the same key.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject data class LocaleResourcesResponse(
  @SerializedName("value") @JsonField(name = arrayOf("value")) var value: String? = null
)
