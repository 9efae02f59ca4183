/*
 * Shows subscription options as rows of a vertical LinearLayout filled from
 * QuestionSubscriptionItemBinding. Each row has its label, price, discount and the chosen
 * frequency. setSelectedFrequency rebinds every row with the new frequency text. The selected look
 * follows each option's selected flag, so a change of selection shows only after the caller
 * updates the flags and rebinds.
 */
package com.pelravel.armutha.ui.questions.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.QuestionSubscriptionItemBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.ControlServiceValueOptionModel

/**
 * Subscription options with their segment price and the discount against the base option. Taps
 * report the option's controlIndex.
 */
class QuestionSubscriptionItemAdapter(
    private val values: List<ControlServiceValueOptionModel>,
    private val listener: CheckBoxWithQuestionView.OnItemSelectedListener,
    private val currencyFormatter: CurrencyFormatter,
) : RecyclerView.Adapter<QuestionSubscriptionItemAdapter.QuestionSubscriptionItemViewHolder>() {

    /**
     * The chosen frequency, shown on every row as what the price is for.
     */
    private var selectedFrequency: String? = null

    /**
     * Every row shows the frequency text, so the whole list is rebound. A null or empty value
     * hides that line on every row.
     */
    fun setSelectedFrequency(value: String?) {
        selectedFrequency = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionSubscriptionItemViewHolder {
        // The row is built in code and is not attached to parent, so it is given
        // RecyclerView.LayoutParams itself: full width, height fitting its content. The binding's
        // views are inflated into it.
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return QuestionSubscriptionItemViewHolder(
            QuestionSubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), row)
        )
    }

    override fun onBindViewHolder(holder: QuestionSubscriptionItemViewHolder, position: Int) {
        holder.setData(values[position])
    }

    override fun getItemCount(): Int = values.size

    inner class QuestionSubscriptionItemViewHolder(private val binding: QuestionSubscriptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(item: ControlServiceValueOptionModel) {
            val context = itemView.context
            binding.questionItemValue.text = item.value

            // A null or zero price hides the price line. Otherwise the formatted price and
            // R.string.currency are filled into currency_format.
            if (item.itemPrice != null && item.itemPrice != 0) {
                binding.questionItemPrice.setVisible(true)
                binding.questionItemPrice.text = context.getString(
                    R.string.currency_format,
                    currencyFormatter.formatPrice(item.itemPrice),
                    context.getString(R.string.currency)
                )
            } else {
                binding.questionItemPrice.setVisible(false)
            }

            val discount = item.discountValue
            // Only a positive discount is shown. Zero, a negative value or null hides the discount
            // line.
            if (discount != null && discount > 0) {
                binding.discountValue.setVisible(true)
                binding.discountValue.text = context.getString(R.string.subscription_discount_percent, discount)
            } else {
                binding.discountValue.setVisible(false)
            }

            if (!TextUtils.isEmpty(selectedFrequency)) {
                binding.questionInfoTv.setVisible(true)
                binding.questionInfoTv.text = context.getString(R.string.subscription_price_for_frequency, selectedFrequency)
            } else {
                binding.questionInfoTv.setVisible(false)
            }

            // A missing selected flag is written back to the option as false. The !! below then
            // cannot fail, and the option reads as unselected until the caller sets the flag.
            if (item.selected == null) {
                item.selected = false
            }
            // The background is set on every bind so its state drawable follows isSelected.
            // Selected rows get green text, the others slate.
            itemView.background = ContextCompat.getDrawable(context, R.drawable.question_edit_text_bg_new_green)
            itemView.isSelected = item.selected!!
            val color = ContextCompat.getColor(context, if (itemView.isSelected) R.color.green_regular else R.color.slate)
            binding.questionItemValue.setTextColor(color)
            binding.questionItemPrice.setTextColor(color)

            // controlIndex is the option's position after the valueOrder sort in
            // NewQuestionsViewModel, so the listener gets that index, not the adapter position.
            itemView.setOnClickListener { listener.onItemSelected(item.controlIndex!!) }
        }
    }
}
