/*
 * Contract for marketplace payments, made either with a card model or with an unregistered card;
 * both calls complete without a result value.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.PaymentMarketplaceViewModel
import com.pelravel.data.service.models.PaymentMarketplaceWithUnregisteredCardViewModel
import io.reactivex.Completable

interface PaymentRepository {

    fun paymentMarketplace(authorization: String, viewModel: PaymentMarketplaceViewModel): Completable

    fun paymentMarketplaceWithUnregisteredCard(authorization: String, viewModel: PaymentMarketplaceWithUnregisteredCardViewModel): Completable
}
