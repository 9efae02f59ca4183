/*
 * Checks a card expiry month and year against the Calendar given to the constructor. A fixed
 * Calendar can be passed in for predictable results. The companion's isValid uses a shared
 * instance whose Calendar is taken when the companion is first initialised.
 */
package com.pelravel.armutha.ui.questions.widgets

import android.text.TextUtils

import java.util.Calendar

class DateValidator(
        private val mCalendar: Calendar) {

    fun getCurrentMonth(): Int {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        return mCalendar.get(Calendar.MONTH) + 1
    }

    fun getYearLastTwoDigits(): Int {
        return mCalendar.get(Calendar.YEAR) % 100
    }

    fun isValidExpiryDate(month: String, year: String): Boolean {
        if (TextUtils.isEmpty(month)) return false

        if (TextUtils.isEmpty(year)) return false

        if (!TextUtils.isDigitsOnly(month) || !TextUtils.isDigitsOnly(year)) return false

        val expirationMonth = Integer.parseInt(month)


        if (expirationMonth < 1 || expirationMonth > 12) return false

        val currentYearLastTwoDigits = getYearLastTwoDigits()

        // Four-digit years keep their last two digits ("2031" gives 31), two-digit years are used
        // as given, and any other length is rejected.
        val expirationYear = when (year.length) {
            4 -> {
                val expirationYearLastTwoDigits = year.substring(2)
                Integer.parseInt(expirationYearLastTwoDigits)
            }
            2 -> Integer.parseInt(year)
            else -> return false
        }

        // In the current year, an earlier month has expired, while the current month still passes.
        if (expirationYear == currentYearLastTwoDigits && expirationMonth < getCurrentMonth()) return false

        // Two-digit years below the current one are treated as wrapping into the next century
        if (expirationYear < currentYearLastTwoDigits) {
            // For example, with a current year of 95 and an expiry of 03, 100 + 3 - 95 = 8, which
            // is within 20 and passes. With a current year of 30 and an expiry of 20, the result
            // is 90 and the date is rejected.
            val yearDifference = (100 + expirationYear) - currentYearLastTwoDigits
            if (yearDifference > MAXIMUM_VALID_YEAR_DIFFERENCE) return false
        }

        // This is the forward limit: with a current year of 30, an expiry of 55 fails because 55 >
        // 50.
        return expirationYear <= currentYearLastTwoDigits + MAXIMUM_VALID_YEAR_DIFFERENCE
    }

    companion object {
        private val defaultValidator = DateValidator(Calendar.getInstance())
        val MAXIMUM_VALID_YEAR_DIFFERENCE = 20

        fun isValid(month: String, year: String) = defaultValidator.isValidExpiryDate(month, year)
    }
}
