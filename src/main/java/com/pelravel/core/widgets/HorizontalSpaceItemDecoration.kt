/*
 * Adds a right-hand gap between neighbouring items of a horizontal RecyclerView, converting the dp
 * value to pixels once, at construction.
 */
package com.pelravel.core.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves spaceInDp between neighbouring items of a horizontal list, none after the last.
 */
class HorizontalSpaceItemDecoration(context: Context?, spaceInDp: Int) :
    RecyclerView.ItemDecoration() {

    private val space: Int = dpToPx(context, spaceInDp)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Views without an adapter position, and the last item, get no offset. With 4 items,
        // positions 0 to 2 get the gap and position 3 gets none.
        if (position != RecyclerView.NO_POSITION && position < itemCount - 1) {
            outRect.right = space
        }
    }
}
