/*
 * Location operations that both implementations provide. A null listener means the result is
 * dropped.
 */
package com.pelravel.armutha.manager.location.factory

import com.pelravel.armutha.manager.location.LocationListener

interface LocationService {
    fun getLastKnownLocation(locationListener: LocationListener?)
    fun subscribeLocationUpdates(locationListener: LocationListener?)
    fun unsubscribeLocationUpdates()
    fun turnGpsOn(onGpsListener: () -> Unit)
}
