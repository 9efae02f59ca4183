/*
 * Chooses the display name for a pro from a quote or a business name, using a string resource as
 * the last fallback.
 */
package com.pelravel.armutha.helper

import android.content.Context
import com.pelravel.armutha.R
import com.pelravel.data.service.models.Quote

class ProNameHelper {
    companion object {
        @JvmOverloads
        fun getProName(
            quote: Quote?,
            context: Context,
            businessName: String? = null
        ): String {
            return if (quote != null) {
                // Order: the quote's full name, then its business name, then the default. The
                // businessName argument is ignored whenever a quote is given.
                quote.fullName ?: quote.businessName ?: context.getString(R.string.pro_default_name)
            } else {
                businessName ?: context.getString(R.string.pro_default_name)
            }
        }
    }
}
