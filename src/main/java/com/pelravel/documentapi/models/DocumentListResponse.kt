/*
 * Gson model for a document list reply, filled from the "documents" JSON field.
 */
package com.pelravel.documentapi.models

import com.google.gson.annotations.SerializedName

data class DocumentListResponse(
    @SerializedName("documents")
    var documentList: List<DocumentListItem>? = null,
)
