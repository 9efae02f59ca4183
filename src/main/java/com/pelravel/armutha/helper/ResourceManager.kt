/*
 * Resolves string resources without the caller holding a Context.
 */
package com.pelravel.armutha.helper

import androidx.annotation.StringRes

interface ResourceManager {
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String

    fun getString(@StringRes resId: Int): String
}
