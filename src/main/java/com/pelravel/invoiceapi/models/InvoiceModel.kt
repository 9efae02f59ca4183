/*
 * Gson model of an invoice's id and date, both nullable strings.
 */
package com.pelravel.invoiceapi.models

import com.google.gson.annotations.SerializedName

data class InvoiceModel(
    @SerializedName("data_id")
    val dataId: String? = null,
    @SerializedName("invoice_date")
    val invoiceDate: String? = null)
