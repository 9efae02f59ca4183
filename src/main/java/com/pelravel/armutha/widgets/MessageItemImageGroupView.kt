/*
 * Shows a run of image messages as one chat row with four thumbnail slots, and the first message
 * sets the row's alignment, side padding and bubble background. The layout is inflated into this
 * LinearLayout from init, so binding exists before any setData call. setData builds one array of
 * file names from every message in the list. It then calls bindMessageImage once per slot with
 * that same array, so tapping any thumbnail opens the full-screen viewer on the whole list. A
 * count label shows how many messages lie beyond the first three.
 */
package com.pelravel.armutha.widgets

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.MessageItemImageGroupBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.ui.quote.data.MessageStatus
import com.pelravel.armutha.ui.quote.data.PubNubMessageItem
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.armutha.utils.getDp
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible

class MessageItemImageGroupView : LinearLayout {

    private lateinit var binding: MessageItemImageGroupBinding
    /**
     * Thumbnail URL prefix; bindMessageImage appends each message's file name to it to build the
     * load URL.
     */
    private val baseUrl = "https://cdn.app.example/JobRequestPics/tr:h-240,w-240/"
    /**
     * Holds bare file names, not full URLs, and is rebuilt on every setData call.
     */
    private lateinit var imageList: Array<String>

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs after whichever constructor was used, so all four constructors end with the layout
     * inflated.
     */
    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setLayoutParams(layoutParams)
        // Passing this as the parent attaches the inflated views directly as children of this
        // layout.
        binding = MessageItemImageGroupBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Fills one slot with the thumbnail, a click handler, the time and the receipt icon.
     * timeTextView and statusIcon may be null, as for the fourth slot, and then the ?. calls skip
     * those steps.
     */
    fun bindMessageImage(
        messageItem: PubNubMessageItem, imageView: ImageView, timeTextView: TextView?,
        imageList: Array<String>, statusIcon: AppCompatImageView?, isMyMessage: Boolean,
        showReceipts: Boolean
    ) {
        val url = baseUrl + messageItem.file?.name
        loadImage(imageView, url, R.color.slate, false)
        imageView.setOnClickListener { openFullScreenImageList(imageList) }
        // timeToken must be non-null here; the !! throws a NullPointerException otherwise.
        timeTextView?.text = TimeUtils.convertToHourMinute(messageItem.timeToken!!)
        statusIcon?.apply {
            // Any status other than READ or RECEIVED, including null, shows the sent icon.
            when (messageItem.status) {
                MessageStatus.READ -> setImageResource(R.drawable.vc_read)
                MessageStatus.RECEIVED -> setImageResource(R.drawable.vc_received)
                else -> setImageResource(R.drawable.vc_sent)
            }
            // The icon is visible only for the user's own messages with receipts enabled, whatever
            // the status is.
            setVisible(isMyMessage && showReceipts)
        }
    }

    private fun openFullScreenImageList(imageList: Array<String>) {
        IntentHelper.openFullScreenImageListActivity(context, imageList)
    }

    @SuppressLint("SetTextI18n")
    fun setData(messageList: List<PubNubMessageItem>, showReceipts: Boolean) {
        // first() throws on an empty list, and indexes 0 to 3 below need at least four messages,
        // or an IndexOutOfBoundsException follows.
        val isMyMessage = messageList.first().isMyMessage
        if (isMyMessage) {
            gravity = Gravity.END
            // A 56dp inset on the side opposite the alignment keeps the bubble from spanning the
            // full width.
            setPadding(getDp(56), 0, 0, 0)
            binding.messageCl.setBackgroundResource(R.drawable.shape_bg_radius)
        } else {
            gravity = Gravity.START
            setPadding(0, 0, getDp(56), 0)
            binding.messageCl.setBackgroundResource(R.drawable.shape_bg_radius_white)
        }

        // A missing file name becomes an empty string, so the array keeps the same length and
        // order as messageList.
        imageList = messageList.map { messageItem ->
            return@map messageItem.file?.name ?: ""
        }.toTypedArray()

        bindMessageImage(
            messageList[0], binding.messageIv0, binding.tvTime0, imageList,
            binding.statusIcon0, isMyMessage, showReceipts
        )
        bindMessageImage(
            messageList[1], binding.messageIv1, binding.tvTime1, imageList,
            binding.statusIcon1, isMyMessage, showReceipts
        )
        bindMessageImage(
            messageList[2], binding.messageIv2, binding.tvTime2, imageList,
            binding.statusIcon2, isMyMessage, showReceipts
        )
        bindMessageImage(
            messageList[3], binding.messageIv3, null, imageList,
            null, isMyMessage, showReceipts
        )

        // With 6 messages this shows "+3", and with exactly 4 it shows "+1".
        binding.imageCount.text = "+${messageList.size - 3}"
    }
}
