/*
 * Gson wrapper whose "document" JSON field holds the uploaded document's DocumentUploadItem.
 */
package com.pelravel.documentapi.models

import com.google.gson.annotations.SerializedName

data class DocumentUploadResponse(

    @SerializedName("document")
    var document: DocumentUploadItem? = null,

)
