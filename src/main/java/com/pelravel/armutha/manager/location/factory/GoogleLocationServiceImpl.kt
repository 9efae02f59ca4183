/*
 * Wraps Google's fused location and settings clients behind LocationService. getLastKnownLocation
 * asks once for the cached location. subscribeLocationUpdates stores the listener and starts
 * updates, and the shared callback cancels them after the first result, so each subscription
 * yields one location. turnGpsOn checks the location settings and, when they can be fixed, shows
 * the system dialog. The dialog's result returns to the activity under REQUEST_CHECK_SETTINGS.
 */
package com.pelravel.armutha.manager.location.factory

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.location.Location
import android.util.Log

import com.pelravel.armutha.manager.location.LocationListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient

import timber.log.Timber

/**
 * Permission checks are suppressed, so location permission must already be granted before
 * getLastKnownLocation or subscribeLocationUpdates is called.
 */
@SuppressLint("MissingPermission")
class GoogleLocationServiceImpl(val activity: Activity) :
    LocationService {

    private val locationCallback: LocationCallback
    private val settingsClient: SettingsClient
    private val locationClient: FusedLocationProviderClient
    private val locationRequest: LocationRequest
    /**
     * Assigned on each turnGpsOn call before it is used.
     */
    private lateinit var settingsRequest: LocationSettingsRequest
    /**
     * Set by subscribeLocationUpdates and read by the callback. A new subscription replaces the
     * previous listener.
     */
    private var listener: LocationListener? = null

    init {
        this.locationClient = LocationServices.getFusedLocationProviderClient(activity)
        this.settingsClient = LocationServices.getSettingsClient(activity)
        this.locationRequest = createLocationRequest()

        this.locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                listener?.onLocationUpdate(locationResult.lastLocation)
                // Removing updates after the first result makes every subscription one-shot.
                unsubscribeLocationUpdates()
            }
        }
    }

    /**
     * Used only for the settings check in turnGpsOn; location updates build their own request.
     */
    private fun createLocationRequest(): LocationRequest {
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 2000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        return locationRequest
    }

    override fun getLastKnownLocation(locationListener: LocationListener?) {
        // The cached location can be null and is passed to the listener as it is. Failures are
        // only logged.
        locationClient.lastLocation
            .addOnSuccessListener { notifyLocation(locationListener, it) }
            .addOnFailureListener { logLocationFailure(it) }
    }

    override fun subscribeLocationUpdates(locationListener: LocationListener?) {
        listener = locationListener

        val request = LocationRequest()
        // An interval of 0 asks for a fix as soon as one is available, since only the first result
        // is used.
        request.interval = 0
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

        // Listeners registered with the activity are dropped when the activity stops. On success,
        // onGpsListener runs.
        settingsClient.checkLocationSettings(settingsRequest)
            .addOnSuccessListener(activity) { onGpsSettingsOk(onGpsListener, it) }
            .addOnFailureListener(activity, ::handleSettingsFailure)
    }

    private fun handleSettingsFailure(ex: Exception) {
        // Any status code other than the two handled below is ignored.
        val statusCode = (ex as ApiException).statusCode
        when (statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    val rae = ex as ResolvableApiException
                    // The user's choice comes back to this activity's onActivityResult with
                    // request code 108.
                    rae.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                } catch (sie: IntentSender.SendIntentException) {
                    Timber.d(sie)
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                Log.e("TAG", "Location settings are inadequate, and cannot be fixed here. Fix in Settings.")
            }
        }

    }

    /**
     * The settings response is not inspected; reaching this point means the current settings
     * already suffice.
     */
    private fun onGpsSettingsOk(onGpsListener: () -> Unit, locationSettingsResponse: LocationSettingsResponse) {
        onGpsListener.invoke()
    }

    companion object Configuration {

        const val REQUEST_CHECK_SETTINGS = 108

        /**
         * These helpers sit in the companion because they use no instance state.
         */
        private fun logLocationFailure(it: Exception) {
            Log.v(
                "tag",
                "getLastKnownLocation process is failed with Google Services " + it.message
            )
        }

        private fun notifyLocation(locationListener: LocationListener?, it: Location?) {
            locationListener?.onLocationUpdate(it)
        }
    }
}
