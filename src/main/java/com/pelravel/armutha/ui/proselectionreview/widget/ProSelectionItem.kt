/*
 * A vertical LinearLayout that reuses the question image item layout to show one pro as a tappable
 * row with a name and a circular picture. The question image, divider, price and checkbox are
 * hidden. setData binds a ProDetails to the row, colors the name by its selected flag, and reports
 * a tap to the listener with the item's index.
 */
package com.pelravel.armutha.ui.proselectionreview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.QuestionImageItemBinding
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.ProDetails
import de.hdodenhof.circleimageview.CircleImageView

class ProSelectionItem : LinearLayout {

    /**
     * This is assigned in initView, which every constructor calls, so it is ready before setData
     * runs.
     */
    lateinit var binding: QuestionImageItemBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = VERTICAL
        binding = QuestionImageItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(
        item: ProDetails,
        callback: CheckBoxWithQuestionView.OnItemSelectedListener,
        shouldBounce: Boolean
    ) {
        binding.questionItemValue.setVisible(true)
        binding.questionItemValue.text = item.proName
        binding.questionItemImage.setVisible(false)
        binding.questionItemImageDivider.setVisible(false)
        binding.questionItemPrice.setVisible(false)

        // proImage is looked up in this view's hierarchy by id rather than through the binding.
        val image = findViewById<CircleImageView>(R.id.proImage)
        image.visibility = View.VISIBLE
        image.loadImage(item.proProfilePic, R.drawable.default_users_7, true)

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes pixels, so this is a 24px gap on the left, right and bottom, whatever
        // the screen density.
        layoutParams.setMargins(24, 0, 24, 24)
        setLayoutParams(layoutParams)
        // The view state and the name color both come from item.selected: green_regular when
        // selected, slate otherwise.
        isSelected = item.selected
        binding.questionItemValue.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.green_regular else R.color.slate))
        // A tap only sets this item's flag to true. The view's isSelected and color change only
        // when setData runs again.
        setOnClickListener {
            item.selected = true
            val index = item.index
            // The !! throws if the item has no index, so items must carry one before they are
            // bound.
            callback.onItemSelected(index!!)
        }
        binding.checkBox.visibility = View.GONE
    }
}
