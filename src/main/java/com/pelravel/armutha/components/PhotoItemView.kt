package com.pelravel.armutha.components

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.PhotoItemNewBinding
import com.pelravel.armutha.transformers.RoundedTransformation
import com.pelravel.armutha.utils.convertDpToPx
import com.squareup.picasso.Picasso

class PhotoItemView : FrameLayout {
    private var cornerRadius = 0
    private lateinit var binding: PhotoItemNewBinding
    val path: String = "https://cdn.example/JobRequestPics/tr:h-250,w-250/"

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        inflateLayout()
    }

    /**
     * Every constructor calls this, so binding and cornerRadius are ready before setData runs.
     */
    private fun inflateLayout() {
        binding = PhotoItemNewBinding.inflate(LayoutInflater.from(context), this, true)

        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        this.cornerRadius =
            context.convertDpToPx(4)
    }

    fun setData(item: String?, callback: PhotoItemAdapter.OnImageClickListener) {
        // The prefix check is case-sensitive; a null item throws here.
        val imagePathMew = if (item!!.startsWith("file://", false)) {
            item
        } else {
            "$path$item"
        }
        println("imagePath:$imagePathMew")
        val picassoRequestCreator = Picasso.with(context)
            .load(imagePathMew)
            .fit()
            .centerCrop()
            .placeholder(R.color.slate)
            .transform(RoundedTransformation(cornerRadius, cornerRadius / 4))
        picassoRequestCreator.into(binding.questionItemImage)

        setOnClickListener {
            // The listener receives the name as stored, not the prefixed load path.
            callback.onClick(item)
        }
    }
}
