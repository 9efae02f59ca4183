package com.pelravel.invoiceapi.repository

/**
 * Invoices of the user's jobs. The app calls none of its members yet.
 */
interface InvoiceRepository
