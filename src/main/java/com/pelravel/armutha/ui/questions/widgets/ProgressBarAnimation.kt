/*
 * Drives a ProgressBar's progress from the value it shows when setProgress is called to the
 * requested value, using this Animation's interpolated time. The same instance is reused for every
 * call: setProgress stops any running animation, records both ends and restarts this object, and
 * then applyTransformation writes the in-between value on each frame.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/**
 * Animates a ProgressBar from its current progress to a new value over the given duration.
 */
class ProgressBarAnimation(private val progressBar: ProgressBar, private val fullDuration: Long) : Animation() {

    private var from: Float = 0f
    private var to: Float = 0f

    fun setProgress(progress: Int) {
        progressBar.clearAnimation()
        // The start is the bar's current value, so an interrupted animation continues from where
        // it stopped instead of jumping.
        from = progressBar.progress.toFloat()
        to = progress.toFloat()
        duration = fullDuration
        progressBar.startAnimation(this)
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // Example: going from 20 to 80, an interpolatedTime of 0.5 gives 20 + 60 * 0.5 = 50; toInt
        // truncates any fraction.
        progressBar.progress = (from + (to - from) * interpolatedTime).toInt()
    }
}
