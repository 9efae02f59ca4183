/*
 * Shows a question's options in a non-scrolling vertical RecyclerView and turns a tap on an option
 * row into updated selected flags plus an answer report. setData first fills in any missing
 * controlIndex values. It then builds a callback that changes the shared option objects and
 * redraws the list, and passes the options and the callback to the private OptionAdapter.
 * OptionAdapter binds each option into a QuestionItemView through QuestionItemViewHolder. The
 * options are the model's own objects, so the selected flags live on the ControlServiceModel's
 * values and not in this view.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.databinding.CheckboxViewBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.adapter.viewholder.QuestionItemViewHolder
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.core.widgets.VerticalSpaceItemDecoration
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.ControlServiceValueOptionModel

/**
 * The option list of a checkbox (type 5, several answers) or radio button (type 6, one answer)
 * question. Selections are written into the options' selected flags and reported to the listener.
 */
class CheckBoxView : FrameLayout {
    private lateinit var binding: CheckboxViewBinding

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
        binding = CheckboxViewBinding.inflate(LayoutInflater.from(context), this)
        // initView adds the item decoration, so calling it more than once would stack the spacing.
        binding.questionItemRecycler.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so that the list moves with its scrolling parent instead
        // of scrolling on its own.
        binding.questionItemRecycler.isNestedScrollingEnabled = false
        binding.questionItemRecycler.addItemDecoration(VerticalSpaceItemDecoration(context, 8))
    }

    fun setData(
        item: ControlServiceModel,
        currencyFormatter: CurrencyFormatter,
        listener: QuestionFragment.QuestionAnsweredListener,
    ) {
        // A null values list binds as an empty list: no rows, and a callback that never finds a
        // match.
        val options = item.values ?: emptyList()
        // Options are reported by controlIndex; rows that came without one get their position.
        options.forEachIndexed { index, option ->
            if (option.controlIndex == null) option.controlIndex = index
        }
        // Any typeId other than 6 is treated as multi-select, not only type 5.
        val isSingleSelect = item.typeId == CONTROL_TYPE_RADIOBUTTON_LIST

        // lateinit lets the callback refer to the adapter it is passed to. The callback runs only
        // after a tap, and by then the adapter below has been assigned.
        lateinit var adapter: OptionAdapter
        val callback = CheckBoxWithQuestionView.OnItemSelectedListener { controlIndex ->
            val chosen = options.firstOrNull { it.controlIndex == controlIndex } ?: return@OnItemSelectedListener
            if (isSingleSelect) {
                // The identity check clears every other option and marks the tapped one, so
                // tapping an already selected radio keeps it selected.
                options.forEach { it.selected = it === chosen }
            } else {
                // Toggles the flag: null or false becomes true, and true becomes false.
                chosen.selected = chosen.selected != true
            }
            // The whole list is redrawn because a single-select tap can change any row.
            adapter.notifyDataSetChanged()
            // The label and value are reported on every tap, including a checkbox tap that just
            // unselected the option.
            listener.onAnswered(item.label, chosen.value)
        }
        adapter = OptionAdapter(options, isSingleSelect, callback, currencyFormatter)
        binding.questionItemRecycler.adapter = adapter
    }

    /**
     * Binds options by position. It holds the same list the callback changes, so
     * notifyDataSetChanged shows the new flags.
     */
    private class OptionAdapter(
        private val options: List<ControlServiceValueOptionModel>,
        private val isSingleSelect: Boolean,
        private val callback: CheckBoxWithQuestionView.OnItemSelectedListener,
        private val currencyFormatter: CurrencyFormatter,
    ) : RecyclerView.Adapter<QuestionItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionItemViewHolder =
            QuestionItemViewHolder(QuestionItemView(parent.context))

        override fun onBindViewHolder(holder: QuestionItemViewHolder, position: Int) {
            holder.setData(options[position], isSingleSelect, callback, currencyFormatter)
        }

        override fun getItemCount(): Int = options.size
    }

    private companion object {
        /**
         * The typeId that selects single-answer behaviour in setData.
         */
        const val CONTROL_TYPE_RADIOBUTTON_LIST = 6
    }
}
