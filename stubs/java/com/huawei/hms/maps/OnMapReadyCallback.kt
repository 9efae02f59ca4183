// Stand-in for Huawei HMS Map Kit (not served here): told when MapView's HuaweiMap is ready.
package com.huawei.hms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(huaweiMap: HuaweiMap)
}
