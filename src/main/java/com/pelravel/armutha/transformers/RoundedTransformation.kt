/*
 * Draws the source image into a new bitmap of the same size as a rectangle inset by margin on
 * every side, with corners rounded by radius, so the inset border and the corners come out
 * transparent.
 */
package com.pelravel.armutha.transformers

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.squareup.picasso.Transformation

class RoundedTransformation(val radius: Int, val margin: Int) :
    Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val output: Bitmap =
            Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawRoundRect(
            RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(),
                (source.height - margin).toFloat()), radius.toFloat(), radius.toFloat(), paint)
        // Picasso expects the input bitmap to be recycled whenever a different bitmap is returned.
        if (source != output) {
            source.recycle()
        }
        return output
    }

    /**
     * Picasso caches results by this key, so both parameters must appear in it or differently
     * rounded images would share a cache entry.
     */
    override fun key(): String {
        return "rounded(radius=$radius, margin=$margin)"
    }
}
