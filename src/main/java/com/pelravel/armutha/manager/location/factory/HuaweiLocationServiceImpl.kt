/*
 * Puts HMS Location Kit behind LocationService with the same behaviour as
 * GoogleLocationServiceImpl: a one-shot last-known location, a subscription that cancels itself
 * after the first result, and a settings check that may show a resolution dialog. The listener
 * field links subscribeLocationUpdates to the callback. Settings failures are matched by numeric
 * status codes, and the resolution result returns to the activity under REQUEST_CHECK_SETTINGS.
 */
package com.pelravel.armutha.manager.location.factory

import android.app.Activity
import android.content.IntentSender
import android.location.Location
import android.util.Log

import com.pelravel.armutha.manager.location.LocationListener
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.location.SettingsClient

import timber.log.Timber

class HuaweiLocationServiceImpl(val activity: Activity) :
    LocationService {

    private val locationCallback: LocationCallback
    private val settingsClient: SettingsClient
    private val locationClient: FusedLocationProviderClient
    private val locationRequest: LocationRequest
    /**
     * Built inside turnGpsOn, so it is only valid after that call.
     */
    private lateinit var settingsRequest: LocationSettingsRequest
    /**
     * Holds the listener from the latest subscription; the callback reads it.
     */
    private var listener: LocationListener? = null

    init {
        this.locationClient = LocationServices.getFusedLocationProviderClient(activity)
        this.settingsClient = LocationServices.getSettingsClient(activity)
        this.locationRequest = createLocationRequest()

        this.locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                listener?.onLocationUpdate(locationResult.lastLocation)
                // The subscription cancels itself here, so each listener gets at most one location
                // per subscription.
                unsubscribeLocationUpdates()
            }
        }
    }

    /**
     * Serves only the settings check; the 2000 and 1000 ms intervals do not apply to
     * subscribeLocationUpdates.
     */
    private fun createLocationRequest(): LocationRequest {
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 2000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        return locationRequest
    }

    override fun getLastKnownLocation(locationListener: LocationListener?) {
        // A missing cached fix reaches the listener as null. Errors are only logged, and the
        // listener is not called.
        locationClient.lastLocation
            .addOnSuccessListener { notifyLocation(locationListener, it) }
            .addOnFailureListener { logLocationFailure(it) }
    }

    override fun subscribeLocationUpdates(locationListener: LocationListener?) {
        listener = locationListener

        val request = LocationRequest()
        request.interval = 0
        // Both intervals are 0 so the first fix arrives as early as possible.
        request.fastestInterval = 0
        request.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

        locationClient.requestLocationUpdates(
            request,
            locationCallback,
            null
        )
    }

    override fun unsubscribeLocationUpdates() {
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun turnGpsOn(onGpsListener: () -> Unit) {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        this.settingsRequest = builder.build()
        builder.setAlwaysShow(true)

        // Success and failure listeners are scoped to the activity and stop firing once it stops.
        settingsClient.checkLocationSettings(settingsRequest)
            .addOnSuccessListener(activity) { onGpsSettingsOk(onGpsListener, it) }
            .addOnFailureListener(activity, ::handleSettingsFailure)
    }

    private fun handleSettingsFailure(ex: Exception) {
        // Status codes other than the two cases below fall through with no action.
        val statusCode = (ex as ApiException).statusCode
        when (statusCode) {
            // Resolution required
            6 -> {
                try {
                    val rae = ex as ResolvableApiException
                    // The dialog's outcome is delivered to the activity's onActivityResult with
                    // code 108.
                    rae.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                } catch (sie: IntentSender.SendIntentException) {
                    Timber.d(sie)
                }
            }
            // Settings change unavailable
            8502 -> {
                Log.e("TAG", "Location settings are inadequate, and cannot be fixed here. Fix in Settings.")
            }
        }

    }

    /**
     * The response is ignored; any success counts as settings being ready.
     */
    private fun onGpsSettingsOk(onGpsListener: () -> Unit, locationSettingsResponse: LocationSettingsResponse) {
        onGpsListener.invoke()
    }

    companion object Configuration {

        const val REQUEST_CHECK_SETTINGS = 108

        /**
         * Stateless helpers, so they live in the companion object.
         */
        private fun logLocationFailure(it: Exception) {
            Log.v(
                "tag",
                "getLastKnownLocation process is failed with Huawei Services " + it.message
            )
        }

        private fun notifyLocation(locationListener: LocationListener?, it: Location?) {
            locationListener?.onLocationUpdate(it)
        }
    }
}
