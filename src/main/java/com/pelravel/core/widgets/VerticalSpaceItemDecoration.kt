/*
 * Spaces a vertical list's items evenly, with a larger gap at both ends of the list.
 */
package com.pelravel.core.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves spaceInDp between items, and spaceInDp × multiplier above the first item and below the
 * last one.
 */
class VerticalSpaceItemDecoration @JvmOverloads constructor(
    context: Context?,
    spaceInDp: Int,
    multiplier: Int = 1
) : RecyclerView.ItemDecoration() {

    private val space: Int = dpToPx(context, spaceInDp)
    /**
     * With spaceInDp 8 and multiplier 2, the inner gaps are 8 dp and the end gaps 16 dp.
     */
    private val edgeSpace: Int = dpToPx(context, spaceInDp * multiplier)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        if (position == 0) {
            outRect.top = edgeSpace
        }
        // A single item is both first and last, so it gets edgeSpace above and below.
        outRect.bottom = if (position == itemCount - 1) edgeSpace else space
    }
}
