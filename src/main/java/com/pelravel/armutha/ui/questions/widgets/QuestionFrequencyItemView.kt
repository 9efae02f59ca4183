/*
 * Renders one answer option of a frequency-style question as a framed, clickable tile.
 * Construction only inflates the bound layout into the frame. setData must be called before the
 * tile shows anything: it fills the label, sets the green-bordered background, derives the
 * selected state from the option model and wires clicks to report the option's controlIndex to the
 * listener. Only setData sets isSelected, so the click handler does not change the tile's look by
 * itself.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.QuestionFrequencyItemBinding
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.ControlServiceValueOptionModel

class QuestionFrequencyItemView : FrameLayout {
    /**
     * Assigned in initView, which every constructor calls, so it is ready before setData runs.
     */
    private lateinit var binding: QuestionFrequencyItemBinding
    private var shakeAnimation: Animation? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Gives the tile wrap-content width and height as default params, so it sizes to its
        // content unless its parent supplies other params.
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            layoutParams = this
        }

        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        // Passing this view as parent attaches the inflated views as children of this frame.
        binding = QuestionFrequencyItemBinding.inflate(LayoutInflater.from(this.context), this)
    }

    fun setData(item: ControlServiceValueOptionModel, callback: CheckBoxWithQuestionView.OnItemSelectedListener) {
        // TextUtils.isEmpty treats null and empty text alike, so an option without a value hides
        // the label instead of showing a blank line.
        if (!TextUtils.isEmpty(item.value)) {
            binding.questionItemValue.setVisible(true)
            binding.questionItemValue.text = item.value
        } else {
            binding.questionItemValue.setVisible(false)
        }

        background = ContextCompat.getDrawable(context, R.drawable.question_edit_text_bg_new_green)

        // A null flag is written back into the model as false, so the model itself is normalized
        // and the !! below cannot throw.
        if (item.selected == null) {
            item.selected = false
        }
        isSelected = item.selected!!
        // The label is green when selected and slate otherwise.
        binding.questionItemValue.setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.green_regular else R.color.slate
            )
        )

        // Replaces any earlier listener, so after rebinding to another option a click reports only
        // the newest item.
        this.setOnClickListener { view ->
            notifyItemSelected(callback, item, view)
        }
    }

    private companion object {
        fun notifyItemSelected(callback: CheckBoxWithQuestionView.OnItemSelectedListener, item: ControlServiceValueOptionModel, view: View) {
            // controlIndex must be non-null; a null index makes !! throw NullPointerException when
            // the tile is clicked.
            callback.onItemSelected(item.controlIndex!!)
        }
    }
}
