/*
 * Binds a text-only job history row with a title, an optional description, a status icon and a
 * connector, using the icon and tint helpers of the JobHistoryViewHolder base.
 */
package com.pelravel.armutha.ui.jobdetail.adapter

import androidx.core.content.ContextCompat
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ItemJobHistoryTextBinding
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.JobHistoryModel
import com.pelravel.data.service.models.JobProgressType

internal class JobHistoryTextViewHolder(binding: ItemJobHistoryTextBinding) : JobHistoryViewHolder<ItemJobHistoryTextBinding>(binding) {

    override fun bind(item: JobHistoryModel) {
        binding.titleTv.text = item.title

        if (item.progressType == JobProgressType.INFO ||
            item.progressType == JobProgressType.NOT_OK
        ) {
            // Only INFO and NOT_OK set the title color here, and other progress types do not touch
            // it.
            binding.titleTv.setTextColor(ContextCompat.getColor(binding.titleTv.context, R.color.dark_gray))
        }
        // The last item hides its description when there is no text to show
        binding.descTv.setVisible(!(item.isLastItem && item.description.isNullOrBlank()))
        // The text is set even when the view is hidden, and a null description gives empty text.
        binding.descTv.text = item.description

        // This uses the same connector rule as the pro row: hidden for NOT_OK items and for the
        // last item.
        binding.historyProgress.setVisible(item.progressType != JobProgressType.NOT_OK && !item.isLastItem)
        binding.historyProgress.backgroundTintList = tintColor(item.hasProgressCompleted)
        binding.img.setImageResource(getImageResource(item.progressType))
    }
}
