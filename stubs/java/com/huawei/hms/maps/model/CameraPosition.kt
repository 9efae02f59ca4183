// Stand-in for Huawei HMS Map Kit (not served here): where the map camera looks.
package com.huawei.hms.maps.model

data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
    @JvmField val tilt: Float = 0f,
    @JvmField val bearing: Float = 0f
)
