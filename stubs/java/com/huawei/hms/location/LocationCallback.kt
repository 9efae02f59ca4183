// Stand-in for Huawei HMS Location (not served here): the callback that location updates reach.
package com.huawei.hms.location

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}
