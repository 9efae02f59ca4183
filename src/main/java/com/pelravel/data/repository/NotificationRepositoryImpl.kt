/*
 * Implements NotificationRepository by delegating to NotificationApi with io() scheduling.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.NotificationApi
import com.pelravel.data.service.models.DeviceNotificationLogRequest
import com.pelravel.data.service.models.Notification
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class NotificationRepositoryImpl @Inject constructor(private val notificationApi: NotificationApi) : NotificationRepository {

    override fun getPushNotifications(authorization: String): Observable<List<Notification>> =
        notificationApi.getPushNotifications(authorization).io()

    /**
     * Mind the argument order: authorization goes first to the API, and the request is built as
     * deviceId, userId, notificationsEnabled, which reverses this method's id order. Null ids are
     * forwarded unchanged.
     */
    override fun sendLog(userId: String?, deviceId: String?, notificationsEnabled: Boolean, authorization: String): Completable =
        notificationApi.sendLog(authorization, DeviceNotificationLogRequest(deviceId, userId, notificationsEnabled)).io()
}
