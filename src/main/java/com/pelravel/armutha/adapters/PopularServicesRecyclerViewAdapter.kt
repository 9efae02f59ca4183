/*
 * Shows popular services as tappable text rows. A tap notifies the hosting Activity through
 * PopularServicesItemClicked. It then sends a tap event to SentinelHelper with the service's name,
 * its id, its row position and the ids of every listed service. The Activity passed in must
 * implement that interface, because the init block casts it and a non-implementing Activity throws
 * ClassCastException at construction.
 */
package com.pelravel.armutha.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.R
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.data.service.models.ServiceDatasItem
import com.pelravel.sentinelclient.SentinelHelper

import timber.log.Timber

class PopularServicesRecyclerViewAdapter(
    private val activity: Activity,
    private val serviceDataList: List<ServiceDatasItem>,
    private val sentinelHelper: SentinelHelper
) :
    RecyclerView.Adapter<PopularServicesRecyclerViewAdapter.SimpleViewHolder>() {
    private val listener: PopularServicesItemClicked?
    private var selectedPosition = 0
    private var serviceIds: ArrayList<Int>? = null

    init {
        listener = activity as PopularServicesItemClicked
    }

    interface PopularServicesItemClicked {
        fun popularServiceItemClicked(item: ServiceDatasItem)
    }

    override fun getItemCount(): Int {
        return serviceDataList.size
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val item = serviceDataList[position]
        holder.textView.text = item.serviceName
        holder.textView.typeface = ArmutUtils.loadFont(
            activity.assets,
            activity.getString(R.string.font_pera_regular)
        )
        // The id list is rebuilt from component5 of every item on each bind, so a tracking event
        // carries all services in list order. A null component5 throws here.
        serviceIds = ArrayList()
        for (serviceData in serviceDataList) {
            serviceIds!!.add(serviceData.component5()!!)
        }
        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time rather than captured at bind, so it reflects the
            // row's current place in the list.
            selectedPosition = holder.adapterPosition
            if (listener != null) {
                listener.popularServiceItemClicked(item)
                try {
                    // Tracking runs after the listener call and its errors are only logged, so a
                    // failed event does not stop the click from being handled.
                    sentinelHelper.trackButtonTap(
                        activity,
                        item.serviceName,
                        item.serviceId?.toLong(),
                        rowName = activity.resources.getString(R.string.popular_services),
                        serviceIdList = serviceIds,
                        rowOrder = 0,
                        serviceIdOrder = selectedPosition
                    )
                } catch (e: java.lang.Exception) {
                    Timber.d(e)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_item_new_row, parent, false)
        return SimpleViewHolder(view)
    }

    class SimpleViewHolder(parentView: View) : RecyclerView.ViewHolder(parentView) {
        var textView: TextView = itemView.findViewById<View>(R.id.textViewItem) as TextView

    }
}
