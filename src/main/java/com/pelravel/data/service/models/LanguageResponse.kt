/*
 * Maps one language entry from JSON to a numeric id, a name and its language_culture string, each
 * null when the key is missing.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject data class LanguageResponse(
  @JsonField(name = arrayOf("id")) var id: Int? = null,
  @JsonField(name = arrayOf("name")) var name: String? = null,
  @JsonField(name = arrayOf("language_culture")) var languageCulture: String? = null
)
