// Stand-in for Huawei HMS Map Kit (not served here): a map without tiles that keeps its camera
// position, markers, UI flags and listeners. Camera moves tell the move-started listener (reason
// REASON_DEVELOPER_ANIMATION) and then, on the main looper, the idle listener.
package com.huawei.hms.maps

import android.os.Handler
import android.os.Looper
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions

class HuaweiMap internal constructor() {

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)
    }

    private val main = Handler(Looper.getMainLooper())
    private val markerList = mutableListOf<Marker>()
    private var infoWindowClickListener: OnInfoWindowClickListener? = null
    private var cameraIdleListener: OnCameraIdleListener? = null
    private var cameraMoveStartedListener: OnCameraMoveStartedListener? = null

    val uiSettings: UiSettings = UiSettings()

    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    var isMyLocationEnabled: Boolean = false

    /** The markers currently on the map. */
    val markers: List<Marker> get() = markerList.toList()

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options.position ?: LatLng(0.0, 0.0), options.title, options.snippet)
        markerList += marker
        return marker
    }

    fun clear() {
        markerList.clear()
    }

    fun moveCamera(update: CameraUpdate) = changeCamera(update)

    fun animateCamera(update: CameraUpdate) = changeCamera(update)

    private fun changeCamera(update: CameraUpdate) {
        cameraMoveStartedListener?.onCameraMoveStarted(OnCameraMoveStartedListenerReasons.REASON_DEVELOPER_ANIMATION)
        cameraPosition = update.apply(cameraPosition)
        main.post { cameraIdleListener?.onCameraIdle() }
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        infoWindowClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        cameraMoveStartedListener = listener
    }

    /** What a tap on the marker's info window does: tells the info window click listener. */
    fun performInfoWindowClick(marker: Marker) {
        infoWindowClickListener?.onInfoWindowClick(marker)
    }

    object OnCameraMoveStartedListenerReasons {
        const val REASON_GESTURE = 1
        const val REASON_API_ANIMATION = 2
        const val REASON_DEVELOPER_ANIMATION = 3
    }
}
