// Stand-in for Huawei HMS Location (not served here): the locations delivered to a LocationCallback.
package com.huawei.hms.location

import android.location.Location

class LocationResult(val locations: List<Location>) {
    /** The newest location of this result. */
    val lastLocation: Location? get() = locations.lastOrNull()
}
