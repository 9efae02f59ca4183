package com.pelravel.armutha.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import timber.log.Timber

object ServiceUtils {

    /**
     * The platform services the device offers: Google Play services, or Huawei Mobile Services.
     */
    enum class DistributeType {
        GOOGLE_SERVICES,
        HUAWEI_SERVICES
    }

    /**
     * Google when Play services is available on the device, else Huawei.
     */
    fun getDistributeType(context: Context): DistributeType {
        val result = try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        } catch (exception: Exception) {
            Timber.d(exception)
            ConnectionResult.SERVICE_MISSING
        }
        return if (result == ConnectionResult.SUCCESS) {
            DistributeType.GOOGLE_SERVICES
        } else {
            DistributeType.HUAWEI_SERVICES
        }
    }
}
