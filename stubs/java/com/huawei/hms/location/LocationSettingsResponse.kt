// Stand-in for Huawei HMS Location (not served here): the answer of SettingsClient.checkLocationSettings.
package com.huawei.hms.location

class LocationSettingsResponse(val request: LocationSettingsRequest)
