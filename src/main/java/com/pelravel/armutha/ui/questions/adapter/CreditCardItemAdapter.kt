/*
 * Binds a fixed list of CreditCardInfo entries to a RecyclerView, one CreditCardItemView per card,
 * and hands each card the shared selection listener and the DataSaver when it is bound.
 */
package com.pelravel.armutha.ui.questions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.ui.questions.adapter.viewholder.CreditCardItemViewHolder
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.CreditCardItemView
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.data.service.models.usermodel.CreditCardInfo

class CreditCardItemAdapter(private val items: List<CreditCardInfo>, private val itemSelectedListener: CheckBoxWithQuestionView.OnItemSelectedListener, private val dataSaver: DataSaver) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CreditCardItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val creditCardInfo = getItem(position)
        (holder as CreditCardItemViewHolder).setData(creditCardInfo, itemSelectedListener, dataSaver)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CreditCardItemViewHolder(CreditCardItemView(parent.context))
    }

    /**
     * Each card's creditCardId becomes its view type, so cards with different ids never share
     * recycled holders. onCreateViewHolder ignores the type and always builds the same view.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.creditCardId
    }

    fun getItem(position: Int): CreditCardInfo {
        return items[position]
    }

}
