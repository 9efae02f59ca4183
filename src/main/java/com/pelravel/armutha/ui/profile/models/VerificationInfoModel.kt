/*
 * Immutable set of seven verification flags, each non-null, so every check reads as plainly true
 * or false.
 */
package com.pelravel.armutha.ui.profile.models

data class VerificationInfoModel(
    val isEmailVerified: Boolean,
    val isPhoneVerified: Boolean,
    val isFacebookVerified: Boolean,
    val isHomeAddressVerified: Boolean,
    val isBackgroundChecked: Boolean,
    val isSecurityScreeningCompleted: Boolean,
    val isCreditCardVerified: Boolean
)
