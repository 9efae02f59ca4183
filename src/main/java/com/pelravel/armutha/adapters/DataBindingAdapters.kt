package com.pelravel.armutha.adapters

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.pelravel.armutha.R

/**
 * Binding adapters that the data-binding layouts call (see the generated *BindingImpl classes).
 */
object DataBindingAdapters {

    /** Shows the view when [visible] is true, hides it (GONE) otherwise. */
    @BindingAdapter("visibility")
    @JvmStatic
    fun setVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Lists the payment types the pro accepts, e.g. "Credit card, Cash". */
    @BindingAdapter("creditCard", "cash", "moneyTransfer", requireAll = false)
    @JvmStatic
    fun setPaymentTypes(view: TextView, creditCard: Boolean?, cash: Boolean?, moneyTransfer: Boolean?) {
        val context = view.context
        val types = mutableListOf<String>()
        if (creditCard == true) types.add(context.getString(R.string.credit_card))
        if (cash == true) types.add(context.getString(R.string.cash))
        if (moneyTransfer == true) types.add(context.getString(R.string.money_transfer))
        view.text = types.joinToString(", ")
    }

    /** Writes the year into [format] (e.g. "Professional since %1$s"); no year leaves the text empty. */
    @BindingAdapter("dateYear", "dateFormat")
    @JvmStatic
    fun setDateYear(view: TextView, year: Int?, format: String) {
        view.text = if (year == null || year == 0) "" else String.format(format, year.toString())
    }
}
