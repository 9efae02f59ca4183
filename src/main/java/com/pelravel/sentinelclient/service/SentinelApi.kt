/*
 * A bare @POST with an @Url parameter makes Retrofit ignore the base URL, so each event goes to
 * whatever address the caller passes, as a JSON body.
 */
package com.pelravel.sentinelclient.service

import com.pelravel.sentinelclient.model.ApplyFilterEvent
import com.pelravel.sentinelclient.model.SentinelEventRequest
import com.pelravel.sentinelclient.model.TransactionFilterEvent
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Tracking events; every call posts one event to the full tracking URL it is given.
 */
interface SentinelApi {

    @POST
    fun trackEvent(@Url url: String, @Body event: SentinelEventRequest): Completable

    /**
     * This overload adds the token as an Authorization header. The two-argument form sends the
     * event without one.
     */
    @POST
    fun trackEvent(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body event: SentinelEventRequest
    ): Completable

    @POST
    fun trackApplyFilter(@Url url: String, @Body event: ApplyFilterEvent): Completable

    @POST
    fun trackTxFilter(@Url url: String, @Body event: TransactionFilterEvent): Completable
}
