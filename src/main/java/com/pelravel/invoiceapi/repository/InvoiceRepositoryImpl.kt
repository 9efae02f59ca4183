/*
 * The injected implementation of InvoiceRepository, holding an injected InvoiceApi.
 */
package com.pelravel.invoiceapi.repository

import com.pelravel.invoiceapi.apis.InvoiceApi
import javax.inject.Inject

class InvoiceRepositoryImpl @Inject constructor(
    private val invoiceApi: InvoiceApi
) : InvoiceRepository
