/*
 * Shows a mutable list of option models in a RecyclerView, where each option's id chooses its row:
 * id -99 gets a DateQuestionItemView, and any other id gets a QuestionItemView with currency
 * formatting. getItemViewType returns that id, onCreateViewHolder builds the matching view, and
 * onBindViewHolder casts the holder by the same test, so all three must agree on -99. addItem and
 * removeItem change the list and send the matching fine-grained notifications.
 */
package com.pelravel.armutha.ui.questions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.adapter.viewholder.DateQuestionItemViewHolder
import com.pelravel.armutha.ui.questions.adapter.viewholder.QuestionItemViewHolder
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.DateQuestionItemView
import com.pelravel.armutha.ui.questions.widgets.QuestionItemView
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.data.service.models.ControlServiceValueOptionModel

class DateQuestionItemAdapter(private var items: MutableList<ControlServiceValueOptionModel>, private val itemSelectedListener: CheckBoxWithQuestionView.OnItemSelectedListener, private val currencyFormatter: CurrencyFormatter, private val dataSaver: DataSaver) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val controlServiceObject = getItem(position)
        // items with id -99 are shown as date items
        if (holder.itemViewType == -99) {
            (holder as DateQuestionItemViewHolder).setData(controlServiceObject, itemSelectedListener, dataSaver)
        } else {
            (holder as QuestionItemViewHolder).setData(controlServiceObject, true, itemSelectedListener, currencyFormatter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -99) {
            return DateQuestionItemViewHolder(DateQuestionItemView(parent.context))
        }
        return QuestionItemViewHolder(QuestionItemView(parent.context))
    }

    /**
     * The id must be non-null, because !! throws a NullPointerException on a missing id. The id
     * also serves directly as the view type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.id!!
    }

    fun getItem(position: Int): ControlServiceValueOptionModel {
        return items[position]
    }

    fun addItem(position: Int, controlServiceOption: ControlServiceValueOptionModel) {
        items.add(position, controlServiceOption)
        notifyItemInserted(position)
    }

    /**
     * After the removal, rows past position shift down by one, so selectedIndex is read against
     * the shortened list. For example, removing position 2 from five items turns old index 4 into
     * index 3.
     */
    fun removeItem(position: Int, selectedIndex: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        notifyItemChanged(selectedIndex)
    }
}
