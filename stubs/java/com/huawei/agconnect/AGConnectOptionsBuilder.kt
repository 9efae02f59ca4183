// Stand-in for Huawei AppGallery Connect core (com.huawei.agconnect, not served here): builds the
// app's AGConnect options, which here are a small fixed map instead of agconnect-services.json.
package com.huawei.agconnect

import android.content.Context

class AGConnectOptionsBuilder {
    fun build(context: Context): AGConnectOptions = AGConnectOptions(
        mapOf(
            "client/app_id" to APP_ID,
            "client/package_name" to context.packageName
        )
    )

    companion object {
        /** The app id this stand-in registers the app under. */
        const val APP_ID = "104000001"
    }
}

class AGConnectOptions internal constructor(private val values: Map<String, String>) {
    /** The value stored under a path such as "client/app_id", or null when there is none. */
    fun getString(key: String): String? = values[key]
}
