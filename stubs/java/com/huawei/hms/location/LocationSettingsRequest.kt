// Stand-in for Huawei HMS Location (not served here): the request a SettingsClient checks.
package com.huawei.hms.location

class LocationSettingsRequest private constructor(
    val locationRequests: List<LocationRequest>,
    val alwaysShow: Boolean
) {
    class Builder {
        private val requests = mutableListOf<LocationRequest>()
        private var alwaysShow = false

        fun addLocationRequest(request: LocationRequest): Builder = apply { requests += request }
        fun setAlwaysShow(show: Boolean): Builder = apply { alwaysShow = show }
        fun build(): LocationSettingsRequest = LocationSettingsRequest(requests.toList(), alwaysShow)
    }
}
