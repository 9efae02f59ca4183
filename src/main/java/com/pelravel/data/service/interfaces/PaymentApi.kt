/*
 * Posts marketplace payments with the caller's Authorization header; both calls return a
 * Completable, so a success carries no body.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.PaymentMarketplaceViewModel
import com.pelravel.data.service.models.PaymentMarketplaceWithUnregisteredCardViewModel
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentApi {

    @POST("payments/marketplace")
    fun paymentMarketplace(
        @Header("Authorization") authorization: String,
        @Body body: PaymentMarketplaceViewModel
    ): Completable

    /**
     * Same endpoint root as paymentMarketplace, with a body type for a card that is not
     * registered.
     */
    @POST("payments/marketplace/unregistered-card")
    fun paymentMarketplaceWithUnregisteredCard(
        @Header("Authorization") authorization: String,
        @Body body: PaymentMarketplaceWithUnregisteredCardViewModel
    ): Completable
}
