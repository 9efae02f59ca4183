/*
 * Binds each string of the given list into a check_mark_items_row row, one row per item. The
 * adapter keeps the caller's list and reads it on every bind and count. A change to that list
 * appears only after the owner calls a notify method.
 */
package com.pelravel.armutha.ui.quote.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.R

/**
 * A list of texts, each after a green check mark.
 */
class CheckMarkItemsAdapter(private val items: MutableList<String>) :
    RecyclerView.Adapter<CheckMarkItemsAdapter.CheckMarkViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckMarkViewHolder =
        CheckMarkViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.check_mark_items_row, parent, false)
        )

    override fun onBindViewHolder(holder: CheckMarkViewHolder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount(): Int = items.size

    class CheckMarkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created instead of on every bind.
         */
        val text: TextView = itemView.findViewById(R.id.checkMarkText)
    }
}
