/*
 * Shows one country in a selection list as a flag emoji, a name and a radio button, using a layout
 * inflated into itself. setData binds a CountryResponse, sets the row's own layout params and
 * margins, and passes the background animation to OptionsAnimationHelper. The radio state and text
 * colour follow item.selected. A tap marks the item selected and reports its index to the
 * listener, but does not redraw the row, so the look changes only when setData is called again.
 */
package com.pelravel.armutha.ui.countryselection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.OptionsAnimationHelper
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.utils.toFlagEmoji
import com.pelravel.data.service.models.CountryResponse

class CountryItemView : FrameLayout {

    private lateinit var flagEmojiText: AppCompatTextView
    private lateinit var countryNameText: AppCompatTextView
    private lateinit var countryRadioButton: AppCompatRadioButton

    /**
     * Every constructor calls initViews, so the lateinit views are set before setData can run.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // With this as the root, the layout is attached as children and the returned view is this
        // frame, so the lookups search the inflated children.
        val root = View.inflate(context, R.layout.country_selection_item, this)
        flagEmojiText = root.findViewById(R.id.flagEmojiText)
        countryNameText = root.findViewById(R.id.countryNameText)
        countryRadioButton = root.findViewById(R.id.countryRadioButton)
    }

    fun setData(
        item: CountryResponse,
        callback: CheckBoxWithQuestionView.OnItemSelectedListener,
        shouldBounce: Boolean
    ) {
        // Throws if countryCharId is null; the click handler likewise throws if index is null.
        val countryCharId = item.countryCharId!!
        flagEmojiText.text = countryCharId.toFlagEmoji()
        countryNameText.text = item.name
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Values are in pixels: 24 on the left, right and bottom, none on top.
        layoutParams.setMargins(24, 0, 24, 24)
        this.layoutParams = layoutParams
        OptionsAnimationHelper().makeAnimation(
            item.selected,
            context,
            null,
            shouldBounce,
            this,
            R.drawable.country_selection_bg
        )
        isSelected = item.selected
        countryRadioButton.isChecked = isSelected

        // Selected rows show the name in green_regular, others in slate.
        val color = if (isSelected) {
            R.color.green_regular
        } else {
            R.color.slate
        }
        countryNameText.setTextColor(ContextCompat.getColor(context, color))

        // Each call replaces the listener, so a reused view reports only the item bound last.
        setOnClickListener {
            item.selected = true
            callback.onItemSelected(item.index!!)
        }
    }
}
