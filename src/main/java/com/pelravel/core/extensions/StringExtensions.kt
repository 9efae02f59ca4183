package com.pelravel.core.extensions

import android.util.Patterns

/**
 * Null and blank texts are not valid e-mail addresses.
 */
fun String?.isValidEmail(): Boolean =
    !this.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this.trim()).matches()

/**
 * A password needs at least six characters, as at login.
 */
fun String.isValidPassword(): Boolean = length > 5

/**
 * "+90 (532) 111-22-33" gives "905321112233".
 */
fun String.deleteNonNumericCharacters(): String = replace(Regex("[^0-9]"), "")
