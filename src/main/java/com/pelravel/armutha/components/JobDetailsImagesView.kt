/*
 * Builds its two children in code rather than from a layout: a question label, then a grid
 * RecyclerView. setData fills both and replaces the grid's adapter on every call.
 */
package com.pelravel.armutha.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.utils.convertDpToPx
import com.pelravel.armutha.utils.setVisible

/**
 * The photos of a job's photo question: the question above a grid of the photos, three a row.
 * A tap on a photo is passed to the listener with the photo's name.
 */
class JobDetailsImagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val questionView = TextView(context)
    private val imagesRecyclerView = RecyclerView(context)

    init {
        orientation = VERTICAL
        // The view sets its own full-width, wrap-height params; a parent that adds it with
        // explicit params replaces them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        questionView.setPadding(0, 0, 0, context.convertDpToPx(8))
        addView(questionView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        imagesRecyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        // Nested scrolling is off, so inside a scrolling parent the grid does not scroll
        // separately and the outer view scrolls instead.
        imagesRecyclerView.isNestedScrollingEnabled = false
        addView(imagesRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(questionName: String?, photoNames: List<String>, listener: PhotoItemAdapter.OnImageClickListener) {
        questionView.text = questionName
        // A null or empty question hides the label, leaving only the grid.
        questionView.setVisible(!questionName.isNullOrEmpty())
        // Each call makes a new adapter over a copy of the names, so the list passed in is not
        // shared with the adapter.
        imagesRecyclerView.adapter = PhotoItemAdapter(photoNames.toMutableList(), listener)
    }

    companion object {
        private const val SPAN_COUNT = 3
    }
}
