/*
 * Gson response carrying the uploaded image's name; null when the JSON omits it.
 */
package com.pelravel.imageserviceapi.models

import com.google.gson.annotations.SerializedName

data class UploadProfileImageResponse(
    @SerializedName("image_name")
    val imgName: String? = null
)
