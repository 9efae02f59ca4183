/*
 * Returns a new HMS-backed service for Huawei-distributed builds and a Google-backed one
 * otherwise, on every call.
 */
package com.pelravel.armutha.manager.location.factory

import android.app.Activity

import com.pelravel.armutha.utils.ServiceUtils

object LocationFactory {
    fun getLocationService(activity: Activity): LocationService {
        return if (ServiceUtils.getDistributeType(activity) == ServiceUtils.DistributeType.HUAWEI_SERVICES)
            HuaweiLocationServiceImpl(activity)
        else
            GoogleLocationServiceImpl(activity)
    }
}
