/*
 * Backs a RecyclerView of photo path strings; each row gets its item, the shared click callback,
 * the showXMark flag and its position. The list passed in is edited in place, so addItem,
 * removeItem, setData and updateFiles also change the caller's list, and each call then notifies
 * the view.
 */
package com.pelravel.armutha.ui.proprofile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.ui.proprofile.adapter.viewholder.PhotoItemView
import com.pelravel.armutha.ui.proprofile.adapter.viewholder.PhotoItemViewHolder

class ProfilePhotoItemAdapter(
    data: MutableList<String>,
    private val callback: OnImageClickListener,
    private val showXMark: Boolean
) : RecyclerView.Adapter<PhotoItemViewHolder>() {

    var data: MutableList<String> = data
        private set

    companion object {
        const val IMAGE_LIMIT = 24
    }

    override fun onBindViewHolder(holder: PhotoItemViewHolder, position: Int) {
        holder.setData(getItem(position), callback, showXMark, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoItemViewHolder {
        return PhotoItemViewHolder(PhotoItemView(parent.context))
    }

    override fun getItemCount(): Int = data.size

    fun getItem(position: Int): String? {
        return data[position]
    }

    /**
     * New items go to index 0, so the newest photo shows first.
     */
    fun addItem(item: String) {
        data.add(0, item)
        notifyItemInserted(0)
    }

    fun removeItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setData(fileList: List<String>) {
        data.clear()
        data.addAll(fileList)
        notifyDataSetChanged()
    }

    fun updateFiles() {
        // Removes at most one item, the one at index 0, and only when the list holds more than 24
        // (for example, 25 items become 24).
        if (data.size > IMAGE_LIMIT) data.removeAt(0)
        notifyDataSetChanged()
    }

    interface OnImageClickListener {
        fun onClick(image: String?, position: Int)
    }
}
