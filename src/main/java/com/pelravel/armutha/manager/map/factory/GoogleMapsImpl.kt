/*
 * Implements the Maps and UISettings interfaces with a Google Maps MapView. The MapView exists
 * from construction, so it can be placed in a layout and receive lifecycle calls immediately. The
 * GoogleMap itself arrives only through getMapAsync followed by onMapReady, which stores it and
 * notifies the registered OnMapReadyListener. Marker, camera, listener and UI-setting methods all
 * go through that stored map, so they may run only after onMapReady. The lifecycle methods forward
 * directly to the MapView.
 */
package com.pelravel.armutha.manager.map.factory

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.pelravel.armutha.manager.map.listener.OnMapMarkerClickListener
import com.pelravel.armutha.manager.map.listener.OnMapReadyListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMapsImpl(context: Context) : Maps, UISettings, OnMapReadyCallback {

    /**
     * Created eagerly, unlike the map field, so getMapView and the lifecycle forwards work before
     * the map is ready.
     */
    private val mapView: MapView = MapView(context)

    /**
     * Set only in onMapReady; any method reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var map: GoogleMap
    private lateinit var onMapReadyListener: OnMapReadyListener

    override fun addMarker(title: String?, snippet: String?, latitude: Double, longitude: Double) {
        val markerOptions = MarkerOptions().position(LatLng(latitude, longitude))

        // A null or empty title or snippet is left unset rather than stored as an empty string.
        if (!title.isNullOrEmpty()) {
            markerOptions.title(title)
        }

        if (!snippet.isNullOrEmpty()) {
            markerOptions.snippet(snippet)
        }

        map.addMarker(markerOptions)
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoomRatio: Float) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoomRatio))
    }

    override fun clear() {
        map.clear()
    }

    /**
     * Reads the camera target and returns it as (latitude, longitude). For example, a camera
     * centred on 48.85, 2.35 yields Pair(48.85, 2.35).
     */
    override fun getCameraPosition(): Pair<Double, Double> {
        val latitude: Double = map.cameraPosition.target.latitude
        val longitude: Double = map.cameraPosition.target.longitude
        return Pair(latitude, longitude)
    }

    override fun getMapAsync(onMapReadyListener: OnMapReadyListener) {
        // The listener must be stored before the request, because onMapReady calls it as soon as
        // the library delivers the map.
        this.onMapReadyListener = onMapReadyListener
        mapView.getMapAsync(this)
    }

    override fun getMapView(): View {
        return mapView
    }

    override fun isCompassEnabled(): Boolean {
        return map.uiSettings.isCompassEnabled
    }

    override fun isIndoorLevelPickerEnabled(): Boolean {
        return map.uiSettings.isIndoorLevelPickerEnabled
    }

    override fun isMapToolbarEnabled(): Boolean {
        return map.uiSettings.isMapToolbarEnabled
    }

    override fun isMyLocationButtonEnabled(): Boolean {
        return map.uiSettings.isMyLocationButtonEnabled
    }

    override fun isRotateGesturesEnabled(): Boolean {
        return map.uiSettings.isRotateGesturesEnabled
    }

    override fun isScrollGesturesEnabled(): Boolean {
        return map.uiSettings.isScrollGesturesEnabled
    }

    override fun isTiltGesturesEnabled(): Boolean {
        return map.uiSettings.isTiltGesturesEnabled
    }

    override fun isZoomControlsEnabled(): Boolean {
        return map.uiSettings.isZoomControlsEnabled
    }

    override fun isZoomGesturesEnabled(): Boolean {
        return map.uiSettings.isZoomGesturesEnabled
    }

    override fun moveCamera(latitude: Double, longitude: Double, zoomRatio: Float) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoomRatio))
    }

    /**
     * Order matters here: clear removes every existing marker, the camera jumps without animation,
     * and then one marker without a title or snippet is added. The map ends up showing exactly
     * that single marker at the new position.
     */
    override fun moveMapToPosition(latitude: Double, longitude: Double, zoomRatio: Float) {
        clear()
        moveCamera(latitude = latitude, longitude = longitude, zoomRatio = zoomRatio)
        addMarker(null, null, latitude = latitude, longitude = longitude)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    /**
     * Storing the map before notifying lets the listener call any map method from inside its
     * callback.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        onMapReadyListener.onMapReady()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
    }

    /**
     * Like most nullable-Boolean setters here, the !! makes a null argument throw a
     * NullPointerException; setZoomGesturesEnabled is the exception and treats null as true.
     */
    override fun setAllGesturesEnabled(allGestureEnable: Boolean?) {
        map.uiSettings.setAllGesturesEnabled(allGestureEnable!!)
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

    override fun setMyLocationButtonEnabled(myLocationButtonEnabled: Boolean?) {
        map.uiSettings.setMyLocationButtonEnabled(myLocationButtonEnabled!!)
    }

    /**
     * The annotation only silences the lint permission check. The caller must already hold
     * location permission before enabling the my-location layer.
     */
    @SuppressLint("MissingPermission")
    override fun setMyLocationEnabled(myLocationEnabled: Boolean?) {
        map.setMyLocationEnabled(myLocationEnabled!!)
    }

    override fun setOnCameraIdleListener(cameraIdleListener: () -> Unit) {
        // Wraps the Kotlin lambda in the library's listener, replacing any idle listener set
        // earlier.
        map.setOnCameraIdleListener {
            cameraIdleListener.invoke()
        }
    }

    override fun setOnCameraMoveStartedListenerWithGesture(onCameraMoveStartedListener: () -> Unit) {
        map.setOnCameraMoveStartedListener {
            // Only camera moves started by a user gesture reach the callback. Moves the app
            // starts, such as through moveCamera or animateCamera, are filtered out.
            if (it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                onCameraMoveStartedListener.invoke()
            }
        }
    }

    override fun setOnInfoWindowClickListener(onMapMarkerClickListener: OnMapMarkerClickListener) {
        // Title and snippet are both asserted non-null, so this expects every clickable marker to
        // have been given both values.
        map.setOnInfoWindowClickListener { marker ->
            onMapMarkerClickListener.onMarkerClick(marker.title!!, marker.snippet!!)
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

    /**
     * Same effect as setMapToolbarEnabled, but it takes a non-null value, so no null check is
     * involved.
     */
    override fun setToolbarStatus(status: Boolean) {
        map.uiSettings.setMapToolbarEnabled(status)
    }

    override fun setZoomControlsEnabled(zoomControlsEnabled: Boolean?) {
        map.uiSettings.setZoomControlsEnabled(zoomControlsEnabled!!)
    }

    override fun setZoomGesturesEnabled(zoomGesturesEnabled: Boolean?) {
        // A null argument enables zoom gestures instead of throwing.
        map.uiSettings.setZoomGesturesEnabled(zoomGesturesEnabled ?: true)
    }
}
