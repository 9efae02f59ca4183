/*
 * Entry kinds used as ProfileModel.type values.
 */
package com.pelravel.armutha.ui.userprofile

enum class ProfileConstants {
    PROFILE_IMAGE,
    PAYMENT_HEADER,
    SUPPORT_HEADER
}
