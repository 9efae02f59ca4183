/*
 * Describes one terms-and-conditions entry parsed from JSON: its id, name, version, link and a
 * sign flag.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Only LoganSquare annotations map these keys, and each property is nullable with a null default.
 */
@JsonObject
data class TermsConditionsResponse(

        @JsonField(name = arrayOf("id"))
        var id: Int? = null,

        @JsonField(name = arrayOf("name"))
        var name: String? = null,

        @JsonField(name = arrayOf("version"))
        var version: String? = null,

        @JsonField(name = arrayOf("link"))
        var link: String? = null,

        @JsonField(name = arrayOf("sign"))
        var sign: Boolean? = null)
