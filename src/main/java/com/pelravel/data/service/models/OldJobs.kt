/*
 * Holds a list of OldJobsItems read from the items key together with total_item_count; both stay
 * null when their key is absent.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class OldJobs(

        @JsonField(name = ["items"])
        var items: List<OldJobsItems>? = null,

        @JsonField(name = ["total_item_count"])
        var totalItemCount: Int? = null

)
