/*
 * Adapts the Huawei map SDK to the app's Maps interface. It owns a MapView, passes host lifecycle
 * callbacks on to it, and sends marker, camera, listener and UI-setting calls to the HuaweiMap it
 * receives. The map arrives asynchronously: getMapAsync stores the caller's listener and registers
 * this object as the SDK callback, and onMapReady stores the map and then notifies that listener.
 * Every method that touches map depends on that sequence having finished first.
 */
package com.pelravel.armutha.manager.map.factory

import android.content.Context
import android.os.Bundle
import android.view.View

import com.pelravel.armutha.manager.map.listener.OnMapMarkerClickListener
import com.pelravel.armutha.manager.map.listener.OnMapReadyListener
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MarkerOptions

class HuaweiMapsImpl(context: Context) : Maps, UISettings, OnMapReadyCallback {

    /**
     * Created eagerly from the context, so getMapView can hand the view to a layout before the map
     * is ready.
     */
    private val mapView: MapView = MapView(context)
    /**
     * Assigned only in onMapReady; any read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var map: HuaweiMap
    /**
     * Set by getMapAsync and read in onMapReady, so getMapAsync has to run before the SDK delivers
     * the map.
     */
    private lateinit var onMapReadyListener: OnMapReadyListener

    override fun addMarker(
        title: String?,
        snippet: String?,
        latitude: Double,
        longitude: Double
    ) {

        val markerPosition = LatLng(latitude, longitude)
        val markerBuilder = MarkerOptions().position(markerPosition)

        // A null or empty title or snippet is left unset, which is why the marker placed by
        // moveMapToPosition carries neither.
        if (!title.isNullOrEmpty())
            markerBuilder.title(title)

        if (!snippet.isNullOrEmpty())
            markerBuilder.snippet(snippet)

        map.addMarker(markerBuilder)
    }


    override fun moveMapToPosition(latitude: Double, longitude: Double, zoomRatio: Float) {
        // Clearing first removes all earlier markers, so one marker remains. For example,
        // moveMapToPosition(1.0, 2.0) uses the interface default zoom 13F, jumps there without
        // animation and drops a bare marker at (1.0, 2.0).
        this.clear()
        this.moveCamera(latitude, longitude, zoomRatio)
        this.addMarker(null, null, latitude, longitude)
    }

    override fun getMapAsync(onMapReadyListener: OnMapReadyListener) {
        this.onMapReadyListener = onMapReadyListener
        // The SDK later calls onMapReady on this object.
        mapView.getMapAsync(this)
    }

    override fun getMapView(): View = mapView
    override fun isCompassEnabled(): Boolean = map.uiSettings.isCompassEnabled
    override fun isIndoorLevelPickerEnabled(): Boolean =
        map.uiSettings.isIndoorLevelPickerEnabled

    override fun isMapToolbarEnabled(): Boolean = map.uiSettings.isMapToolbarEnabled
    override fun isMyLocationButtonEnabled(): Boolean =
        map.uiSettings.isMyLocationButtonEnabled

    override fun isRotateGesturesEnabled(): Boolean = map.uiSettings.isRotateGesturesEnabled
    override fun isScrollGesturesEnabled(): Boolean = map.uiSettings.isScrollGesturesEnabled
    override fun isTiltGesturesEnabled(): Boolean = map.uiSettings.isTiltGesturesEnabled
    override fun isZoomControlsEnabled(): Boolean = map.uiSettings.isZoomControlsEnabled
    override fun isZoomGesturesEnabled(): Boolean = map.uiSettings.isZoomGesturesEnabled
    /**
     * Gives the camera target as (latitude, longitude) and leaves out zoom, tilt and bearing.
     */
    override fun getCameraPosition(): Pair<Double, Double> =
        Pair(map.cameraPosition.target.latitude, map.cameraPosition.target.longitude)

    override fun setToolbarStatus(status: Boolean) {
        map.uiSettings.isMapToolbarEnabled = status
    }

    /**
     * This method and the lifecycle methods below it pass each host callback on to mapView
     * unchanged.
     */
    override fun onCreate(bundle: Bundle?) {
        mapView.onCreate(bundle)
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        mapView.onSaveInstanceState(bundle)
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun setAllGesturesEnabled(allGestureEnable: Boolean?) {
        // A null argument throws NullPointerException. The other nullable setters behave the same
        // way, except setZoomGesturesEnabled.
        map.uiSettings.setAllGesturesEnabled(allGestureEnable!!)
    }

    override fun setOnInfoWindowClickListener(onMapMarkerClickListener: OnMapMarkerClickListener) {
        // The listener receives only the marker's title and snippet, not its position.
        map.setOnInfoWindowClickListener { marker ->
            onMapMarkerClickListener.onMarkerClick(marker.title, marker.snippet)
        }
    }

    override fun setOnCameraIdleListener(cameraIdleListener: () -> Unit) {

        map.setOnCameraIdleListener {
            cameraIdleListener()
        }
    }

    override fun setCompassEnabled(compassEnabled: Boolean?) {
        map.uiSettings.setCompassEnabled(compassEnabled!!)
    }

    override fun setIndoorLevelPickerEnabled(indoorLevelPickerEnabled: Boolean?) {
        map.uiSettings.setIndoorLevelPickerEnabled(indoorLevelPickerEnabled!!)
    }

    override fun setMapToolbarEnabled(mapToolbarEnabled: Boolean?) {
        map.uiSettings.setMapToolbarEnabled(mapToolbarEnabled!!)
    }

    override fun setOnCameraMoveStartedListenerWithGesture(onCameraMoveStartedListener: () -> Unit) {
        // Any reason value other than 1 is ignored.
        map.setOnCameraMoveStartedListener { reason ->
            // 1: the camera move was started by a user gesture
            if (reason == 1)
                onCameraMoveStartedListener()
        }
    }

    override fun setMyLocationButtonEnabled(myLocationButtonEnabled: Boolean?) {
        map.uiSettings.setMyLocationButtonEnabled(myLocationButtonEnabled!!)
    }

    override fun moveCamera(latitude: Double, longitude: Double, zoomRatio: Float) {
        val location = LatLng(latitude, longitude)
        // Centres on the point at the given zoom in one jump. animateCamera builds the same update
        // but animates the move.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, zoomRatio)
        map.moveCamera(cameraUpdate)
    }

    override fun clear() {
        map.clear()
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoomRatio: Float) {
        val location = LatLng(latitude, longitude)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, zoomRatio)
        map.animateCamera(cameraUpdate)
    }

    override fun onMapReady(huaweiMap: HuaweiMap) {
        huaweiMap.let {
            // The map is stored before the listener is notified, so calls the listener makes can
            // already use it.
            this.map = huaweiMap
            onMapReadyListener.onMapReady()
        }
    }

    override fun setRotateGesturesEnabled(rotateGesturesEnabled: Boolean?) {
        map.uiSettings.setRotateGesturesEnabled(rotateGesturesEnabled!!)
    }

    override fun setScrollGesturesEnabled(scrollGesturesEnabled: Boolean?) {
        map.uiSettings.setScrollGesturesEnabled(scrollGesturesEnabled!!)
    }

    override fun setTiltGesturesEnabled(tiltGesturesEnabled: Boolean?) {
        map.uiSettings.setTiltGesturesEnabled(tiltGesturesEnabled!!)
    }

    override fun setMyLocationEnabled(myLocationEnabled: Boolean?) {
        // This setting is on the map itself, not on uiSettings, and a null argument still throws.
        map.isMyLocationEnabled = myLocationEnabled!!
    }

    override fun setZoomControlsEnabled(zoomControlsEnabled: Boolean?) {
        map.uiSettings.setZoomControlsEnabled(zoomControlsEnabled!!)
    }

    override fun setZoomGesturesEnabled(zoomGesturesEnabled: Boolean?) {
        // Unlike the other setters, a null argument here enables zoom gestures instead of
        // throwing.
        map.uiSettings.setZoomGesturesEnabled(zoomGesturesEnabled ?: true)
    }
}
