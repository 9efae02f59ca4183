/*
 * Pairs a job quote id with a contact id under snake_case JSON keys; each stays null unless it is
 * set.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class JobDealRequest (
        @JsonField(name = ["job_quotes_id"])
        var jobQuotesId: Int? = null,

        @JsonField(name = ["contact_id"])
        var contactId: String? = null
)
