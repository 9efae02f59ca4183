/*
 * Replaces the covered characters with themselves plus a trailing slash at draw time. getSize and
 * draw must agree. getSize reserves the width of the covered text plus one slash. draw paints the
 * text at x and the slash right after it on the baseline y, using the same paint.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws the spanned characters followed by a slash, so "1225" reads "12/25" while the text itself
 * holds no slash.
 */
class SlashSpan : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            // Copies the paint's font metrics so that the span keeps the normal line height.
            paint.getFontMetricsInt(fm)
        }
        // Null text becomes an empty string, so only the slash is measured.
        val chars = text?.subSequence(start, end)?.toString() ?: ""
        return (paint.measureText(chars) + paint.measureText(SLASH)).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val chars = text?.subSequence(start, end)?.toString() ?: ""
        canvas.drawText(chars, x, y.toFloat(), paint)
        // The slash starts where the text ends, measured with the same paint so it lines up.
        canvas.drawText(SLASH, x + paint.measureText(chars), y.toFloat(), paint)
    }

    private companion object {
        const val SLASH = "/"
    }
}
