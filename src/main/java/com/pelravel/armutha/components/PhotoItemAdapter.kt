/*
 * Shows a list of image names as PhotoItemView rows and edits, in place, the list it was built
 * with, redrawing every row after each change; all rows report clicks through the one shared
 * OnImageClickListener.
 */
package com.pelravel.armutha.components

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PhotoItemAdapter(private var data: MutableList<String>,
                       private val callback: OnImageClickListener) : RecyclerView.Adapter<PhotoItemViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoItemViewHolder =
            PhotoItemViewHolder(PhotoItemView(parent.context))

    override fun onBindViewHolder(holder: PhotoItemViewHolder, position: Int) {
        holder.setData(getItem(position), callback)
    }

    fun getItem(position: Int): String? {
        return data[position]
    }

    /**
     * Returns the backing list itself, so later adapter edits show through it.
     */
    fun getData(): List<String> {
        return data
    }

    interface OnImageClickListener {
        fun onClick(image: String?)
    }

    fun addItem(item: String) {
        data.add(0, item)
        notifyDataSetChanged()
    }

    fun setData(fileList: List<String>) {
        data.clear()
        data.addAll(fileList)
        notifyDataSetChanged()
    }

    /**
     * Drops the entry at index 0, where addItem inserts, only when more than five names are held;
     * one call removes at most one, so seven names become six.
     */
    fun updateFiles() {
        if (data.size > 5) {
            data.removeAt(0)
        }
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        data.removeAt(position)
        notifyDataSetChanged()
    }
}
