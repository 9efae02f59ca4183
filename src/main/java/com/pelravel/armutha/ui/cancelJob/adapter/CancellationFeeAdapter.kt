/*
 * Shows cancellation penalties in a RecyclerView, one cancellation_fee_row per (label, amount)
 * pair. The adapter creates holders and passes each holder the pair at its bound position. The
 * holder writes the label and the amount followed by the localized currency string.
 */
package com.pelravel.armutha.ui.cancelJob.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.utils.inflate
import com.pelravel.armutha.utils.setVisible

/**
 * The list is used exactly as passed in, and the item count is its size, so an empty list shows no
 * rows.
 */
class CancellationFeeAdapter(private val penaltyList: List<Pair<String, Int>>) :
    RecyclerView.Adapter<CancellationFeeAdapter.CancellationFeeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CancellationFeeHolder(parent.inflate(R.layout.cancellation_fee_row, false))

    override fun onBindViewHolder(holder: CancellationFeeHolder, position: Int) {
        holder.bindReason(penaltyList[position])
    }

    override fun getItemCount() = penaltyList.size

    class CancellationFeeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var penaltyPriceTitleTv: TextView =
            itemView.findViewById(R.id.penaltyPriceTitleTv)
        var penaltyPriceTv: TextView =
            itemView.findViewById(R.id.penaltyPriceTv)
        var reservationFeeLayout: LinearLayout =
            itemView.findViewById(R.id.reservationFeeLayout)

        @SuppressLint("SetTextI18n")
        fun bindReason(cancellationFeePair: Pair<String, Int>) {
            // The fee layout is made visible on every bind, so a shown row never depends on the
            // layout's default visibility.
            reservationFeeLayout.setVisible(true)
            penaltyPriceTitleTv.text = cancellationFeePair.first
            // The amount is printed as a raw integer, so ("Late cancellation", 50) shows "50 "
            // followed by the currency string.
            penaltyPriceTv.text =
                "${cancellationFeePair.second} ${itemView.context.getString(R.string.currency)}"
        }
    }
}
