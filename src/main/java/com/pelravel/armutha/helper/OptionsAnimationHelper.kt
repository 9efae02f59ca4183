/*
 * Styles an option view as selected or unselected. It sets the view's background, tints the
 * optional check mark green, and on selection swaps the check mark to an animated drawable. When
 * bouncing is requested, it also restarts that animation and shakes the view. The latest drawable
 * and shake animation stay in fields that remain readable after the call.
 */
package com.pelravel.armutha.helper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.pelravel.armutha.R
import com.pelravel.armutha.utils.setVisible

internal class OptionsAnimationHelper {
    var animationDrawable: AnimationDrawable? = null
    var animation: Animation? = null
    fun makeAnimation(
        selected: Boolean,
        context: Context,
        checkMark: AppCompatImageView?,
        shouldBounce: Boolean,
        view: View,
        backgroundDrawable: Int
    ) {

        animation = AnimationUtils.loadAnimation(context, R.anim.shake)
        view.background = ContextCompat.getDrawable(context, backgroundDrawable)
        if (checkMark != null) {
            ViewCompat.setBackgroundTintList(
                checkMark,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_regular))
            )
        }
        if (selected) {
            checkMark?.let {
                checkMark.setBackgroundResource(R.drawable.check_mark_animation)
                // The cast assumes check_mark_animation inflates to an AnimationDrawable; any
                // other drawable type would throw ClassCastException.
                animationDrawable = checkMark.background as AnimationDrawable
                checkMark.setVisible(true)
            }
            if (shouldBounce) {
                // start has no effect on an already-running AnimationDrawable, so stopping first
                // replays it from the first frame. With a null checkMark, this acts on any
                // drawable left over from an earlier call.
                animationDrawable?.stop()
                animationDrawable?.start()
                view.startAnimation(animation)

            }
        } else {
            if (checkMark != null) {
                // INVISIBLE rather than GONE keeps the check mark's space, so the layout does not
                // shift when selection toggles.
                checkMark.visibility = View.INVISIBLE
            }
        }
    }
}
