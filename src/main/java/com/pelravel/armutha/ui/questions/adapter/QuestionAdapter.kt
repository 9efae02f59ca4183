/*
 * Renders a list of ControlServiceModel questions in a RecyclerView and picks a question widget
 * from each model's typeId. getItemViewType returns typeId, onCreateViewHolder wraps the matching
 * widget in a GenericQuestionViewHolder, and onBindViewHolder hands the model and the answer
 * listener to that holder. Checkbox and radio lists also receive the currency formatter. The class
 * is open, so subclasses can change this mapping.
 */
package com.pelravel.armutha.ui.questions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.adapter.viewholder.GenericQuestionViewHolder
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.DropdownWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.PlusMinusWithQuestionView
import com.pelravel.armutha.ui.questions.widgets.TextBoxWithQuestionView
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.data.service.models.ControlServiceModel
import timber.log.Timber

open class QuestionAdapter(private val items: MutableList<ControlServiceModel>, private val listener: QuestionFragment.QuestionAnsweredListener, private val currencyFormatter: CurrencyFormatter, private val dataSaver: DataSaver) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the type ids as they appear in typeId. The value 7 has no constant, and any
     * unlisted id takes the fallback path in onCreateViewHolder.
     */
    companion object {
        const val CONTROL_TYPE_DROPDOWN = 1
        const val CONTROL_TYPE_TEXT_BOX = 2
        const val CONTROL_TYPE_NUMBER_TEXT_BOX = 3
        const val CONTROL_TYPE_PLUS_MINUS_SELECTOR = 4
        const val CONTROL_TYPE_CHECKBOX_LIST = 5
        const val CONTROL_TYPE_RADIOBUTTON_LIST = 6
        const val CONTROL_TYPE_JOB_DETAILS = 8
        const val CONTROL_TYPE_WHERE = 9
        const val CONTROL_TYPE_WHERE_TO = 10
        const val CONTROL_TYPE_WHEN = 11
        const val CONTROL_TYPE_CALL_PREFERENCE = 12
        const val CONTROL_TYPE_ASK_PHOTO = 13
        const val CONTROL_TYPE_SHOW_ADDRESS = -99
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val controlServiceModel = getItem(position)
        // Only the types listed here are bound. A holder built for any other type, such as WHERE
        // or ASK_PHOTO, keeps the state it was created with.
        when (holder.itemViewType) {
            CONTROL_TYPE_JOB_DETAILS,
            CONTROL_TYPE_CALL_PREFERENCE,
            CONTROL_TYPE_DROPDOWN,
            CONTROL_TYPE_PLUS_MINUS_SELECTOR,
            CONTROL_TYPE_TEXT_BOX,
            CONTROL_TYPE_NUMBER_TEXT_BOX ->
                (holder as GenericQuestionViewHolder).setData(controlServiceModel, listener)
            // These two types share CheckBoxWithQuestionView, and the formatter is set on the
            // holder before setData is called.
            CONTROL_TYPE_CHECKBOX_LIST, CONTROL_TYPE_RADIOBUTTON_LIST -> {
                (holder as GenericQuestionViewHolder).apply {
                    setCurrencyFormatter(currencyFormatter)
                    setData(controlServiceModel, listener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            CONTROL_TYPE_JOB_DETAILS, CONTROL_TYPE_TEXT_BOX, CONTROL_TYPE_NUMBER_TEXT_BOX ->
                return GenericQuestionViewHolder(TextBoxWithQuestionView(parent.context))
            CONTROL_TYPE_DROPDOWN, CONTROL_TYPE_CALL_PREFERENCE ->
                return GenericQuestionViewHolder(DropdownWithQuestionView(parent.context))
            CONTROL_TYPE_CHECKBOX_LIST, CONTROL_TYPE_RADIOBUTTON_LIST ->
                return GenericQuestionViewHolder(CheckBoxWithQuestionView(parent.context))
            CONTROL_TYPE_PLUS_MINUS_SELECTOR ->
                return GenericQuestionViewHolder(PlusMinusWithQuestionView(parent.context))
           else -> {
                Timber.d(Exception("$viewType"))
                return GenericQuestionViewHolder(DropdownWithQuestionView(parent.context))
            }
        }
    }

    /**
     * typeId must be non-null, because !! throws otherwise. For example, a typeId of 5 makes the
     * row a CheckBoxWithQuestionView.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.typeId!!
    }

    fun getItem(position: Int): ControlServiceModel {
        return items[position]
    }

}
