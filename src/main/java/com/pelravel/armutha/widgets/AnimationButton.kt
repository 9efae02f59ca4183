package com.pelravel.armutha.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.databinding.AnimButtonBinding

/**
 * The app's main action button: a label that gives way to a loading animation while the action
 * runs. The label comes from android:text in the layout or from text.
 */
class AnimationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = AnimButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String?
        get() = binding.buttonText.text?.toString()
        @JvmName("setButtonText")
        set(value) {
            binding.buttonText.text = value
        }

    /**
     * A list or scroll view below the button: while it scrolls down the label is hidden, when it
     * scrolls up the label shows again.
     */
    var scrollableView: View? = null
        set(value) {
            field = value
            when (value) {
                is RecyclerView -> value.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        onScrolled(dy)
                    }
                })
                is NestedScrollView -> value.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                        onScrolled(scrollY - oldScrollY)
                    })
            }
        }

    init {
        isClickable = true
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        text = attributes.getText(0)?.toString()
        attributes.recycle()
        hideAnimation()
        showText()
    }

    fun setText(text: String?) {
        this.text = text
    }

    fun showLoading() {
        binding.loadingParent.visibility = View.VISIBLE
        binding.loadingText.visibility = View.VISIBLE
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
    }

    fun hideAnimation() {
        binding.animationView.cancelAnimation()
        binding.animationView.visibility = View.GONE
        binding.loadingText.visibility = View.GONE
        binding.loadingParent.visibility = View.GONE
    }

    fun showText() {
        binding.buttonText.visibility = View.VISIBLE
    }

    /**
     * Hides the label but keeps its room, so the button keeps its size.
     */
    fun hideText() {
        binding.buttonText.visibility = View.INVISIBLE
    }

    /**
     * Shows the button in its normal, active look.
     */
    fun enableColor() {
        alpha = ENABLED_ALPHA
    }

    /**
     * Shows the button faded, as inactive.
     */
    fun disableColor() {
        alpha = DISABLED_ALPHA
    }

    private fun onScrolled(dy: Int) {
        if (dy > 0) hideText() else if (dy < 0) showText()
    }

    companion object {
        private const val ENABLED_ALPHA = 1f
        private const val DISABLED_ALPHA = 0.5f
    }
}
