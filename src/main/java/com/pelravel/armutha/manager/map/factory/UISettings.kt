/*
 * Declares read and write access to a map's UI controls and gestures. Getters report the current
 * state as plain Booleans. Setters take nullable Booleans, and what null does is left to each
 * implementation.
 */
package com.pelravel.armutha.manager.map.factory

/**
 * The map's controls and gestures, read and switched on or off.
 */
interface UISettings {
    fun isCompassEnabled(): Boolean
    fun isIndoorLevelPickerEnabled(): Boolean
    fun isMapToolbarEnabled(): Boolean
    fun isMyLocationButtonEnabled(): Boolean
    fun isRotateGesturesEnabled(): Boolean
    fun isScrollGesturesEnabled(): Boolean
    fun isTiltGesturesEnabled(): Boolean
    fun isZoomControlsEnabled(): Boolean
    fun isZoomGesturesEnabled(): Boolean

    /**
     * One call for all gestures, next to the per-gesture setters below.
     */
    fun setAllGesturesEnabled(allGestureEnable: Boolean?)
    fun setCompassEnabled(compassEnabled: Boolean?)
    fun setIndoorLevelPickerEnabled(indoorLevelPickerEnabled: Boolean?)
    fun setMapToolbarEnabled(mapToolbarEnabled: Boolean?)
    fun setMyLocationButtonEnabled(myLocationButtonEnabled: Boolean?)
    fun setRotateGesturesEnabled(rotateGesturesEnabled: Boolean?)
    fun setScrollGesturesEnabled(scrollGesturesEnabled: Boolean?)
    fun setTiltGesturesEnabled(tiltGesturesEnabled: Boolean?)
    fun setZoomControlsEnabled(zoomControlsEnabled: Boolean?)
    fun setZoomGesturesEnabled(zoomGesturesEnabled: Boolean?)
}
