/*
 * Delegates every lookup to the Context given at construction.
 */
package com.pelravel.armutha.helper

import android.content.Context
import androidx.annotation.StringRes

/**
 * Resolves string resources through the given context
 */
class ResourceManagerImpl(private val context: Context) : ResourceManager {
    override fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        // Spreads the varargs into Context.getString, so the values fill the resource's format
        // placeholders in order.
        return context.getString(resId, *formatArgs)
    }

    override fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }
}
