/*
 * Shows a fixed list of saved cards. Each row has the last four digits in a formatted string, a
 * brand logo chosen from the first six digits, and a delete icon. Tapping the icon reports the
 * row's position and card id to the callback. The context taken from the parent in
 * onCreateViewHolder is reused in onBindViewHolder, so binding relies on RecyclerView creating a
 * holder before binding one.
 */
package com.pelravel.armutha.ui.userprofile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.data.service.models.usermodel.CreditCardInfo

class CreditCardAdapter(
    private val creditCardList: List<CreditCardInfo>,
    private val callback: CreditCardDeleteImageClickListener
) :
    RecyclerView.Adapter<CreditCardAdapter.CreditCardViewHolder>() {

    /**
     * Set on every holder creation. Reading it before the first onCreateViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    class CreditCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once per holder and reused across rebinds.
         */
        private val creditCardNumberText: AppCompatTextView =
            itemView.findViewById(R.id.creditCardNumber)
        private val creditCardImage: AppCompatImageView =
            itemView.findViewById(R.id.creditCardImage)
        private val deleteCardImage: AppCompatImageView =
            itemView.findViewById(R.id.deleteCardImage)

        fun bind(
            currentCard: CreditCardInfo,
            context: Context,
            callback: CreditCardDeleteImageClickListener
        ) {
            creditCardNumberText.text = context.getString(
                R.string.credit_card_place_holder,
                currentCard.lastFourDigits
            )

            val firstSixDigits = currentCard.firstSixDigits
            // The logo is only set when first-six digits are present. For a null or empty value
            // the image view is cleared.
            if (!firstSixDigits.isNullOrEmpty()) {
                // The Mastercard pattern is tried first, then Visa. A non-empty value that matches
                // neither still gets the Visa logo, so any prefix that is not Mastercard shows
                // Visa.
                val cardRegex = ArmutUtils.MASTER_CARD_ADAPTER_PATTERN.matcher(
                    firstSixDigits
                )
                creditCardImage.setImageResource(
                    when {
                        cardRegex.matches() -> R.drawable.icn_logo_mastercard
                        ArmutUtils.VISA_ADAPTER_PATTERN.matcher(firstSixDigits)
                            .matches() -> R.drawable.icn_logo_visa
                        else -> {
                            R.drawable.icn_logo_visa
                        }
                    }
                )
            } else {
                // The image is cleared explicitly because holders are recycled: without this, a
                // row with no digits would keep the previous card's logo.
                creditCardImage.setImageDrawable(null)
            }

            // position is read when the tap happens, not at bind time. If the holder is no longer
            // bound, it can be RecyclerView.NO_POSITION (-1).
            deleteCardImage.setOnClickListener {
                callback.onDeleteCardImageClicked(
                    position,
                    currentCard.creditCardId
                )
            }
        }
    }

    /**
     * The list is read-only here, so the count changes only if the caller's list changes.
     */
    override fun getItemCount() = creditCardList.size

    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) {
        val currentCard = creditCardList[position]
        holder.bind(currentCard, context, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_credit_card_item, parent, false)
        return CreditCardViewHolder(itemView)
    }
}
