// Stand-in for Huawei HMS Map Kit (not served here): a latitude/longitude pair.
package com.huawei.hms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
