/*
 * Builds a button-style background in code from color ints and pixel sizes. Three GradientDrawable
 * shapes are registered under view states, and StateListDrawable picks one as the view's state
 * changes.
 */
package com.pelravel.core.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

/**
 * A rounded rectangle background that is colorPressed while pressed, colorPassive while disabled
 * and colorNormal otherwise, with a colorStroke border of strokeWidth px.
 */
class DynamicColorRoundedRectDrawable(
    context: Context,
    colorPressed: Int,
    colorNormal: Int,
    colorPassive: Int,
    colorStroke: Int,
    strokeWidth: Int,
    cornerRound: Int
) : StateListDrawable() {

    /**
     * StateListDrawable uses the first state set that matches, so the disabled entry must come
     * first: a disabled view that is pressed still shows colorPassive. The disabled shape also
     * uses colorPassive for its border. The empty set comes last and matches every state.
     */
    init {
        addState(
            intArrayOf(-android.R.attr.state_enabled),
            roundedRect(colorPassive, colorPassive, strokeWidth, cornerRound)
        )
        addState(
            intArrayOf(android.R.attr.state_pressed),
            roundedRect(colorPressed, colorStroke, strokeWidth, cornerRound)
        )
        addState(
            intArrayOf(),
            roundedRect(colorNormal, colorStroke, strokeWidth, cornerRound)
        )
    }

    fun setAsBackground(view: View) {
        view.background = this
    }

    private fun roundedRect(fill: Int, stroke: Int, strokeWidth: Int, corner: Int) =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = corner.toFloat()
            setColor(fill)
            // A strokeWidth of zero or less draws no border.
            if (strokeWidth > 0) setStroke(strokeWidth, stroke)
        }
}
