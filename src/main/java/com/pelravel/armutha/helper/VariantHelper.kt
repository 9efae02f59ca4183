package com.pelravel.armutha.helper

import android.app.Application
import android.content.pm.ApplicationInfo
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Build-variant setup of the app's HTTP clients: debuggable builds log each call (method, URL and
 * response code) to Timber; release builds leave the client as it is.
 */
object VariantHelper {

    private var debuggable = false

    fun init(application: Application) {
        debuggable = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    fun getClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        if (debuggable) {
            builder.addInterceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                Timber.tag("OkHttp").d("%s %s -> %d", request.method, request.url, response.code)
                response
            }
        }
        return builder
    }
}
