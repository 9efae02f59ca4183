/*
 * Presents a map as one custom view whose backend is picked at construction by MapFactory from the
 * app's distribute type and is then used through the Maps interface. The backend's map view is
 * added to the inflated layout's root. Every public method forwards to that backend. The host must
 * forward its lifecycle calls and call getMapAsync. Map operations should wait until its callback
 * has run.
 */
package com.pelravel.armutha.manager.map

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.pelravel.armutha.R
import com.pelravel.armutha.manager.map.factory.MapFactory
import com.pelravel.armutha.manager.map.factory.Maps
import com.pelravel.armutha.manager.map.listener.OnMapMarkerClickListener
import com.pelravel.armutha.manager.map.listener.OnMapReadyListener
import com.pelravel.armutha.utils.ServiceUtils

class HuaweiGoogleMapView(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet), OnMapReadyListener {

    /**
     * Created once in init and never replaced, so every call in this view reaches the same backend
     * instance.
     */
    private lateinit var map: Maps
    /**
     * Assigned only in getMapAsync; if onMapReady ran without a prior getMapAsync, invoking it
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var onMapAsyncListener: (googleMap: Maps) -> Unit

    init {
        initMapView()
    }

    private fun initMapView() {
        inflate(context, R.layout.huawei_google_map_view, this)

        // The !! means construction fails with a NullPointerException when the factory returns no
        // map for the reported distribute type.
        map = MapFactory.createAndGetMap(context, ServiceUtils.getDistributeType(context))!!
        // Match-parent params make the backend's map view fill the root layout it is added to
        // below.
        map.getMapView().layoutParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val relativeLayoutRoot: RelativeLayout = findViewById(R.id.rlRootHuaweiGoogleMapView)
        relativeLayoutRoot.addView(map.getMapView())
    }

    fun addMarker(title: String? = null, snippet: String? = null, latitude: Double, longitude: Double) {
        map.addMarker(title, snippet, latitude, longitude)
    }

    fun animateCamera(latitude: Double, longitude: Double, zoomRatio: Float) {
        map.animateCamera(latitude, longitude, zoomRatio)
    }

    fun clear() {
        map.clear()
    }

    /**
     * The listener is stored before the request so that onMapReady, called back by the backend,
     * has a callback to invoke with the backend instance.
     */
    fun getMapAsync(onMapAsyncListener: (googleMap: Maps) -> Unit) {
        this.onMapAsyncListener = onMapAsyncListener
        map.getMapAsync(this)
    }

    fun moveCamera(latitude: Double, longitude: Double, zoomRatio: Float) {
        map.moveCamera(latitude, longitude, zoomRatio)
    }

    /**
     * These lifecycle forwards must mirror the host's own lifecycle so the backend's map view can
     * create, pause and release its resources.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        map.onCreate(savedInstanceState)
    }

    fun onDestroy() {
        map.onDestroy()
    }

    fun onLowMemory() {
        map.onLowMemory()
    }

    override fun onMapReady() {
        onMapAsyncListener.invoke(map)
    }

    fun onPause() {
        map.onPause()
    }

    fun onResume() {
        map.onResume()
    }

    /**
     * The map's state goes into outState, while the returned Parcelable is only this view's own
     * state from RelativeLayout.
     */
    fun onSaveInstanceState(outState: Bundle): Parcelable? {
        map.onSaveInstanceState(outState)
        return super.onSaveInstanceState()
    }

    fun onStart() {
        map.onStart()
    }

    fun onStop() {
        map.onStop()
    }

    fun setMyLocationEnabled(myLocationEnabled: Boolean) {
        map.setMyLocationEnabled(myLocationEnabled)
    }

    fun setOnInfoWindowClickListener(onMapMarkerClickListener: OnMapMarkerClickListener) {
        map.setOnInfoWindowClickListener(onMapMarkerClickListener)
    }
}
