/*
 * Shows one row of services as horizontal cells, each with a name and an image fetched from a CDN
 * URL sized to the screen. The constructor or setRow copies the row's service list, title, order
 * and service ids. Binding reads those copies, and a click passes them to the registered
 * OnItemClickListener, along with the cell's position and image URL. Cell width and height live in
 * the companion object, so all instances share them, and the last adapter constructed sets the
 * size used by holders created after it.
 */
package com.pelravel.armutha.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.loadImage
import com.pelravel.data.service.models.ServiceDatasItem
import com.pelravel.data.service.models.ServiceRowItem
import timber.log.Timber

class MainPageHorizontalRecyclerAdapter(mContext: Context, row: ServiceRowItem?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until a row is supplied; while it is null, getItemCount reports 0 and getItem returns
     * null.
     */
    private var serviceDatas: ArrayList<ServiceDatasItem>? = null
    private var rowTitle: String? = null
    private var rowOrder = 0
    private var itemClickListener: OnItemClickListener? = null
    private val context: Context
    /**
     * Parallel to serviceDatas: holds the serviceId of each item in the same order and is handed
     * whole to the click listener.
     */
    private var serviceIds: ArrayList<Int>? = null
    /**
     * Size segment placed between the CDN base path and the image name, built once from the cell
     * size at construction.
     */
    private val imageSizeParams: String

    init {
        // A null row leaves the adapter empty. For a non-null row, a null serviceDatas, a null
        // rowOrder or any item's null serviceId throws through !!.
        if (row != null) {
            this.serviceDatas = ArrayList(row.serviceDatas!!)
            this.rowTitle = row.title
            this.rowOrder = row.rowOrder!!
            this.serviceIds = ArrayList()
            for (dataItem in serviceDatas!!) {
                serviceIds!!.add(dataItem.serviceId!!)
            }
        }
        this.context = mContext
        val displayMetrics = mContext.resources.displayMetrics
        // Example: a display 1080 pixels wide gives 1080 / 2.32 = 465.5, truncated to 465, and a
        // height of 465 / 1.5 = 310, so imageSizeParams becomes "tr:h-310,w-465/". These values
        // overwrite the shared companion fields.
        cellWidth = (displayMetrics.widthPixels / 2.32).toInt()
        cellHeight = (cellWidth / 1.5).toInt()
        imageSizeParams = String.format("tr:h-%d,w-%d/", cellHeight, cellWidth)
    }

    fun getItem(position: Int): ServiceDatasItem? {
        if (serviceDatas != null) {
            // Returns null only when the list is null or empty; otherwise the position indexes the
            // list directly and must be in range.
            if (serviceDatas!!.size > 0) return serviceDatas!![position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return if (serviceDatas == null) 0 else serviceDatas!!.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = serviceDatas!![position]
        when (viewHolder.itemViewType) {
            else -> {
                val holder: CellViewHolder = viewHolder as CellViewHolder
                // The short name is shown unless it is null or empty, in which case the full name
                // is shown.
                holder.serviceNameTv.text = if (TextUtils.isEmpty(data.serviceNameShort)) data.serviceName else data.serviceNameShort
                // Example: an imageName of "a.jpg" with the sizes above yields the base path, then
                // "tr:h-310,w-465/", then "a.jpg".
                val imageUrl = String.format("%s%s%s", "https://cdn.pelravel.com/images/services/", imageSizeParams, data.imageName)
                Timber.d("IMAGE SOURCE: $imageUrl")
                // Kept on the holder so that onClick passes the same URL to the listener.
                holder.imageUrl = imageUrl
                holder.serviceImageIv.loadImage(imageUrl, R.drawable.light_gray_color_shape, false)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            else -> {
                val v1 = LayoutInflater.from(viewGroup.context).inflate(R.layout.service_row_item, viewGroup, false)
                viewHolder = CellViewHolder(v1)
            }
        }
        return viewHolder!!
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.itemClickListener = mItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(
                holder: CellViewHolder?, view: View?,
                position: Int, data: ServiceDatasItem?, rowName: String?, imageUrl: String?,
                rowOrder: Int, serviceIdList: java.util.ArrayList<Int>?)
    }

    fun setRow(row: ServiceRowItem) {
        // Copies the row the same way as the init block, then refreshes fully; the cell size is
        // not recomputed here.
        this.serviceDatas = ArrayList(row.serviceDatas!!)
        this.rowTitle = row.title
        this.rowOrder = row.rowOrder!!
        this.serviceIds = ArrayList()
        for (dataItem in serviceDatas!!) {
            serviceIds!!.add(dataItem.serviceId!!)
        }
        notifyDataSetChanged()
    }

    /**
     * Declared inner so it can read the adapter's context, listener, row fields and the shared
     * cell size.
     */
    inner class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var serviceNameTv: TextView
        var serviceImageIv: ImageView
        var imageUrl: String? = null

        init {
            serviceNameTv = itemView.findViewById(R.id.service_name)
            serviceImageIv = itemView.findViewById(R.id.serviceImage)
            serviceNameTv.typeface = ArmutUtils.loadFont(
                context.assets,
                context.getString(R.string.font_pera_bold)
            )
            itemView.setOnClickListener(this)
            // The cast requires the image view's parent in service_row_item to be a LinearLayout,
            // and it throws ClassCastException otherwise. Forcing the width and height makes every
            // image match the computed cell size.
            val layoutParams: LinearLayout.LayoutParams = serviceImageIv.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = cellHeight
            layoutParams.width = cellWidth
            serviceImageIv.layoutParams = layoutParams
        }

        override fun onClick(view: View) {
            // The listener is read at click time, so a listener set after binding still receives
            // clicks; with none set, the click is ignored.
            if (itemClickListener != null) {
                // layoutPosition is the position as last laid out, and getItem then indexes
                // serviceDatas with it.
                itemClickListener!!.onItemClick(this, view, layoutPosition, getItem(layoutPosition), rowTitle, imageUrl, rowOrder,
                        serviceIds)
            }
        }
    }

    companion object {
        /**
         * Shared by all instances: each constructor overwrites them, and holders copy them into
         * their layout params when created.
         */
        private var cellWidth = 0
        private var cellHeight = 0
    }
}
