/*
 * Holds one badge record read from JSON, mapping snake_case keys such as badge_type_id onto
 * nullable properties that LoganSquare fills in.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor, and any key missing
 * from the JSON leaves its property null.
 */
@JsonObject
data class ProviderBadgesItem(
        @JsonField(name = ["badge_type_id"])
        var badgeTypeId: Int? = null,

        @JsonField(name = ["user_id"])
        var userId: String? = null,

        @JsonField(name = ["badge_id"])
        var badgeId: Int? = null,

        @JsonField(name = ["description"])
        var description: String? = null,

        @JsonField(name = ["create_date"])
        var createDate: String? = null,

        @JsonField(name = ["pic_url"])
        var picUrl: String? = null,

        @JsonField(name = ["title"])
        var title: String? = null
)
