/*
 * Describes one document entry parsed by Gson: an id and a name, plus nested type, status and
 * rejection-reason objects, any of which may be null.
 */
package com.pelravel.documentapi.models

import com.google.gson.annotations.SerializedName

data class DocumentListItem(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: DocumentListItemType? = null,
    @SerializedName("status")
    var status: DocumentListItemStatus? = null,
    @SerializedName("rejection_reason")
    var rejectionReason: DocumentListItemRejectionReason? = null

)
