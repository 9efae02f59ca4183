/*
 * Extends the question adapter so the list can also show a location row next to the dropdown and
 * checkbox questions. onCreateViewHolder builds a view for each view type, and onBindViewHolder
 * binds location rows with the location listener while passing every other row to the parent.
 * updateLocation walks the list held in items2, writes the chosen area names into each location
 * row, and asks for that row to be redrawn. items2 starts as the constructor list, and updateData
 * replaces it.
 */
package com.pelravel.armutha.ui.prolist.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.prolist.view.OnLocationInteraction
import com.pelravel.armutha.ui.prolist.view.ProListLocationView
import com.pelravel.armutha.ui.prolist.view.ProListLocationViewHolder
import com.pelravel.armutha.ui.questions.adapter.QuestionAdapter
import com.pelravel.armutha.ui.questions.adapter.viewholder.GenericQuestionViewHolder
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionViewNew
import com.pelravel.armutha.ui.questions.widgets.DropdownWithQuestionViewNew
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.data.service.models.AreaLevel1Response
import com.pelravel.data.service.models.AreaLevel2Response
import com.pelravel.data.service.models.AreaLevel3Response
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.ControlServiceValueOptionModel

class ProListOptionAdapter(
    data: MutableList<ControlServiceModel>,
    listener: QuestionFragment.QuestionAnsweredListener,
    currencyFormatter: CurrencyFormatter,
    private val areaLevelListener: OnLocationInteraction,
    private val selectText: String,
    private val dataSaver: DataSaver,
) : QuestionAdapter(data, listener, currencyFormatter, dataSaver) {
    /**
     * This starts as the same list given to the parent, so edits made through it show in what the
     * parent binds until updateData swaps it.
     */
    private var items2 = data

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // -99 is the view type of the location row
        if (holder.itemViewType == -99) {
            (holder as ProListLocationViewHolder).setData(item, areaLevelListener)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * View types 5 and 6 share the checkbox view, and any type not matched here falls back to the
     * parent's choice.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -99 -> {
                val proListLocationView = ProListLocationView(parent.context)
                ProListLocationViewHolder(proListLocationView)
            }

            1 -> {
                val questionView = DropdownWithQuestionViewNew(parent.context)
                GenericQuestionViewHolder(questionView)
            }

            5, 6 -> {
                val questionView = CheckBoxWithQuestionViewNew(parent.context)
                GenericQuestionViewHolder(questionView)
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    fun updateData(items: MutableList<ControlServiceModel>) {
        items2 = items
    }

    fun updateLocation(
        areaLevel1Response: AreaLevel1Response? = null,
        areaLevel2Response: AreaLevel2Response? = null,
        areaLevel3Response: AreaLevel3Response? = null,
    ) {
        // Only rows whose typeId is -99 change. Their values at index 0, 1 and 2 hold the level 1,
        // 2 and 3 names.
        items2.forEachIndexed { index, it ->
            if (it.typeId == -99) {
                // Only the first non-null argument is applied. Picking a level resets every deeper
                // level to selectText: passing level 1 "North" leaves the values as [North,
                // selectText, selectText].
                when {
                    areaLevel1Response != null -> {
                        // The values list must hold at least three entries, because first() and
                        // get() throw on shorter lists.
                        it.values?.first()?.value = areaLevel1Response.areaLevel1Name
                        it.values?.get(1)?.value = selectText
                        it.values?.get(2)?.value = selectText
                    }

                    areaLevel2Response != null -> {
                        it.values?.get(1)?.value = areaLevel2Response.areaLevel2Name
                        it.values?.get(2)?.value = selectText
                    }

                    areaLevel3Response != null -> {
                        it.values?.get(2)?.value = areaLevel3Response.areaLevel3Name
                    }
                }
                // This runs for every location row, even when all three arguments are null.
                notifyItemChanged(index)
            }
        }
    }
}
