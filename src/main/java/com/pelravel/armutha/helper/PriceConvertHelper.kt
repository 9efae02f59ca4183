package com.pelravel.armutha.helper

import com.pelravel.armutha.utils.ArmutUtils

/**
 * Formats an estimated price for display, grouped in thousands ("1.500" or "1,500" by locale);
 * a missing price gives "".
 */
object PriceConvertHelper {

    fun format(price: Number?): String = if (price == null) "" else ArmutUtils.formatMoney(price)
}
