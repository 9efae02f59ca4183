/*
 * Checks whether a fixed set of runtime permissions is already granted to a fragment or activity.
 * If every one is granted it returns true at once; otherwise it starts the system permission
 * request with the caller's request code and returns false. In that case the caller must wait for
 * its onRequestPermissionsResult callback with the same request code, then pass the grantResults
 * to checkPermissionGranted. No state is kept between calls.
 */
package com.pelravel.armutha.helper

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionHelper {
    /**
     * The methods live in the companion object, so callers use them as
     * PermissionHelper.requestX(...) with no instance.
     */
    companion object {

        /**
         * Both coarse and fine location must be granted for true. If either is missing, both are
         * requested again. requireContext throws if the fragment is not attached.
         */
        fun requestLocationPermission(fragment: Fragment, requestCode: Int): Boolean {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            } else {
                // The fragment form of the request sends the result to this fragment's
                // onRequestPermissionsResult, not the activity's, under the given request code.
                fragment.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    requestCode
                )
                // False means the answer is still pending, not that the user denied it.
                return false
            }
        }

        /**
         * Checks write-storage and camera for a fragment. The array order here is the order of the
         * entries in grantResults.
         */
        fun requestCameraPermission(fragment: Fragment, requestCode: Int): Boolean {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            } else {
                fragment.requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    requestCode
                )
                return false
            }
        }

        /**
         * Same as the camera check, but read-storage is also required, so all three must be
         * granted for true.
         */
        fun requestCameraReadWritePermission(fragment: Fragment, requestCode: Int): Boolean {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            } else {
                fragment.requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    requestCode
                )
                return false
            }
        }

        /**
         * Activity overload of the camera check. ActivityCompat delivers the result to the
         * activity's onRequestPermissionsResult.
         */
        fun requestCameraPermission(activity: AppCompatActivity, requestCode: Int): Boolean {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    requestCode
                )
                return false
            }
        }

        /**
         * Activity version of the location check. Fine is checked and requested before coarse, so
         * grantResults[0] is fine location here, unlike the fragment version.
         */
        fun getLocationPermission(activity: AppCompatActivity, requestCode: Int): Boolean {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    requestCode
                )
                return false
            }
        }

        fun requestCameraAndLocationPermission(fragment: Fragment, requestCode: Int): Boolean {
            // The same array is used for the request below, so the check and the request cover the
            // same three permissions; coarse location is neither checked nor requested.
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            } else {
                fragment.requestPermissions(
                    permissions,
                    requestCode
                )
                return false
            }
        }

        /**
         * Check permission request result of a request is approved or not
         */
        fun checkPermissionGranted(grantResults: IntArray): Boolean {
            // If request is cancelled, the result arrays are empty.
            return grantResults.isNotEmpty() && grantResults.all {
                // Example: [GRANTED, DENIED] gives false, [GRANTED, GRANTED] gives true, and an
                // empty array from a cancelled request gives false.
                it == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
