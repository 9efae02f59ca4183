/*
 * Shows a dropdown question with a title only, using its own layout binding and leaving the
 * subtitle out. All four constructors go through initView, which fixes a vertical, full-width,
 * wrap-height layout and inflates the binding as children of this view. setData shows or hides the
 * title from the model's label, then passes the model and the listener to the inner dropdown view,
 * which handles choosing and reporting the answer.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelravel.armutha.databinding.DropdownWithQuestionNewBinding
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.utils.visible
import com.pelravel.data.service.models.ControlServiceModel

class DropdownWithQuestionViewNew : LinearLayout, IControlServiceModelContract {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * Set only in initView. Reading it before a constructor has finished throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DropdownWithQuestionNewBinding

    private fun initView(context: Context) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        binding = DropdownWithQuestionNewBinding.inflate(LayoutInflater.from(this.context), this)
    }

    override fun setData(item: ControlServiceModel, listener: QuestionFragment.QuestionAnsweredListener) {

        // A null or empty label hides the title. The else branch also clears a title that an
        // earlier bind of this view left visible.
        if (!TextUtils.isEmpty(item.label)) {
            binding.questionTitleAndSubtitle.questionTitle.visible = true
            binding.questionTitleAndSubtitle.questionTitle.text = item.label
        } else {
            binding.questionTitleAndSubtitle.questionTitle.visible = false
        }

        // Selection and answer callbacks come from the inner dropdown, so this view never calls
        // the listener itself.
        binding.dropDownView.setData(item, listener)
    }
}
