/*
 * Holds one row of service data parsed from JSON: a list of ServiceDatasItem entries together with
 * the row's order, id, type and title.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The Gson and LoganSquare annotations name the same snake_case keys, so either library fills
 * these properties, and any absent key leaves its property null.
 */
@JsonObject
data class ServiceRowItem(
        @SerializedName("service_datas")
        @JsonField(name = arrayOf("service_datas"))
        var serviceDatas: List<ServiceDatasItem>? = null,
        @SerializedName("row_order")
        @JsonField(name = arrayOf("row_order"))
        var rowOrder: Int? = null,
        @SerializedName("row_id")
        @JsonField(name = arrayOf("row_id"))
        var rowId: String? = null,
        @SerializedName("type")
        @JsonField(name = arrayOf("type"))
        var type: String? = null,
        @SerializedName("title")
        @JsonField(name = arrayOf("title"))
        var title: String? = null)
