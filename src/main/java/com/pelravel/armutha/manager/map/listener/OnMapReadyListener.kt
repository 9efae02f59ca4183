/*
 * Callback interface with no arguments, for the map becoming ready to use.
 */
package com.pelravel.armutha.manager.map.listener

interface OnMapReadyListener {
    fun onMapReady()
}
