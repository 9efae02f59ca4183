/*
 * Hilt module in the singleton component that builds InvoiceApi from the Retrofit instance named
 * INVOICE_API and exposes InvoiceRepositoryImpl as InvoiceRepository, one instance each.
 */
package com.pelravel.invoiceapi

import com.pelravel.invoiceapi.apis.InvoiceApi
import com.pelravel.invoiceapi.repository.InvoiceRepository
import com.pelravel.invoiceapi.repository.InvoiceRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class InvoiceApiModule {
    @Provides
    @Singleton
    internal fun provideInvoiceApi(@Named("INVOICE_API") retrofit: Retrofit): InvoiceApi {
        return retrofit.create(InvoiceApi::class.java)
    }

    @Provides
    @Singleton
    internal fun bindsInvoiceRepository(repository: InvoiceRepositoryImpl): InvoiceRepository {
        return repository
    }
}
