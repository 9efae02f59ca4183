/*
 * Draws a rounded progress bar. draw paints the full track in the background colour, then paints a
 * gradient over the part given by the level. onLevelChange, setAlpha and setColorFilter only
 * update state and call invalidateSelf, so the next draw picks up the change. One Paint and one
 * RectF are reused for both passes, so the track pass must clear the shader before it draws.
 */
package com.pelravel.armutha.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Progress bar drawable: a rounded bar in the background colour, filled from the start up to the
 * level (0..10000, set by ProgressBar from its progress) with a gradient from the dark through the
 * regular to the light colour.
 */
class ProgressDrawable(
    private val darkColor: Int,
    private val regularColor: Int,
    private val lightColor: Int,
    private val backgroundColor: Int
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var drawAlpha = 255

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        // Half the height gives the bar fully round ends.
        val radius = bounds.height() / 2f

        paint.shader = null
        paint.color = backgroundColor
        // The background colour's own alpha is scaled by the alpha set on the drawable. For
        // example, 128 × 128 / 255 gives 64.
        paint.alpha = Color.alpha(backgroundColor) * drawAlpha / 255
        rect.set(bounds)
        canvas.drawRoundRect(rect, radius, radius, paint)

        // The level runs from 0 to 10000. For example, a width of 200 at level 2500 fills 50
        // pixels. At level 0 nothing is drawn over the track.
        val fillWidth = bounds.width() * level / 10000f
        if (fillWidth > 0f) {
            rect.set(bounds.left.toFloat(), bounds.top.toFloat(), bounds.left + fillWidth, bounds.bottom.toFloat())
            // The gradient spans the full bounds, not just the filled width, so a low level shows
            // only the dark end.
            paint.shader = LinearGradient(
                bounds.left.toFloat(), 0f, bounds.right.toFloat(), 0f,
                intArrayOf(darkColor, regularColor, lightColor), null, Shader.TileMode.CLAMP
            )
            // This is reset because paint.color set the background's alpha on the shared paint.
            paint.alpha = drawAlpha
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        // Returning true tells the caller that the drawable's look changed with the level.
        return true
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
