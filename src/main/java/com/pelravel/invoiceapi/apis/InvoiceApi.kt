package com.pelravel.invoiceapi.apis

/**
 * The invoice service's Retrofit interface. The app calls none of its endpoints yet.
 */
interface InvoiceApi
