/*
 * Callback interface carrying the title and snippet of a tapped map marker.
 */
package com.pelravel.armutha.manager.map.listener

interface OnMapMarkerClickListener {
    fun onMarkerClick(markerTitle : String, markerSnippet : String)
}
