/*
 * Contract for reading push notifications and for reporting whether notifications are enabled for
 * a user and device, where both ids may be null.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.Notification
import io.reactivex.Completable
import io.reactivex.Observable

interface NotificationRepository {

    fun getPushNotifications(authorization: String): Observable<List<Notification>>

    fun sendLog(userId: String?, deviceId: String?, notificationsEnabled: Boolean, authorization: String): Completable
}
