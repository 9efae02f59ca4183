// Stand-in for Huawei HMS Location (not served here): the settings client. There is no HMS settings
// dialog on this device, so every check answers success.
package com.huawei.hms.location

import android.app.Activity
import com.huawei.hmf.tasks.Task

class SettingsClient internal constructor(private val activity: Activity) {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        Task.forResult(LocationSettingsResponse(request))
}
