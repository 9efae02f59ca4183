package com.pelravel.armutha.ui.quote.data

import com.google.gson.annotations.SerializedName

/**
 * The file of an image message: name is the stored file name the image is loaded by.
 */
data class MessageFile(
    @SerializedName("extension")
    var extension: String? = null,
    @SerializedName("name")
    var name: String? = null
) {
    @SerializedName("type")
    var type: Int? = null

    /**
     * A file from an old job's message: its text is the stored file name.
     */
    constructor(message: String?, type: Int) : this(extension = null, name = message) {
        this.type = type
    }
}
