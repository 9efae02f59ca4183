/*
 * Lets the user pick a spot by panning a map, then returns the map's centre coordinates to the
 * calling activity. On creation it observes reverse-geocoding results, sets up the map view and
 * checks for an enabled location provider, asking to turn GPS on when there is none. Once
 * permission is held, it moves the camera to the last known location, or subscribes to updates
 * when none exists. Each time the camera stops, the centre is stored in cameraPosition and, after
 * a one-second delay that a gesture-started move cancels, sent to the view model for an address.
 * The share button finishes with RESULT_OK and latitude and longitude extras.
 */
package com.pelravel.armutha.ui.quote

import com.pelravel.armutha.BaseActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityShareLocationBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.PermissionHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.manager.location.LocationListener
import com.pelravel.armutha.manager.location.factory.LocationService
import com.pelravel.armutha.manager.map.factory.Maps
import com.pelravel.armutha.ui.quote.vm.ShareLocationViewModel
import com.pelravel.data.service.models.GeoCodingItem
import com.pelravel.data.service.models.base.BaseResponse

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class ShareLocationActivity : Hilt_ShareLocationActivity() {

    @Inject
    lateinit var locationService: LocationService
    private var userLastLocation: Location? = null
    private var maps: Maps? = null
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityShareLocationBinding.inflate(layoutInflater)
    }
    private val viewModel: ShareLocationViewModel by viewModels()
    /**
     * Latest camera centre as (latitude, longitude). The share check and the address lookup both
     * skip a zero coordinate, so sharing does nothing until the camera first goes idle somewhere
     * nonzero.
     */
    private var cameraPosition: Pair<Double, Double> = Pair(0.0, 0.0)
    /**
     * Holds the pending delayed address lookup so that a new drag gesture can remove it.
     */
    private val handler = Handler()

    private val locationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    /**
     * Reached only when no last known location exists. Each non-null update recentres the camera,
     * and null updates are ignored.
     */
    private fun startLocationUpdates() {
        locationService.subscribeLocationUpdates(object : LocationListener {
            override fun onLocationUpdate(location: Location?) {
                location?.let {
                    moveCameraTo(it)
                }
            }
        })
    }

    private fun moveCameraTo(location: Location) {
        maps?.animateCamera(location.latitude, location.longitude, 15f)
    }

    fun buttonClickListener(view: View?) {
        when (view?.id) {
            R.id.btnShareLocation -> {
                // For example, a centre of (52.5, 13.4) puts 52.5 in LOCATION_LATITUDE and 13.4 in
                // LOCATION_LONGITUDE with RESULT_OK and closes the screen.
                if (cameraPosition.first != 0.0 && cameraPosition.second != 0.0) {
                    Intent().apply {
                        putExtra("LOCATION_LATITUDE", cameraPosition.first)
                        putExtra("LOCATION_LONGITUDE", cameraPosition.second)
                        setResult(Activity.RESULT_OK, this)
                    }.also {
                        finish()
                    }
                }
            }

            R.id.ivCurrentLocation -> {
                // Only the location from getLastKnownLocation is stored here; locations from the
                // update subscription are not, so in that case this button does nothing.
                userLastLocation?.let { maps?.animateCamera(it.latitude, it.longitude, 15f) }
            }
        }
    }

    override fun getLayout(): View {
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 108, RESULT_OK retries the location lookup and a cancel closes the screen,
        // while any other result code is ignored.
        if (requestCode == 108) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    requestLastLocation()
                }
                Activity.RESULT_CANCELED -> {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        //init map
        binding.locationMapView.apply {
            // Lifecycle calls are forwarded to the map view by hand: it is created and resumed
            // once here and destroyed in onDestroy.
            onCreate(null)
            onResume()
            getMapAsync {
                maps = it
                it.setOnCameraIdleListener {
                    val cameraPositionMap = maps?.getCameraPosition()!!
                    cameraPosition = Pair(cameraPositionMap.first, cameraPositionMap.second)
                    // Debounces geocoding: if the user starts dragging again within a second, the
                    // listener below clears the handler and the stale lookup never runs.
                    handler.postDelayed({
                        if (cameraPositionMap.first != 0.0 && cameraPositionMap.second != 0.0) {
                            viewModel.getAddress(cameraPosition.first, cameraPosition.second)
                        }
                    }, 1000)
                }
                it.setOnCameraMoveStartedListenerWithGesture { handler.removeCallbacksAndMessages(null) }
                it.setToolbarStatus(false)
            }
        }

        // May run before getMapAsync delivers the map; until then maps is null and moveCameraTo
        // has no effect.
        ensureLocationEnabled()
        //init toolbar
        ToolbarHelper.initToolbar(
            this,
            binding.toolbarLayout.toolbar,
            R.drawable.vc_back,
            true,
            getString(R.string.share_location)
        )
        //init button
        binding.btnShareLocation.text = getString(R.string.share_location)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.locationMapView.onDestroy()
    }

    /**
     * Returns true for every item, so all menu selections are consumed, and the home arrow acts as
     * back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home, R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The same 55 is passed to getLocationPermission in requestLastLocation. A grant
            // retries the lookup and a denial closes the screen.
            55 -> {
                if (PermissionHelper.checkPermissionGranted(grantResults)) {
                    requestLastLocation()
                } else {
                    finish()
                }
            }
        }
    }

    //Uses an enabled non-passive provider, otherwise asks to turn GPS on
    private fun ensureLocationEnabled() {
        // Any enabled provider other than passive counts; for example, the network provider alone
        // is enough to skip the GPS prompt.
        val isGpsEnabled = locationManager.getProviders(true).firstOrNull { it != LocationManager.PASSIVE_PROVIDER }
        if (isGpsEnabled != null) {
            requestLastLocation()
        } else {
            locationService.turnGpsOn { requestLastLocation() }
        }
    }

    //Asks for location permission, then moves to the last known location
    private fun requestLastLocation() {

        // A false result skips the lookup here, leaving onRequestPermissionsResult with code 55 to
        // retry or finish.
        if (PermissionHelper.getLocationPermission(this, 55)) {
            locationService.getLastKnownLocation(object : LocationListener {
                override fun onLocationUpdate(location: Location?) {
                    if (location == null) {
                        startLocationUpdates()
                    } else {
                        userLastLocation = location
                        moveCameraTo(location)
                    }
                }
            })
        }
    }
    //OBSERVERS---------------------------------------------

    @SuppressLint("CheckResult")
    private fun observeViewModel() {
        with(viewModel) {
            // Address results fill tvAddress, and view-model errors go to a warning dialog.
            getFormattedAddressLiveData().observe(this@ShareLocationActivity, ::showFormattedAddress)
            errorData.observe(this@ShareLocationActivity, ::showError)
        }
    }

    private fun showFormattedAddress(geoCodingItem: GeoCodingItem?) {
        // A null item leaves the previously shown address in place.
        geoCodingItem?.let {
            binding.tvAddress.text = it.address
        }
    }

    private fun showError(baseResponse: BaseResponse) {
        // Falls back to the default error text when the response has no message, and the dialog's
        // button only dismisses it.
        val errorMessage = baseResponse.message ?: getString(R.string.default_error)
        DialogHelper.showMessage(this@ShareLocationActivity,
            errorMessage,
            { dialog, action -> dismissMessageDialog(dialog, action) },
            null, R.string.warning_okay, R.string.info, false)
    }

    private fun dismissMessageDialog(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
    }
}
