/*
 * Holder for one profile photo row. setData hands the image string, the click callback, whether to
 * show the remove mark, and the row position to PhotoItemView.
 */
package com.pelravel.armutha.ui.proprofile.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.ui.proprofile.adapter.ProfilePhotoItemAdapter

class PhotoItemViewHolder(private val photoItemView: PhotoItemView) : RecyclerView.ViewHolder(photoItemView) {

    fun setData(
        item: String?,
        callback: ProfilePhotoItemAdapter.OnImageClickListener,
        showXMark: Boolean,
        position: Int
    ) {
        photoItemView.setData(item, callback, showXMark, position)
    }
}
