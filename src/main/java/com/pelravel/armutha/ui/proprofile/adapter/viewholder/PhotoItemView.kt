/*
 * Shows one profile photo slot: either an empty "add photo" placeholder or a photo loaded with
 * Picasso from a file URI or from a remote path joined to a fixed base URL. Every constructor runs
 * initView, which sets the layout params, converts the corner radius to pixels and inflates the
 * binding, so setData only works after construction. Taps go back through the adapter's
 * OnImageClickListener, and the path and position arguments tell the cases apart.
 */
package com.pelravel.armutha.ui.proprofile.adapter.viewholder

import android.annotation.TargetApi
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.PhotoItemViewBinding
import com.pelravel.armutha.transformers.RoundedTransformation
import com.pelravel.armutha.ui.proprofile.adapter.ProfilePhotoItemAdapter
import com.pelravel.armutha.utils.convertDpToPx
import com.pelravel.armutha.utils.setVisible
import com.squareup.picasso.Picasso

class PhotoItemView : FrameLayout {

    private lateinit var binding: PhotoItemViewBinding

    /**
     * Corner radius in pixels. It stays 0 until initView converts 4 dp, and setData reads it when
     * building the rounded transform.
     */
    private var cornerRadius: Int = 0
    private val baseUrl = "https://cdn.photos.example/ProfilePics/tr:h-250,w-250/"
    val path: String
        get() = baseUrl

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    @TargetApi(21)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun initView(context: Context) {

        // set layout params
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // set corner radius of image
        cornerRadius = convertDpToPx(this.context, 4)

        // Passing this as the parent attaches the inflated layout directly as a child of this
        // FrameLayout.
        binding = PhotoItemViewBinding.inflate(LayoutInflater.from(this.context), this)
    }

    fun setData(
        item: String?,
        callback: ProfilePhotoItemAdapter.OnImageClickListener,
        showXMark: Boolean,
        position: Int
    ) {
        // isEmpty is true for both null and "", so both show the placeholder, and the !! in the
        // other branch only runs on a non-empty string.
        if (TextUtils.isEmpty(item)) {
            val errorDrawable =
                ResourcesCompat.getDrawable(context.resources, R.drawable.askphoto_bg, null)
            Picasso.with(context)
                .load(R.drawable.askphoto_bg)
                .error(errorDrawable)
                .fit()
                .centerCrop()
                .placeholder(errorDrawable)
                .into(binding.questionItemImage)
            setOnClickListener {
                // A null path with position -1 tells the listener that the empty slot was tapped.
                callback.onClick(null, -1)
            }
            binding.removeImage setVisible false
        } else {
            val imagePathRaw = item
            val imagePath =
                if (imagePathRaw!!.startsWith("file://")) imagePathRaw else baseUrl + imagePathRaw
            println("imagePath:$imagePath")
            val radius = cornerRadius
            Picasso.with(context)
                .load(imagePath)
                .fit()
                .centerCrop()
                .placeholder(R.color.slate)
                .transform(RoundedTransformation(radius, radius / 4))
                .into(binding.questionItemImage)
            setOnClickListener {
                // A photo tap sends a null path and this slot's position.
                callback.onClick(null, position)
            }
            // The remove mark appears only when the caller asks for it.
            binding.removeImage setVisible showXMark
            binding.removeImage.setOnClickListener {
                // Sends the item string as it was passed in, without the base URL, with -1, so the
                // listener can match it against its own list.
                callback.onClick(imagePathRaw, -1)
            }
        }
    }
}
