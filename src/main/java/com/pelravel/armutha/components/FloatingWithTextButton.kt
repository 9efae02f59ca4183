/*
 * Extends a floating text button so its title shrinks to zero width when content scrolls down and
 * grows back when it scrolls up or comes near the top. Scroll listeners attached through
 * setScrollableView call setExpanded, which ignores repeated states and starts a show or hide
 * animation. Each animation frame calls updateTitleWidth, which writes a width into the title's
 * layout params and saves it in currentWidth, starting from the size measured on first layout. A
 * separate extra-text area shows the styled title attribute, or is hidden when that text is empty.
 */
package com.pelravel.armutha.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.utils.setVisible
import com.daasuu.ei.Ease
import com.daasuu.ei.EasingInterpolator
import ru.dimorinny.floatingtextbutton.FloatingTextButton

class FloatingWithTextButton : FloatingTextButton {

    private var extraTextHolder: FrameLayout? = null
    private var extraText: AppCompatTextView? = null
    private var titleText: AppCompatTextView? = null

    private var titleWidth = 0
    private var currentWidth = 0
    private var titleHeight = 0f

    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null

    /**
     * Starts true, matching the full-width title measured on first layout; setExpanded compares
     * against it so repeated scroll events do not restart the animation.
     */
    private var expanded = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(attrs)
    }

    private fun animateTitle(show: Boolean) {
        if (show) {
            // Each animation object is built and configured once, then reused for every later show
            // or hide.
            if(showAnimation == null) {
                showAnimation = object  : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                        updateTitleWidth(show, interpolatedTime)
                    }
                }
                configureAnimation(showAnimation, show)
            }

            titleText?.let {
                // The title is made visible before it grows, because the hide animation's end
                // callback leaves it hidden.
                it.visibility = View.VISIBLE
                it.startAnimation(showAnimation)
            }
        } else {
            if(hideAnimation == null) {
                hideAnimation = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                        updateTitleWidth(show, interpolatedTime)
                    }
                }
                configureAnimation(hideAnimation, show) { titleText?.setVisible(false) }
            }

            titleText?.startAnimation(hideAnimation)
        }
    }

    private fun configureAnimation(
            animation: Animation?,
            show: Boolean,
            function: (() -> Unit)? = null
    ) {
        animation?.let {
            // Showing runs for 400 ms with quadratic ease-out; hiding takes 200 ms with cubic
            // ease-out.
            it.interpolator =
                    if (show) EasingInterpolator(Ease.QUAD_OUT) else EasingInterpolator(Ease.CUBIC_OUT)
            it.duration = if (show) 400L else 200L
            it.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        // Runs the optional callback once the animation has finished
                        override fun onAnimationEnd(animation: Animation?) {
                            function?.invoke()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    }
            )
        }

    }

    private fun initViews(attrs: AttributeSet?) {
        titleText = findViewById(R.id.layout_button_text)
        extraTextHolder = findViewById(R.id.extraTextHolder)
        extraText = findViewById(R.id.extraText)
        attrs?.let { attrSet ->
            val arr = context.obtainStyledAttributes(attrSet, R.styleable.FloatingTextButton, 0, 0)
            // Index 0 of the FloatingTextButton styleable supplies the text for the extra-text
            // area, and the TypedArray is recycled right after it is read.
            val title = arr.getString(0)
            setText(title)
            arr.recycle()
        }

        // Remember the laid-out title size once, as the target width for the expand animation
        titleText.let {
            it?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    titleText?.let { title ->
                        titleHeight = title.height.toFloat()
                        titleWidth = title.width
                        currentWidth = titleWidth
                        title.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                }

            })
        }
    }

    fun setExpanded(expanded: Boolean) {
        if (this.expanded == expanded) return

        this.expanded = expanded
        animateTitle(expanded)
    }

    // Interpolates the title width from its current value towards full width or zero
    private fun updateTitleWidth(expanded: Boolean, fraction : Float) {
        val finalWidth = if (expanded) titleWidth else 0

        // currentWidth is overwritten every frame, so each step starts from the last frame's
        // width: hiding from 200 px, fraction 0.5 gives 100, then fraction 0.75 gives 100 + (0 -
        // 100) * 0.75 = 25, and fraction 1 lands exactly on the target.
        val newWidth = currentWidth + (finalWidth - currentWidth) * fraction
        val params = titleText?.layoutParams
        params?.width = newWidth.toInt()
        titleText?.layoutParams = params
        currentWidth = newWidth.toInt()
    }

    /**
     * Only RecyclerView and NestedScrollView get a listener; other views are ignored. A
     * RecyclerView listener is added, so two calls on one list attach two, while NestedScrollView
     * keeps only the latest.
     */
    fun setScrollableView(scrollable: View) {
        if (scrollable is RecyclerView) {
            scrollable.addOnScrollListener(RecyclerScrollListener())
        } else if (scrollable is NestedScrollView) {
            scrollable.setOnScrollChangeListener(ScrollChangeListener())
        }
    }

    fun setText(text: String?) {
        // A null or empty text hides the whole extra-text holder instead of showing a blank area.
        if(text.isNullOrEmpty()) {
            extraTextHolder?.setVisible(false)
            extraText?.text = ""
        } else {
            extraTextHolder?.setVisible(true)
            extraText?.text = text
        }
    }

    companion object {}

    inner class ScrollChangeListener : NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
        ) {
            // A single scroll event must move more than 15 px: going from 100 to 80 (20 px up)
            // expands, while going from 100 to 90 does nothing.
            if (oldScrollY > scrollY && oldScrollY - scrollY > 15) {
                setExpanded(true)
            } else if (oldScrollY < scrollY && scrollY - oldScrollY > 15) {
                setExpanded(false)
            }
        }

    }

    inner class RecyclerScrollListener : RecyclerView.OnScrollListener() {

        private var isDragging = false
        private var isScrollingDown = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Records whether the finger is down, so onScrolled ignores flings and programmatic
            // scrolls.
            isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING

            // If the list comes to rest within 50 px of the top while the title is collapsed, the
            // title is restored.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                !expanded &&
                recyclerView.computeVerticalScrollOffset() < 50
            ) {
                setExpanded(true)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            isScrollingDown = dy > 0
            // A downward step must exceed 15 px to collapse, and an upward or zero step expands
            // only while the offset is under 50 px.
            if (isDragging) {
                if (isScrollingDown && dy > 15) {
                    setExpanded(false)
                } else if (!isScrollingDown && recyclerView.computeVerticalScrollOffset() < 50) {
                    setExpanded(true)
                }
            }
        }
    }
}
