/*
 * Pairs an optional ProfileConstants type with optional text.
 */
package com.pelravel.armutha.ui.userprofile

data class ProfileModel(
    var type: ProfileConstants? = null,
    var text: String? = null
)
