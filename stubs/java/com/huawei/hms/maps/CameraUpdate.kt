// Stand-in for Huawei HMS Map Kit (not served here): a camera change for moveCamera/animateCamera.
package com.huawei.hms.maps

import com.huawei.hms.maps.model.CameraPosition

class CameraUpdate internal constructor(internal val apply: (CameraPosition) -> CameraPosition)
