/*
 * Shows a single image message as a chat row. The layout is inflated in init with vertical
 * orientation. setData sets the time text, alignment, bubble background and receipt icon. It then
 * loads a thumbnail whose URL is built from the message string and sets a tap to open that image
 * full screen.
 */
package com.pelravel.armutha.widgets

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.MessageItemImageBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.ui.quote.data.MessageStatus
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible

class MessageItemImageView : LinearLayout {

    private lateinit var binding: MessageItemImageBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setLayoutParams(layoutParams)
        // Set before inflation so that the inflated children stack vertically.
        orientation = VERTICAL
        binding = MessageItemImageBinding.inflate(LayoutInflater.from(context), this)
    }

    fun initDefaults() {
    }

    /**
     * message is the image file name and is appended to the thumbnail URL prefix. date goes
     * through convertToHourMinute for the time label.
     */
    fun setData(message: String, date: Long, isMyMessage: Boolean, status: MessageStatus?, showReceipts: Boolean) {
        binding.tvTime.text = TimeUtils.convertToHourMinute(date)
        if (isMyMessage) {
            gravity = Gravity.END
            binding.messageFl.setBackgroundResource(R.drawable.shape_bg_radius)
            // Only the user's own messages pick an icon, and a null or other status falls to the
            // sent icon. For incoming messages the icon is left unchanged but is hidden below.
            when (status) {
                MessageStatus.READ -> binding.statusIcon.setImageResource(R.drawable.vc_read)
                MessageStatus.RECEIVED -> binding.statusIcon.setImageResource(R.drawable.vc_received)
                else -> binding.statusIcon.setImageResource(R.drawable.vc_sent)
            }
        } else {
            gravity = Gravity.START
            binding.messageFl.setBackgroundResource(R.drawable.shape_bg_radius_white)
        }

        // Visibility is set in both branches, so an incoming message hides the icon even if an
        // earlier call had shown it.
        binding.statusIcon.setVisible(isMyMessage && showReceipts)


        // Uses the same prefix as baseUrl in the group view, built inline here.
        val url = "https://cdn.app.example/JobRequestPics/tr:h-240,w-240/$message"
        loadImage(binding.messageIv, url, R.color.slate, false)

        // Passes the bare file name, not the built URL, to the full-screen screen.
        binding.messageIv.setOnClickListener { onMessageImageClick(message) }
    }

    private fun onMessageImageClick(message: String) {
        IntentHelper.openFullScreenImageActivity(context, message)
    }
}
