/*
 * A custom vertical LinearLayout that inflates the location binding into itself and fills the
 * three fixed level labels. setData then writes the control's label, a text for each of the three
 * level fields taken from the first three values, and click handlers that forward the matching
 * AreaLevel to the listener. All four constructors go through initView, so the binding exists
 * before setData can run.
 */
package com.pelravel.armutha.ui.prolist.view

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ProListLocationBinding
import com.pelravel.armutha.ui.prolist.AreaLevel
import com.pelravel.data.service.models.ControlServiceModel

/**
 * The location row of the pro list filter (type -99): its three values are the chosen area levels
 * 1 to 3. Tapping a level asks the listener to open that level's list.
 */
class ProListLocationView : LinearLayout {
    private lateinit var binding: ProListLocationBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        // Set in code so the view fills its parent's width whichever parent adds it.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // Inflating with this view as the root attaches the layout's views directly to this
        // LinearLayout.
        binding = ProListLocationBinding.inflate(LayoutInflater.from(context), this)
        binding.areaLevel1Text.text = context.getString(R.string.pro_list_area_level1)
        binding.areaLevel2Text.text = context.getString(R.string.pro_list_area_level2)
        binding.areaLevel3Text.text = context.getString(R.string.pro_list_area_level3)
    }

    fun setData(item: ControlServiceModel, listener: OnLocationInteraction) {
        binding.questionTitle.text = item.label

        val values = item.values ?: emptyList()
        val select = context.getString(R.string.select)
        // A level's text is its value once picked, otherwise the name it was created with.
        val levelText = { index: Int ->
            values.getOrNull(index)?.let { option ->
                if (!TextUtils.isEmpty(option.value)) option.value else option.name
            } ?: select
        }
        // Example: with two values, the third field shows the select text, because getOrNull
        // returns null past the end of the list.
        binding.areaLevel1Spinner.text = levelText(0)
        binding.areaLevel2Spinner.text = levelText(1)
        binding.areaLevel3Spinner.text = levelText(2)

        // The click handlers are set anew on each setData call, so the latest listener receives
        // the clicks.
        binding.areaLevel1Spinner.setOnClickListener { listener.onAreaLevelClick(AreaLevel.LEVEL1) }
        binding.areaLevel2Spinner.setOnClickListener { listener.onAreaLevelClick(AreaLevel.LEVEL2) }
        binding.areaLevel3Spinner.setOnClickListener { listener.onAreaLevelClick(AreaLevel.LEVEL3) }
    }
}
