package com.pelravel.armutha.components

import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one photo of a job answer.
 */
class PhotoItemViewHolder(private val photoItemView: PhotoItemView) : RecyclerView.ViewHolder(photoItemView) {

    fun setData(item: String?, callback: PhotoItemAdapter.OnImageClickListener) {
        photoItemView.setData(item, callback)
    }
}
