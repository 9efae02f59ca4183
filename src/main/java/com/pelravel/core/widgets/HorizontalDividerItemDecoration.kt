/*
 * Draws a horizontal divider drawable below every attached RecyclerView child except the last.
 * Each divider spans the parent's width inside its padding, with an optional extra inset on both
 * sides. Drawing happens in onDrawOver, so dividers appear above item content.
 */
package com.pelravel.core.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.core.R

class HorizontalDividerItemDecoration : RecyclerView.ItemDecoration {
    private var divider: Drawable
    private var horizontalPadding: Int = 0

    constructor(context: Context) {
        divider = ContextCompat.getDrawable(context, R.drawable.divider_horizontal)!!
    }

    constructor(context: Context, pPadding: Int) {
        divider = ContextCompat.getDrawable(context, R.drawable.divider_horizontal)!!
        val scale = context.resources.displayMetrics.density
        // pPadding is in dp: at density 2.0, 16 becomes 32 px, truncated toward zero.
        horizontalPadding = (pPadding * scale).toInt()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Subtracting one skips the last attached child; with zero children the range is empty.
        val childCount = parent.childCount - 1
        (0 until childCount).forEach {
            val child = parent.getChildAt(it)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(
                left + horizontalPadding,
                top,
                right - horizontalPadding,
                bottom
            )
            divider.draw(c)
        }
    }
}
