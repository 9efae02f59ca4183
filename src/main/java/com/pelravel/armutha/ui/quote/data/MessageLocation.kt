package com.pelravel.armutha.ui.quote.data

import com.google.gson.annotations.SerializedName

/**
 * The coordinates of a location message.
 */
data class MessageLocation(
    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("lon")
    var lon: Double? = null
)
