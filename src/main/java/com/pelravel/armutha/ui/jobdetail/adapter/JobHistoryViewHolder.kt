/*
 * Base holder for job history rows, generic over the row's view binding type. Subclasses implement
 * bind and share the helpers for the status icon and the connector tint.
 */
package com.pelravel.armutha.ui.jobdetail.adapter

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelravel.armutha.R
import com.pelravel.data.service.models.JobHistoryModel
import com.pelravel.data.service.models.JobProgressType

internal abstract class JobHistoryViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Only INFO, OK and WARNING have entries, so getImageResource falls back to the gray
         * circle for any other type, such as NOT_OK.
         */
        private val progressIcons = mapOf(
            JobProgressType.INFO to R.drawable.vc_gray_circle,
            JobProgressType.OK to R.drawable.vc_green_check,
            JobProgressType.WARNING to R.drawable.vc_exclamation
        )
    }

    abstract fun bind(item: JobHistoryModel)

    /**
     * Resolves the color through the root view's context, so the result follows that context's
     * resources.
     */
    fun resolveColor(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(binding.root.context, colorId)
    }

    fun getImageResource(progressType: JobProgressType): Int {
        return progressIcons[progressType] ?: R.drawable.vc_gray_circle
    }

    /**
     * True gives green_regular and false gives count_down_light_color, each wrapped in a
     * single-color ColorStateList for use as a backgroundTintList.
     */
    fun tintColor(lightMode: Boolean) = ColorStateList.valueOf(
        resolveColor(
            if (lightMode) {
                R.color.green_regular
            } else {
                R.color.count_down_light_color
            }
        )
    )
}
