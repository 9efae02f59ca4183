/*
 * Implements IterableRepository by passing the PushOpenedRequest to IterableApi and applying io();
 * no authorization argument is sent.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.IterableApi
import com.pelravel.data.service.models.PushOpenedRequest
import io.reactivex.Completable
import javax.inject.Inject

class IterableRepositoryImpl @Inject constructor(private val iterableApi: IterableApi) : IterableRepository {

    override fun postPushOpened(pushOpenedRequest: PushOpenedRequest): Completable =
        iterableApi.postPushOpened(pushOpenedRequest).io()
}
