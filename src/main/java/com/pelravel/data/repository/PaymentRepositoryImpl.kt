/*
 * Implements PaymentRepository by passing authorization and the view model straight to PaymentApi
 * and applying io(), so each Completable subscribes on the IO scheduler and signals completion or
 * error on the main thread.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.PaymentApi
import com.pelravel.data.service.models.PaymentMarketplaceViewModel
import com.pelravel.data.service.models.PaymentMarketplaceWithUnregisteredCardViewModel
import io.reactivex.Completable
import javax.inject.Inject

class PaymentRepositoryImpl @Inject constructor(private val paymentApi: PaymentApi) : PaymentRepository {

    override fun paymentMarketplace(authorization: String, viewModel: PaymentMarketplaceViewModel): Completable =
        paymentApi.paymentMarketplace(authorization, viewModel).io()

    override fun paymentMarketplaceWithUnregisteredCard(authorization: String, viewModel: PaymentMarketplaceWithUnregisteredCardViewModel): Completable =
        paymentApi.paymentMarketplaceWithUnregisteredCard(authorization, viewModel).io()
}
