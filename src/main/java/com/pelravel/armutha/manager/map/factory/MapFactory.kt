/*
 * Picks the Maps backend from the distribution type. HUAWEI_SERVICES yields HuaweiMapsImpl, and
 * every other type yields GoogleMapsImpl, so the nullable result is never null.
 */
package com.pelravel.armutha.manager.map.factory

import android.content.Context

import com.pelravel.armutha.utils.ServiceUtils

class MapFactory {

    companion object {
        fun createAndGetMap(context: Context, type: ServiceUtils.DistributeType): Maps? {
            return if (ServiceUtils.DistributeType.HUAWEI_SERVICES == type) {
                HuaweiMapsImpl(context)
            } else {
                GoogleMapsImpl(context)
            }
        }
    }
}
