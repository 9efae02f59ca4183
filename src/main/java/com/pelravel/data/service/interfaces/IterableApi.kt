package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.PushOpenedRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Tracking event: a marketing push was opened.
 */
interface IterableApi {

    @POST("events/push-opened")
    fun postPushOpened(@Body body: PushOpenedRequest): Completable
}
