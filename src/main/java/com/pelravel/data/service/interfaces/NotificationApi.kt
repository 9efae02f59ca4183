/*
 * Fetches the user's push notifications and posts a device notification log, both with the
 * caller's Authorization header.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.DeviceNotificationLogRequest
import com.pelravel.data.service.models.Notification
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationApi {

    @GET("notifications")
    fun getPushNotifications(@Header("Authorization") authorization: String): Observable<List<Notification>>

    /**
     * A Completable: only success or an error comes back, no body.
     */
    @POST("notifications/device-log")
    fun sendLog(
        @Header("Authorization") authorization: String,
        @Body body: DeviceNotificationLogRequest
    ): Completable
}
