/*
 * An id and name pair, parsed by Gson, giving a document's status.
 */
package com.pelravel.documentapi.models

import com.google.gson.annotations.SerializedName

data class DocumentListItemStatus(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null

)
