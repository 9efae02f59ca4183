/*
 * Declares the map API the app codes against, so the factory can return either backend behind one
 * type. Callers take the view, pass host lifecycle events through and request the map with
 * getMapAsync. They then use camera, marker, listener and setting calls, which in the Huawei
 * implementation require the ready callback to have fired. Coordinates are passed as separate
 * latitude and longitude doubles.
 */
package com.pelravel.armutha.manager.map.factory

import android.os.Bundle
import android.view.View

import com.pelravel.armutha.manager.map.listener.OnMapMarkerClickListener
import com.pelravel.armutha.manager.map.listener.OnMapReadyListener

interface Maps {

    fun setMyLocationEnabled(myLocationEnabled: Boolean?)
    /**
     * Implementations inherit the 13F default, because a Kotlin override cannot declare its own
     * default value.
     */
    fun moveMapToPosition(latitude: Double, longitude: Double, zoomRatio: Float = 13F)
    fun getMapView(): View
    fun moveCamera(latitude: Double, longitude: Double, zoomRatio: Float)
    fun clear()
    fun animateCamera(latitude: Double, longitude: Double, zoomRatio: Float)
    fun setToolbarStatus(status: Boolean)
    fun addMarker(
        title: String?,
        snippet: String?,
        latitude: Double,
        longitude: Double
    )

    fun onCreate(bundle: Bundle?)
    fun onDestroy()
    fun onLowMemory()
    fun onPause()
    fun onResume()
    fun onSaveInstanceState(bundle: Bundle)
    fun onStart()
    fun onStop()
    fun getCameraPosition(): Pair<Double, Double>

    fun setOnInfoWindowClickListener(onMapMarkerClickListener: OnMapMarkerClickListener)
    fun setOnCameraMoveStartedListenerWithGesture(onCameraMoveStartedListener: () -> Unit)
    fun setOnCameraIdleListener(cameraIdleListener: () -> Unit)
    fun getMapAsync(onMapReadyListener: OnMapReadyListener)
}
