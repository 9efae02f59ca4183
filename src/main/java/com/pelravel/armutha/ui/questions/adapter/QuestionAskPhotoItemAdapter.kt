/*
 * Keeps a mutable list of photo file strings for a RecyclerView. Each row is an AskPhotoItemView
 * that reports clicks through OnImageClickListener. Every change redraws the whole list with
 * notifyDataSetChanged.
 */
package com.pelravel.armutha.ui.questions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.ui.questions.adapter.viewholder.QuestionAskPhotoItemViewHolder
import com.pelravel.armutha.ui.questions.widgets.AskPhotoItemView

class QuestionAskPhotoItemAdapter(private var files: MutableList<String>, private val onImageClickListener: OnImageClickListener) : RecyclerView.Adapter<QuestionAskPhotoItemViewHolder>() {

    override fun getItemCount(): Int {
        return files.size
    }

    /**
     * Copies the given list into the existing backing list instead of keeping the given instance.
     */
    fun setData(list: MutableList<String>) {
        files.clear()
        files.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QuestionAskPhotoItemViewHolder, position: Int) {
        val file = getItem(position)
        holder.setData(file, onImageClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionAskPhotoItemViewHolder {
        return QuestionAskPhotoItemViewHolder(AskPhotoItemView(parent.context))
    }

    fun getItem(position: Int): String? {
        return files[position]
    }

    fun addItem(
        file: String) {
        files.add(0, file)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so edits made by the caller go out without any
     * notification.
     */
    fun getData(): MutableList<String> {
        return files
    }

    /**
     * Removes a single entry at index 0 when more than five remain. So six files become five, but
     * seven files become six.
     */
    fun updateFiles(){
        if(files.size > 5){
            files.removeAt(0)
        }
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        files.removeAt(position)
        notifyDataSetChanged()
    }

    interface OnImageClickListener {
        fun onClick(file: String?)
    }
}
