/*
 * Declares reporting that a push notification was opened.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.PushOpenedRequest
import io.reactivex.Completable

interface IterableRepository {

    fun postPushOpened(pushOpenedRequest: PushOpenedRequest): Completable
}
