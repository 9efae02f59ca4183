package com.pelravel.armutha.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelravel.armutha.databinding.BasicSnackbarLayoutBinding

/**
 * A message bar placed in a screen's layout. Hidden until showSnackbar, then shown for duration
 * milliseconds, a few seconds when null (or until the screen hides it).
 */
class BasicSnackbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BasicSnackbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val hideRunnable = Runnable { visibility = View.GONE }

    init {
        visibility = View.GONE
    }

    fun showSnackbar(message: String, duration: Long? = null) {
        binding.snackBarMessage.text = message
        visibility = View.VISIBLE
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, duration ?: SHOW_DURATION_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SHOW_DURATION_MS = 3000L
    }
}
