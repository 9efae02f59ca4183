/*
 * Shows a searchable list of selectable options in QuestionItemView rows. The options list passed
 * to the constructor is the shown list and is edited in place. filteredOptions holds a copy of
 * every option, taken at construction, and filter rebuilds options from that copy. Taps come back
 * through itemSelectedListener, which marks the chosen option and tells the outer callback its
 * index in the full copy.
 */
package com.pelravel.armutha.ui.prolist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.adapter.viewholder.QuestionItemViewHolder
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.QuestionItemView
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.data.service.models.ControlServiceValueOptionModel
import java.util.Locale

class AreaLevelItemAdapter(
        private val options: MutableList<ControlServiceValueOptionModel>,
        private val currencyFormatter: CurrencyFormatter,
        private val callback: CheckBoxWithQuestionView.OnItemSelectedListener,
        private val dataSaver: DataSaver) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ROW_TYPE = 2
    }

    /**
     * Copy of all options taken at construction; filter never changes which options it holds, so
     * each search rebuilds the shown list from it.
     */
    private var filteredOptions: List<ControlServiceValueOptionModel> = ArrayList(options)

    private val itemSelectedListener = object : CheckBoxWithQuestionView.OnItemSelectedListener {
        // index is a position in the shown list, because it indexes options and not the full copy.
        override fun onItemSelected(index: Int) {
            val item = options[index]
            // Clears the flag on every option, shown or hidden, before marking the chosen one.
            filteredOptions.forEach { it.selected = false }
            // Only the tapped option is set; notifyDataSetChanged rebinds every row so each one
            // reads the new flags, and an option whose value equals another's makes the loop below
            // call the callback once per match.
            item.selected = true
            notifyDataSetChanged()

            // Report the position of the selected item within the complete, unfiltered list
            filteredOptions.forEachIndexed { i, areaItem ->
                if (item.value == areaItem.value) callback.onItemSelected(i)
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test in the default locale, and each kept option's
     * controlIndex becomes its new position in the shown list. For example, with Kadıköy, Beşiktaş
     * and Kartal and the text "ka", options becomes Kadıköy (0) and Kartal (1), while an empty
     * text restores all three with indices 0 to 2. value must be non-null whenever the text is not
     * empty.
     */
    fun filter(searchText: String) {
        // Cleared first because options is the list that getItemCount and binding read.
        options.clear()

        if (searchText.isEmpty()) {

            filteredOptions.forEachIndexed { index, it -> it.controlIndex = index }
            options.addAll(filteredOptions)

        } else {
            filteredOptions.forEach {
                if (it.value!!.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))) {
                    it.controlIndex = options.size
                    options.add(it)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return options.size
    }

    fun getItem(position: Int): Any {
        return options[position]
    }

    /**
     * Every entry in options is a ControlServiceValueOptionModel, so rows get ROW_TYPE;
     * onCreateViewHolder throws for any other type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ControlServiceValueOptionModel -> ROW_TYPE
            else -> -2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder.itemViewType) {
            // Rows get the internal listener, not callback, so the selection flags are updated
            // before the outer callback hears of the tap.
            ROW_TYPE -> {
                (holder as QuestionItemViewHolder).setData(item as ControlServiceValueOptionModel, true, itemSelectedListener, currencyFormatter)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ROW_TYPE -> QuestionItemViewHolder(QuestionItemView(parent.context))
            else -> throw Exception()
        }
    }
}
