/*
 * Renders one cell of the photo question through view binding and wires its taps back to the
 * host's OnImageClickListener. Every constructor ends in initView, which sets full-width,
 * wrap-height layout params and inflates the binding into this frame, so setData can only run
 * after construction. setData switches the cell between the add-photo state and the photo state.
 * Each branch resets every visual and listener that the other branch sets, so a reused cell never
 * keeps the previous state's remove mark, background or click target.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.AskPhotoItemBinding
import com.pelravel.armutha.ui.questions.adapter.QuestionAskPhotoItemAdapter
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible

/**
 * One cell of the photo question. An empty file is the add-photo slot: tapping it reports an
 * empty file so the host opens the picker. A photo shows a remove mark; tapping it reports the
 * photo so the host removes it.
 */
class AskPhotoItemView : FrameLayout {
    /**
     * Assigned in initView, which every constructor calls, so it is always set before setData
     * runs.
     */
    private lateinit var binding: AskPhotoItemBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = AskPhotoItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(file: String?, listener: QuestionAskPhotoItemAdapter.OnImageClickListener) {
        // TextUtils.isEmpty treats null and an empty string alike, so both show the add-photo
        // slot, and the listener receives that same null or empty value.
        if (TextUtils.isEmpty(file)) {
            binding.removeImage.setVisible(false)
            binding.questionItemImage.setImageResource(R.drawable.vc_camera)
            binding.questionParentContainer.setBackgroundResource(R.drawable.askphoto_bg)
            // In this state only the container is tappable; the remove mark's listener is cleared
            // on the next line.
            binding.questionContainer.setOnClickListener { listener.onClick(file) }
            binding.removeImage.setOnClickListener(null)
        } else {
            binding.removeImage.setVisible(true)
            binding.questionItemImage.loadImage(file, R.color.slate, true)
            // Clears the slot background that the empty branch sets, so a cell that showed the
            // add-photo slot loses it once it holds a photo.
            binding.questionParentContainer.background = null
            // The container's listener is dropped so that tapping the photo itself does nothing;
            // only the remove mark reports the file.
            binding.questionContainer.setOnClickListener(null)
            binding.removeImage.setOnClickListener { listener.onClick(file) }
        }
    }
}
