/*
 * Holds one job segment parsed from JSON by LoganSquare: a single price, a min/max price range,
 * and SKU size text with its unit. Every field is nullable, so any key absent from the JSON stays
 * null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * A default on every parameter gives the class a no-argument constructor, so the mapper can create
 * it before filling fields.
 */
@JsonObject data class JobSegmentResponse(
  @JsonField(name = arrayOf("price")) var price: Int? = null,
  @JsonField(name = arrayOf("price_range_min")) var priceRangeMin: Int? = null,
  @JsonField(name = arrayOf("price_range_max")) var priceRangeMax: Int? = null,
  @JsonField(name = arrayOf("sku_size")) var skuSize: String? = null,
  @JsonField(name = arrayOf("sku_size_unit")) var skuSizeUnit: String? = null,
  @JsonField(name = arrayOf("value00")) var value00: String? = null,
  @JsonField(name = arrayOf("next_default_value")) var nextDefaultValue: String? = null
)
