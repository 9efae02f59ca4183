/*
 * Receives a location from a LocationService, and that location may be null.
 */
package com.pelravel.armutha.manager.location

import android.location.Location

interface LocationListener {
    fun onLocationUpdate(location: Location?)
}
