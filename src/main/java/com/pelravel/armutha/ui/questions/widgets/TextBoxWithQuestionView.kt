/*
 * A vertical LinearLayout that inflates a text-box question layout into itself and binds one
 * ControlServiceModel to it through setData. setData fills the title, subtitle and hint, seeds the
 * edit text with the stored answer, then attaches a watcher that writes every edit back to
 * item.answer. The item's typeId picks the input setup: type 8 becomes a multi-line scrollable box
 * with a count bar and an optional example list that updateTextCount refreshes on each change,
 * while types 3 and 2 only change the raw input type.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.pelravel.armutha.databinding.TextboxWithQuestionBinding
import com.pelravel.armutha.ui.questions.enum_.TextMessageStatus
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.ui.quote.adapter.CheckMarkItemsAdapter
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.widgets.VerticalSpaceItemDecoration
import com.pelravel.data.service.models.ControlServiceModel

/**
 * Implements IControlServiceModelContract so a question screen can bind it through setData; every
 * constructor runs inflateBinding, so binding is set before any other member is reached.
 */
class TextBoxWithQuestionView : LinearLayout, IControlServiceModelContract {
    lateinit var binding: TextboxWithQuestionBinding

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    /**
     * The four-argument super constructor exists only from Lollipop, so this constructor is marked
     * for that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflateBinding()
    }

    /**
     * Uses the two-argument generated inflate with this view as parent, so the layout's children
     * are added directly to this LinearLayout rather than under a separate root.
     */
    fun inflateBinding() {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Vertical orientation makes the added children stack top to bottom.
        orientation = VERTICAL
        binding = TextboxWithQuestionBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Takes its text resource, color and emoji from TextMessageStatus.fromCount. For example, a
     * count of 0 hides the warning and counter and sets progress to 0, while 150 shows "150 /
     * 2000" followed by the status emoji.
     */
    @SuppressLint("SetTextI18n")
    fun updateTextCount(count: Int) {
        val status = TextMessageStatus.fromCount(count)

        binding.tvTextCountWarning.apply {
            setVisible(count > 0)
            text = context.getString(status.text)
            setTextColor(ContextCompat.getColor(context, status.tint))
        }

        binding.tvTextCounter.apply {
            setVisible(count > 0)
            text = "$count / 2000 ${status.emoji}"
        }

        binding.pbTextCount.apply {
            progress = count
            // The bar uses the same status tint as the warning text, so both change color
            // together.
            progressTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    status.tint
                )
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setData(item: ControlServiceModel, listener: QuestionFragment.QuestionAnsweredListener) {
        // TextUtils.isEmpty is true for null as well as "", so a missing label hides the title.
        if (!TextUtils.isEmpty(item.label)) {
            binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionTitle.text = item.label
        } else {
            binding.questionTitleAndSubtitle.questionTitle.setVisible(false)
        }

        if (!TextUtils.isEmpty(item.description)) {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionSubtitle.text = item.description
        } else {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)
        }

        // The hint is set only when non-empty; otherwise the layout's own hint stays.
        if (!TextUtils.isEmpty(item.placeHolder)) {
            binding.questionEditText.hint = item.placeHolder
        }

        binding.questionEditText.apply {
            // The text is set before the watcher is attached, so seeding the stored answer does
            // not trigger a write-back or count update.
            setText(item.answer)


            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    item.answer = s.toString()

                    // Only type 8 shows the counter, so other types skip the count refresh.
                    if (item.typeId == 8) {
                        updateTextCount(s?.length ?: 0)
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

        // Types other than 8, 3 and 2 keep the layout's default input settings.
        when (item.typeId) {

            8 -> {
                binding.questionEditText.apply {
                    isSingleLine = false
                    // With no enter action, the Enter key inserts a newline instead of firing an
                    // editor action.
                    imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                }

                binding.questionEditText.run {
                    overScrollMode = View.OVER_SCROLL_ALWAYS
                    setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET)
                    isVerticalScrollBarEnabled = true
                    setOnTouchListener { v, event -> handleEditTouch(v, event) }
                }

                // The watcher is attached after setText, so the first count comes from the stored
                // answer here; a null answer counts as 0.
                val message = item.answer?.length ?: 0
                updateTextCount(message)

                val examples = item.jobDetailExamples
                // A null or empty example list hides the list; null entries are shown as empty
                // strings.
                if (!examples.isNullOrEmpty()) {
                    val adapter =
                        CheckMarkItemsAdapter(
                            examples.map { it?.text ?: "" }.toMutableList()
                        )
                    binding.rvAnswerExamples.addItemDecoration(
                        VerticalSpaceItemDecoration(
                            binding.rvAnswerExamples.context,
                            12
                        )
                    )
                    binding.rvAnswerExamples.adapter = adapter
                    binding.rvAnswerExamples.setVisible(true)
                } else {
                    binding.rvAnswerExamples.setVisible(false)
                }
            }

            3 -> {
                binding.questionEditText.apply {
                    // setRawInputType changes the keyboard only; clearing transformationMethod
                    // keeps the numeric password variation from masking the digits.
                    setRawInputType(
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    )
                    transformationMethod = null
                }
            }

            2 -> {
                binding.questionEditText.apply {
                    setRawInputType(InputType.TYPE_CLASS_TEXT)
                }
            }
        }
    }

    // Keeps a long focused message scrollable inside a scrolling parent.
    private fun  handleEditTouch(view: View, event: MotionEvent) =

        if (binding.questionEditText.hasFocus() && binding.questionEditText.lineCount > 4) {
            // With focus and more than 4 lines, the parent is stopped from intercepting so drags
            // scroll the text. Returning false lets the EditText still handle the event itself.
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        } else {
            // Masking with ACTION_MASK drops the pointer-index bits. A scroll action lets the
            // parent intercept again and consumes the event, and any other action is passed on.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> false
            }
        }
}
