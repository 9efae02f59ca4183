// Stand-in for Huawei HMS Location (not served here): the request parameters of a location client.
package com.huawei.hms.location

class LocationRequest {
    var interval: Long = 3600000L
    var fastestInterval: Long = 600000L
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_NO_POWER = 105

        @JvmStatic
        fun create(): LocationRequest = LocationRequest()
    }
}
