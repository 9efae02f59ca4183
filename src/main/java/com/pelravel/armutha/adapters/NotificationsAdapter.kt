/*
 * Lists notifications as rows that show each one's type, and reports row taps to the
 * NotificationClicked callback with the position and the item. The adapter keeps its own
 * notifications list and overrides getCount, getItem and getView to read from it. Rows therefore
 * come from that list rather than from ArrayAdapter's internal storage. addData replaces the list
 * with a new concatenated one.
 */
package com.pelravel.armutha.adapters

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.pelravel.armutha.R
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.data.service.models.Notification

/**
 * The -1 resource id goes unused here because getView inflates related_jobs_row itself.
 */
class NotificationsAdapter(
    act: Activity,
    private val callback: NotificationClicked,
    data: List<Notification>
) :
    ArrayAdapter<Notification>(act, -1, data) {
    private val fontName: String
    private val assets: AssetManager
    private var notifications: List<Notification>
    private var layoutInflater: LayoutInflater? = null

    fun addData(data: ArrayList<Notification>) {
        if (notifications == null) {
            notifications = data
        } else {
            notifications = notifications + data
            notifyDataSetChanged()
        }
    }

    init {
        this.notifications = data
        fontName = act.getString(R.string.font_pera_regular)
        assets = act.assets
        layoutInflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return if (notifications == null) 0 else notifications.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val notification: Notification = notifications[position]
        val holder: ViewHolder
        var row: View?
        if (convertView == null) {
            row = layoutInflater!!.inflate(R.layout.related_jobs_row, parent, false)
            holder = ViewHolder()
            holder.nameTv = row.findViewById<View>(R.id.textViewItem) as TextView
            holder.nameTv!!.setTypeface(ArmutUtils.loadFont(assets, fontName))
            holder.nameTv!!.setGravity(Gravity.START)
            row.setTag(holder)
        } else {
            holder = convertView.tag as ViewHolder
            row = convertView
        }
        holder.nameTv!!.setText(notification.notificationType)
        // The listener is replaced on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        row!!.setOnClickListener {
            callback.notificationClicked(position, getItem(position))
        }
        return row
    }

    override fun getItem(position: Int): Notification {
        return notifications[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so an item's id changes when items before it change.
        return position.toLong()
    }

    protected class ViewHolder {
        var nameTv: TextView? = null
    }

    interface NotificationClicked {
        fun notificationClicked(position: Int, notification: Notification?)
    }
}
