/*
 * The server's reply to an image upload: the uploaded image's URL and name, each null when absent.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ImageUploadResponse(
    @JsonField(name = ["image_url"])
    var imageUrl: String? = null,

    @JsonField(name = ["image_name"])
    var imageName: String? = null
)
