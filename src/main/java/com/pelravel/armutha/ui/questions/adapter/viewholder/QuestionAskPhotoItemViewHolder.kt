/*
 * Holder for one photo slot on the photo question. setData passes the file string, which may be
 * null, and the image click listener to AskPhotoItemView.
 */
package com.pelravel.armutha.ui.questions.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.ui.questions.adapter.QuestionAskPhotoItemAdapter
import com.pelravel.armutha.ui.questions.widgets.AskPhotoItemView

class QuestionAskPhotoItemViewHolder(private val askPhotoItemView: AskPhotoItemView) : RecyclerView.ViewHolder(askPhotoItemView) {

    fun setData(file: String?, listener: QuestionAskPhotoItemAdapter.OnImageClickListener) {
        askPhotoItemView.setData(file, listener)
    }
}
