/*
 * Carries an old and a new password under snake_case JSON keys for LoganSquare; either may be
 * null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class CreatePasswordRequest (
    @JsonField(name = ["old_password"])
    var oldPassword: String? = null,

    @JsonField(name = ["new_password"])
    var newPassword: String? = null

)
