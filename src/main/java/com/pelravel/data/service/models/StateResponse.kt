/*
 * Holds one state's name, id and order id, as parsed from JSON.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Every property defaults to null, which gives a no-arg constructor, and a missing key leaves its
 * property null.
 */
@JsonObject
data class StateResponse(
        @JsonField(name = arrayOf("state_name"))
        var stateName: String? = null,

        @JsonField(name = arrayOf("state_id"))
        var stateId: Int? = null,

        @JsonField(name = arrayOf("order_id"))
        var orderId: Int? = null)
