/*
 * Holds one record read from JSON under the keys quote_id, job_id, profile_id and user_id, plus a
 * first and last name, picture, create date and active flag. Every property is nullable with a
 * null default, so a key absent from the JSON stays null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class OldJobQuotesModel(
        @JsonField(name = ["quote_id"])
        var quoteId: Int? = null,

        @JsonField(name = ["create_date"])
        var createDate: String? = null,

        @JsonField(name = ["first_name"])
        var firstName: String? = null,

        @JsonField(name = ["last_name"])
        var lastName: String? = null,

        @JsonField(name = ["picture"])
        var picture: String? = null,

        @JsonField(name = ["job_id"])
        var jobId: Int? = null,

        @JsonField(name = ["profile_id"])
        var profileId: Int? = null,

        @JsonField(name = ["user_id"])
        var userId: String? = null,

        @JsonField(name = ["is_active_user"])
        var activeUser: Boolean? = null
)
