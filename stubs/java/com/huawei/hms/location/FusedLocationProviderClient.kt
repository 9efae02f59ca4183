// Stand-in for Huawei HMS Location (not served here): the fused location client, answered from
// Android's LocationManager (any provider; under Robolectric set through ShadowLocationManager).
package com.huawei.hms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.huawei.hmf.tasks.Task

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(context: Context) {

    private val locationManager =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Android listeners registered for each callback, so removeLocationUpdates can unregister them. */
    private val registrations = mutableMapOf<LocationCallback, LocationListener>()

    /** The newest last known location over all providers, or null when none has one. */
    val lastLocation: Task<Location?>
        get() = try {
            Task.forResult(newestLastKnown())
        } catch (e: SecurityException) {
            Task.forException(e)
        }

    private fun newestLastKnown(): Location? =
        locationManager.allProviders
            .mapNotNull { provider ->
                try {
                    locationManager.getLastKnownLocation(provider)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            .maxByOrNull { it.time }

    /**
     * Delivers the last known location at once (when there is one) and every later fix of the
     * enabled providers to the callback, on the given looper or the main looper.
     */
    fun requestLocationUpdates(
        request: LocationRequest,
        callback: LocationCallback,
        looper: Looper?
    ): Task<Void?> {
        val target = looper ?: Looper.getMainLooper()
        removeLocationUpdates(callback)
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                if (registrations[callback] === this) callback.onLocationResult(LocationResult(listOf(location)))
            }

            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }
        return try {
            registrations[callback] = listener
            for (provider in locationManager.allProviders) {
                try {
                    locationManager.requestLocationUpdates(
                        provider, request.fastestInterval, 0f, listener, target
                    )
                } catch (e: IllegalArgumentException) {
                    // provider not available on this device
                }
            }
            newestLastKnown()?.let { last -> Handler(target).post { listener.onLocationChanged(last) } }
            Task.forResult(null)
        } catch (e: SecurityException) {
            registrations.remove(callback)
            Task.forException(e)
        }
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        registrations.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Task.forResult(null)
    }
}
