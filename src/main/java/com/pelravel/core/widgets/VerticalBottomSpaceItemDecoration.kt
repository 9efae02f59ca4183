/*
 * Adds a bottom gap under every item of a vertical list, and holds dpToPx, which the sibling
 * decorations share.
 */
package com.pelravel.core.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves spaceInDp below every item, the last one included.
 */
class VerticalBottomSpaceItemDecoration(context: Context?, spaceInDp: Int) :
    RecyclerView.ItemDecoration() {

    private val space: Int = dpToPx(context, spaceInDp)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = space
    }
}

internal fun dpToPx(context: Context?, dp: Int): Int {
    val density = context?.resources?.displayMetrics?.density ?: 1f
    // Rounds to the nearest pixel, and without a context the density is 1. For example, 8 dp at
    // density 2.75 gives 22 px, and 8 px without a context.
    return (dp * density + 0.5f).toInt()
}
