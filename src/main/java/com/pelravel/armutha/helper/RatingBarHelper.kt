/*
 * Tints the three standard layers of a rating bar's LayerDrawable, found by the android layer ids.
 * Each colour resource is resolved against the given context before it is applied.
 */
package com.pelravel.armutha.helper

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object RatingBarHelper {

    /**
     * Tints a rating bar's layers: the empty stars, the partly filled ones and the filled ones.
     */
    fun changeColor(
        context: Context,
        drawable: LayerDrawable,
        @ColorRes backgroundColor: Int,
        @ColorRes secondaryProgressColor: Int,
        @ColorRes progressColor: Int
    ) {
        tint(context, drawable, android.R.id.background, backgroundColor)
        tint(context, drawable, android.R.id.secondaryProgress, secondaryProgressColor)
        tint(context, drawable, android.R.id.progress, progressColor)
    }

    /**
     * The two-argument setColorFilter is deprecated, and its warning is suppressed here.
     */
    @Suppress("DEPRECATION")
    private fun tint(context: Context, drawable: LayerDrawable, layerId: Int, @ColorRes color: Int) {
        // A layer id missing from the drawable is skipped. SRC_ATOP keeps each layer's shape and
        // replaces its colour with the tint.
        drawable.findDrawableByLayerId(layerId)
            ?.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
    }
}
