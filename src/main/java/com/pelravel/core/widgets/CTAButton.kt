/*
 * A button that reads colors, corner radius, stroke width and a size style from XML attributes,
 * and applies matching padding and text size. It passes the colors and shape values to a
 * DynamicColorRoundedRectDrawable set as its background. Only the constructors that receive an
 * AttributeSet apply this styling; the context-only constructor keeps the default look.
 */
package com.pelravel.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.pelravel.core.R

class CTAButton : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyStyleAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyStyleAttributes(context, attrs)
    }

    private fun applyStyleAttributes(context: Context, attrs: AttributeSet) {
        // Both defaults are 0, so the constructor's defStyleAttr plays no part in this lookup.
        // Unset colors fall back to color resources, and the stroke falls back to the normal
        // orange.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CTAButton, 0, 0)
        val colorNormal = a.getColor(
            R.styleable.CTAButton_colorNormal, ContextCompat.getColor(
                context, R.color
                    .color_orange_normal
            )
        )
        val colorPressed = a.getColor(
            R.styleable.CTAButton_colorPressed, ContextCompat.getColor(
                context, R.color
                    .color_orange_pressed
            )
        )
        val colorPassive = a.getColor(
            R.styleable.CTAButton_colorPassive, ContextCompat.getColor(
                context, R.color
                    .color_passive
            )
        )
        val colorStroke = a.getColor(
            R.styleable.CTAButton_colorStroke, ContextCompat.getColor(
                context, R.color
                    .color_orange_normal
            )
        )
        val cornerRound = a.getDimensionPixelSize(R.styleable.CTAButton_cornerRound, 0)
        val strokeWidth = a.getDimensionPixelSize(R.styleable.CTAButton_strokeWidth, 0)
        // Defaults to 1, so a button without the attribute gets medium padding and text size.
        // Values outside 0 to 2 leave both padding and text size untouched.
        val buttonStyle = a.getInt(R.styleable.CTAButton_armutButtonStyle, 1)

        if (buttonStyle == 0) { // Small Button
            val side_padding = this.context.resources.getDimensionPixelSize(R.dimen.small_btn_side_padding)
            val top_bottom_padding = this.context.resources.getDimensionPixelSize(R.dimen.small_btn_top_bottom_padding)
            setPadding(side_padding, top_bottom_padding, side_padding, top_bottom_padding)
            // The textSize setter works in scaled pixels, so the integer resource acts as an sp
            // value.
            textSize = this.context.resources.getInteger(R.integer.small_text_size).toFloat()
        } else if (buttonStyle == 1) { // Medium Button

            val side_padding = this.context.resources.getDimensionPixelSize(R.dimen.medium_btn_side_padding)
            val top_bottom_padding = this.context.resources.getDimensionPixelSize(R.dimen.medium_btn_top_bottom_padding)
            setPadding(side_padding, top_bottom_padding, side_padding, top_bottom_padding)
            textSize = this.context.resources.getInteger(R.integer.medium_text_size).toFloat()
        } else if (buttonStyle == 2) { // Large Button

            val side_padding = this.context.resources.getDimensionPixelSize(R.dimen.large_btn_side_padding)
            val top_bottom_padding = this.context.resources.getDimensionPixelSize(R.dimen.large_btn_top_bottom_padding)
            setPadding(side_padding, top_bottom_padding, side_padding, top_bottom_padding)
            textSize = this.context.resources.getInteger(R.integer.large_text_size).toFloat()
        }

        // Recycled only after every attribute has been read; the TypedArray must not be touched
        // after this.
        a.recycle()

        // Note the argument order: pressed comes before normal, then passive, stroke color, stroke
        // width and radius.
        DynamicColorRoundedRectDrawable(
            this.context, colorPressed, colorNormal, colorPassive,
            colorStroke, strokeWidth, cornerRound
        )
            .setAsBackground(this)
    }
}
