package com.pelravel.armutha.adapters.viewholders

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The title and the horizontal list of a home page row (layout detail_list_item_vertical): the
 * first TextView and the first RecyclerView in the row's views. A row layout lacking either gets
 * it added at its end.
 */
internal class RowViews(itemView: View) {

    val title: TextView
    val list: RecyclerView

    init {
        val group = itemView as? ViewGroup
        title = findFirst(itemView, TextView::class.java) ?: TextView(itemView.context).also { view ->
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            group?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        list = findFirst(itemView, RecyclerView::class.java) ?: RecyclerView(itemView.context).also { view ->
            group?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        if (group is LinearLayout && group.orientation == LinearLayout.HORIZONTAL) {
            group.orientation = LinearLayout.VERTICAL
        }
        list.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        list.isNestedScrollingEnabled = false
    }

    private fun <T : View> findFirst(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                findFirst(view.getChildAt(index), type)?.let { return it }
            }
        }
        return null
    }
}
