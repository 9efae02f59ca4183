package com.pelravel.armutha.helper

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject

/**
 * Formats prices for the currency_format string. Whole amounts are written as plain digits
 * ("1500"), so a caller can find the raw number in the text; other amounts get two decimals
 * ("1500,50" or "1500.50" by locale). A missing price gives "0".
 */
class CurrencyFormatter @Inject constructor() {

    fun formatPrice(price: Number?): String {
        val value = price?.toDouble() ?: 0.0
        val pattern = if (value % 1.0 == 0.0) "0" else "0.00"
        return DecimalFormat(pattern, DecimalFormatSymbols(Locale.getDefault())).format(value)
    }
}
