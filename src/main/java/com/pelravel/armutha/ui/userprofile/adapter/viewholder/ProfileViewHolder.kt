package com.pelravel.armutha.ui.userprofile.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A profile screen section bound with its own kind of data; null binds it without data.
 */
abstract class ProfileViewHolder<T : ProfileItemData>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(data: T?)
}
