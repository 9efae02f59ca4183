/*
 * Binds an array of photo file names to image items. Each image is loaded through Picasso with a
 * grey placeholder, and tapping it opens a full-screen viewer at that index. A null array gives
 * zero items.
 */
package com.pelravel.armutha.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.utils.inflate
import com.squareup.picasso.Picasso

import timber.log.Timber

class PhotoSliderAdapter(
    private val mContext: Context,
    private val pics: kotlin.Array<String>?
) : RecyclerView.Adapter<PhotoSliderAdapter.PhotoSliderViewHolder>() {

    override fun onBindViewHolder(holder: PhotoSliderViewHolder, position: Int) {
        try {
            // The file name is appended to a fixed prefix that carries resize parameters. Any
            // exception while building or loading is only logged, and the click listener is then
            // not set for this bind.
            val url = "https://cdn.photos.example/ProfilePics/tr:h-280,w-280/" + pics!![position]
            Picasso.with(mContext)
                .load(url)
                .placeholder(R.color.gray2)
                .into(holder.imageView)

            holder.imageView.setOnClickListener {
                // The whole array and the position go to the viewer so it can start on the tapped
                // photo.
                IntentHelper.openFullScreenImageActivity(mContext,pics,position,true)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun getItemCount(): Int {
        return pics?.size ?: 0
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): PhotoSliderViewHolder {
        val view = container.inflate(R.layout.photo_item, false)
        return PhotoSliderViewHolder(view)
    }

    class PhotoSliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.imageView)
    }
}
