/*
 * Drives a chat RecyclerView from one mixed list, where each String is a day label and each List
 * is a group of PubNubMessageItem shown as one row. addItem appends new messages, addHistoryItem
 * puts older pages in front, and updateItemByTimeToken changes a message's status; all three
 * change the same items list and then notify the RecyclerView. getItemViewType chooses the row
 * kind from a group's first message and its size. onCreateViewHolder and onBindViewHolder then
 * build and fill the matching holder. Text and location rows sit in a padded LinearLayout that
 * alignRow aligns by sender.
 */
package com.pelravel.armutha.ui.quote.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.MessageItemBinding
import com.pelravel.armutha.databinding.MessageItemDateBinding
import com.pelravel.armutha.databinding.MessageItemMapBinding
import com.pelravel.armutha.helper.ResourceManager
import com.pelravel.armutha.ui.quote.data.MessageStatus
import com.pelravel.armutha.ui.quote.data.PubNubMessageItem
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.widgets.MessageItemImageGroupView
import com.pelravel.armutha.widgets.MessageItemImageView
import com.pelravel.messageapi.models.MessageType

/**
 * The chat of a quote. Items are day labels (String) and entries (List<PubNubMessageItem>): an
 * entry is one message, or a stack of four or more images sent together, shown as one group.
 * showReceipts shows the delivery icon on the user's own messages.
 */
class MessagingAdapter(
    private val resourceManager: ResourceManager,
    private val showReceipts: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only String labels and List groups; any other type would fail the casts in
     * getItemViewType and onBindViewHolder.
     */
    private val items = mutableListOf<Any>()

    /**
     * Appends a message that just arrived, under today's label.
     */
    fun addItem(item: PubNubMessageItem) {
        // Labels are compared by their text, so history pages must use this same string for today
        // to share one label.
        val today = resourceManager.getString(R.string.today)
        // Looks for the latest label, not the last item, since messages follow their label.
        val lastLabel = items.lastOrNull { it is String }
        // Example: [Yesterday, [m1]] gets Today appended before the new message. A second message
        // today finds Today as the latest label and adds only the message.
        if (lastLabel != today) {
            items.add(today)
            notifyItemInserted(items.size - 1)
        }
        // Wrapped in a one-element list so it binds like any other group.
        items.add(listOf(item))
        notifyItemInserted(items.size - 1)
    }

    /**
     * Puts a page of history (labels and entries in time order) before the items shown, since
     * pages arrive newest first. A day split over two pages keeps one label.
     */
    fun addHistoryItem(list: List<Any>) {
        if (list.isEmpty()) return
        // Example: the shown list starts with [Today, ...] and the page's last label is Today; the
        // shown Today is removed so that only the page's label heads the merged day.
        if (items.firstOrNull() is String && list.lastOrNull { it is String } == items.first()) {
            items.removeAt(0)
        }
        items.addAll(0, list)
        // A full refresh, since a label may have been removed and a whole page inserted at the
        // front.
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Sets the delivery status of the message with this PubNub timetoken.
     */
    fun updateItemByTimeToken(update: Pair<Long, MessageStatus>) {
        // Every group is scanned, so a timetoken that appears in several groups updates each of
        // them.
        items.forEachIndexed { index, item ->
            if (item is List<*>) {
                // Within one group, only the first message with a matching timetoken gets the new
                // status.
                val message = item.filterIsInstance<PubNubMessageItem>().firstOrNull { it.timeToken == update.first }
                if (message != null) {
                    message.status = update.second
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Labels bind to the date row; everything else is treated as a message group.
        if (item is String) return VIEW_TYPE_DATE
        val messages = (item as List<*>).filterIsInstance<PubNubMessageItem>()
        val first = messages.firstOrNull()
        return when {
            // Four or more images make an image group; a group with fewer images gets the
            // single-image holder.
            first?.type == MessageType.IMAGE.type && messages.size >= 4 -> VIEW_TYPE_IMAGE_GROUP
            first?.type == MessageType.IMAGE.type -> VIEW_TYPE_IMAGE
            first?.type == MessageType.LOCATION.type -> VIEW_TYPE_LOCATION
            else -> VIEW_TYPE_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_DATE -> DateViewHolder(MessageItemDateBinding.inflate(inflater, parent, false))
            VIEW_TYPE_IMAGE_GROUP -> ImageGroupViewHolder(MessageItemImageGroupView(parent.context))
            VIEW_TYPE_IMAGE -> ImageViewHolder(MessageItemImageView(parent.context))
            VIEW_TYPE_LOCATION -> {
                // Text and location rows are wrapped in a new LinearLayout so that alignRow can
                // move the bubble with gravity and padding.
                val row = rowContainer(parent)
                LocationViewHolder(row, MessageItemMapBinding.inflate(inflater, row))
            }
            else -> {
                val row = rowContainer(parent)
                TextViewHolder(row, MessageItemBinding.inflate(inflater, row))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder type decides the branch. It matches the item because both come from
        // getItemViewType at the same position.
        if (holder is DateViewHolder) {
            holder.binding.dateTv.text = item as String
            return
        }
        // filterIsInstance drops any element of the group that is not a PubNubMessageItem.
        val messages = (item as List<*>).filterIsInstance<PubNubMessageItem>()
        when (holder) {
            is ImageGroupViewHolder -> holder.view.setData(messages, showReceipts)
            is ImageViewHolder -> {
                val message = messages.first()
                holder.view.setData(
                    message.file?.name ?: "",
                    message.timeToken ?: 0L,
                    message.isMyMessage,
                    message.status,
                    showReceipts
                )
            }
            is LocationViewHolder -> holder.bind(messages.first())
            is TextViewHolder -> holder.bind(messages.first())
        }
    }

    private fun rowContainer(parent: ViewGroup) = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Own messages sit at the end with the green bubble, the other side's at the start with the
     * white one; the free side keeps 56dp.
     */
    private fun alignRow(row: LinearLayout, bubble: View, isMyMessage: Boolean) {
        // 56dp converted to pixels; at a density of 2.0 that is 112 px.
        val inset = (56 * row.resources.displayMetrics.density).toInt()
        if (isMyMessage) {
            row.gravity = Gravity.END
            // Left padding keeps the free space on the left of own messages; the other branch pads
            // the right instead.
            row.setPadding(inset, 0, 0, 0)
            bubble.setBackgroundResource(R.drawable.shape_bg_radius)
        } else {
            row.gravity = Gravity.START
            row.setPadding(0, 0, inset, 0)
            bubble.setBackgroundResource(R.drawable.shape_bg_radius_white)
        }
        (bubble.layoutParams as? LinearLayout.LayoutParams)?.gravity = row.gravity
    }

    private fun bindStatus(statusIcon: android.widget.ImageView, message: PubNubMessageItem) {
        // Any status other than READ or RECEIVED shows the sent icon.
        when (message.status) {
            MessageStatus.READ -> statusIcon.setImageResource(R.drawable.vc_read)
            MessageStatus.RECEIVED -> statusIcon.setImageResource(R.drawable.vc_received)
            else -> statusIcon.setImageResource(R.drawable.vc_sent)
        }
        // Visibility is set on every bind, so a reused row that showed an own message hides the
        // icon for the other side's message.
        statusIcon.setVisible(message.isMyMessage && showReceipts)
    }

    class DateViewHolder(val binding: MessageItemDateBinding) : RecyclerView.ViewHolder(binding.root)

    class ImageGroupViewHolder(val view: MessageItemImageGroupView) : RecyclerView.ViewHolder(view)

    class ImageViewHolder(val view: MessageItemImageView) : RecyclerView.ViewHolder(view)

    inner class TextViewHolder(private val row: LinearLayout, private val binding: MessageItemBinding) :
        RecyclerView.ViewHolder(row) {
        fun bind(message: PubNubMessageItem) {
            alignRow(row, binding.messageLl, message.isMyMessage)
            binding.tvMessage.text = message.text
            // With no timetoken the time text is empty.
            binding.tvTime.text = message.timeToken?.let { TimeUtils.convertToHourMinute(it) } ?: ""
            bindStatus(binding.statusIcon, message)
        }
    }

    inner class LocationViewHolder(private val row: LinearLayout, private val binding: MessageItemMapBinding) :
        RecyclerView.ViewHolder(row) {

        init {
            // The map is created once per holder, with no saved state, before any bind.
            binding.messageMap.onCreate(null)
        }

        fun bind(message: PubNubMessageItem) {
            alignRow(row, binding.messageLl, message.isMyMessage)
            binding.tvTime.text = message.timeToken?.let { TimeUtils.convertToHourMinute(it) } ?: ""
            bindStatus(binding.statusIcon, message)
            val lat = message.location?.lat
            val lon = message.location?.lon
            if (lat != null && lon != null) {
                // The map is ready only asynchronously; clearing it first removes the marker left
                // by the previous message bound to this holder.
                binding.messageMap.getMapAsync {
                    binding.messageMap.clear()
                    binding.messageMap.moveCamera(lat, lon, MAP_ZOOM)
                    binding.messageMap.addMarker(latitude = lat, longitude = lon)
                }
            }
        }
    }

    private companion object {
        /**
         * These view types are returned by getItemViewType and switched on in onCreateViewHolder,
         * so each value must stay distinct.
         */
        const val VIEW_TYPE_DATE = 0
        const val VIEW_TYPE_TEXT = 1
        const val VIEW_TYPE_IMAGE = 2
        const val VIEW_TYPE_IMAGE_GROUP = 3
        const val VIEW_TYPE_LOCATION = 4
        /**
         * Zoom level for the camera on a location message's map.
         */
        const val MAP_ZOOM = 15f
    }
}
