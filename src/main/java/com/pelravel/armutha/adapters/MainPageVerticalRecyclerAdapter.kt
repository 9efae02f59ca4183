/*
 * Builds the main page's vertical list: an optional pro team cell at the top, followed by one cell
 * per service row, and each row cell receives the click listener for its horizontal items. setData
 * or arrangeServiceRows supplies the rows, setData or setProTeam supplies the pro team list, and
 * each triggers a full refresh. arrangeServiceRows also installs a listener that turns a
 * horizontal item click into a ServiceDetailsActivity launch plus a Sentinel tap event through
 * startServiceDetails. When a pro team is present, every row's adapter position is shifted by one.
 */
package com.pelravel.armutha.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.viewholders.GuaranteeViewHolder
import com.pelravel.armutha.adapters.viewholders.ProTeamViewHolder
import com.pelravel.armutha.adapters.viewholders.VerticalCellViewHolder
import com.pelravel.armutha.ui.servicedetail.ServiceDetailsActivity
import com.pelravel.armutha.utils.Constants
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.data.service.models.ProTeamResponse
import com.pelravel.data.service.models.ServiceDatasItem
import com.pelravel.data.service.models.ServiceRowItem
import com.pelravel.sentinelclient.SentinelHelper

class MainPageVerticalRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var serviceRows: List<ServiceRowItem>? = null
    private var itemClickListener: MainPageHorizontalRecyclerAdapter.OnItemClickListener? = null
    /**
     * These distinct integers are used only to tell the three holder kinds apart in
     * onCreateViewHolder.
     */
    private val proTeamViewType = 1989
    private val guaranteeViewType = 1990
    private val verticalViewType = 2500
    private var proTeam: List<ProTeamResponse>? = null
    private var dataSaver: DataSaver? = null
    /**
     * Holders take itemClickListener at bind time, so cells bound before this call keep the
     * earlier listener until they are bound again.
     */
    fun arrangeServiceRows(serviceRows: List<ServiceRowItem>, dataSaver: DataSaver, activity: AppCompatActivity,
                           sentinelHelper: SentinelHelper,
                           sourceFeatureEnumValue: String) {
        this.serviceRows = serviceRows
        this.dataSaver = dataSaver
        notifyDataSetChanged()
        setOnItemClickListener(object : MainPageHorizontalRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(
                holder: MainPageHorizontalRecyclerAdapter.CellViewHolder?, view: View?,
                position: Int, data: ServiceDatasItem?, rowName: String?, imageUrl: String?,
                rowOrder: Int,
                serviceIdList: ArrayList<Int>?) {
                // Any null among the item, its serviceId, imageUrl, rowName or serviceIdList
                // throws here; a null serviceName becomes an empty string.
                startServiceDetails(data!!.serviceId!!, data.serviceName.orEmpty(), imageUrl!!,
                    rowName!!,
                    serviceIdList!!, rowOrder, position, activity, sentinelHelper,
                    sourceFeatureEnumValue)
            }
        })
    }

    fun setOnItemClickListener(mItemClickListener: MainPageHorizontalRecyclerAdapter.OnItemClickListener?) {
        itemClickListener = mItemClickListener
    }

    fun startServiceDetails(
        serviceId: Int,
        serviceName: String,
        imageUrl: String,
        rowName: String,
        serviceIds: ArrayList<Int>,
        rowOrder: Int, position: Int, context: AppCompatActivity,
        sentinelHelper: SentinelHelper,
        sourceFeatureEnumValue: String
    ) {

        Intent(context, ServiceDetailsActivity::class.java).apply {
            putExtra("SERVICE_ID", serviceId)
            putExtra("SERVICE_NAME", serviceName)
            putExtra("IMAGE_URL", imageUrl)
        }.also { intent ->
            Constants.SOURCE_FEATURE = sourceFeatureEnumValue
            context.startActivityWithAnim(intent, context)
        }

        //Sends click data to Sentinel
        sentinelHelper.trackButtonTap(context, serviceName,
                                      serviceId.toLong(),
                                      null,
                                      rowName,
                                      serviceIds,
                                      rowOrder,
                                      position)
    }

    fun getItem(position: Int): ServiceRowItem? {
        if (serviceRows != null) {
            if (serviceRows!!.isNotEmpty()) {
                // Returns null when the list is null or empty, or when the position is at or past
                // the end.
                if (position < serviceRows!!.size) return serviceRows!![position]
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        // Because the literal "homerunLive" contains "homerun", the count is the number of rows,
        // plus one when a pro team is present; a null row list gives 0. Example: 5 rows and a pro
        // team give 6 items.
        var size = 0
        if (serviceRows == null) {
            size = 0
        } else if (hasProTeam()) {
            size = if ("homerunLive".contains("homerun")) {
                serviceRows!!.size
            } else {
                serviceRows!!.size + 1
            }
            size += 1 // because of pro team
        } else if ("homerunLive".contains("homerun")) {
            size = serviceRows!!.size
        } else {
            size = serviceRows!!.size + 1
        }
        return size
    }

    override fun getItemViewType(position: Int): Int {
        // With a pro team, position 0 is the pro team cell and positions 1 up to the row count are
        // row cells.
        if (hasProTeam() && position == serviceRows!!.size + 1) {
            return guaranteeViewType
        }
        return if (hasProTeam() && position == 0) {
            proTeamViewType
        } else if (hasProTeam() || position != serviceRows!!.size
            || "homerunLive".contains("homerun")
        ) {
            verticalViewType
        } else {
            guaranteeViewType
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is VerticalCellViewHolder) {
            val holder = viewHolder
            // Uses bindingAdapterPosition instead of the parameter. With a pro team it is lowered
            // by one, so adapter position 3 maps to row index 2.
            var position = holder.bindingAdapterPosition
            if (hasProTeam()) {
                position--
            }
            val item = getItem(position)
            // Overwrites the shared row object's rowOrder with its row index before the holder
            // receives it.
            item!!.rowOrder = position
            holder.setRow(item)
            holder.setOnItemClickListener(itemClickListener)
        } else if (viewHolder is ProTeamViewHolder) {
            val proteamHolder: ProTeamViewHolder = viewHolder
            proteamHolder.setItems(proTeam)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if (viewType == guaranteeViewType) {
            val v1 = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.guarantee_layout, viewGroup, false)
            viewHolder = GuaranteeViewHolder(v1)
        } else if (viewType == proTeamViewType) {
            // The pro team cell and the row cells share the detail_list_item_vertical layout; only
            // the holder class differs.
            val v2 = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.detail_list_item_vertical, viewGroup, false)
            viewHolder = ProTeamViewHolder(v2)
        } else {
            val v2 = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.detail_list_item_vertical, viewGroup, false)
            viewHolder = VerticalCellViewHolder(v2)
        }
        return viewHolder
    }

    fun hasProTeam(): Boolean {
        // True only for a non-null, non-empty list; it decides both the item count and the
        // one-position offset.
        return proTeam != null && !proTeam?.isEmpty()!!
    }

    fun setData(serviceRows: List<ServiceRowItem>?, proTeam: List<ProTeamResponse>?) {
        // Replaces both lists at once and refreshes; a null row list empties the adapter.
        this.serviceRows = serviceRows
        this.proTeam = proTeam
        notifyDataSetChanged()
    }

    fun setProTeam(proTeam: List<ProTeamResponse>?) {
        // Changing only the pro team still shifts every row's position by one, which is why a full
        // refresh is needed.
        this.proTeam = proTeam
        notifyDataSetChanged()
    }
}
