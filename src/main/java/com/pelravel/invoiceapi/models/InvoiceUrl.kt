/*
 * Holds an invoice URL; with no SerializedName, Gson reads the key url.
 */
package com.pelravel.invoiceapi.models

data class InvoiceUrl(
    val url: String? = null
)
