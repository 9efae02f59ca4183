/*
 * Wraps libphonenumber to join, parse, reformat and validate phone numbers. getValidNumber always
 * parses with region "TR" and falls back to the raw input. isValidNumber accepts only numbers that
 * libphonenumber classes as mobile or fixed-line-or-mobile.
 */
package com.pelravel.armutha.helper

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import timber.log.Timber

object PhoneNumberHelper {
    fun getPhoneNumberWithCountryCode(countryCode: String?, phoneNumber: String?): String {
        // Returns an empty string when there is no phone number, whatever the country code is.
        return if (phoneNumber.isNullOrEmpty()) {
            ""
        } else {
            "$countryCode$phoneNumber"
        }
    }

    /**
     * Returns the input unchanged when it cannot be parsed or is not valid. Only a valid number is
     * rewritten in national format.
     */
    fun getValidNumber(phoneNumber: String): String {
        val phoneUtil = PhoneNumberUtil.getInstance()
        var validNumber = phoneNumber
        try {
            val phone = getValidNumberAsPhoneNumberType(phoneNumber, "TR")
            if (phoneUtil.isValidNumber(phone)) {
                validNumber = phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            }
        } catch (e: NumberParseException) {
            Timber.d(e)
        }
        return validNumber
    }

    fun getValidNumberAsPhoneNumberType(phoneNumber: String, countryCode: String): Phonenumber.PhoneNumber {
        val phoneUtil = PhoneNumberUtil.getInstance()
        // Throws NumberParseException on unparseable input; the callers in this object catch it.
        return phoneUtil.parse(phoneNumber, countryCode)
    }

    fun isValidNumber(phoneNumber: String, countryCode: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            val phone = getValidNumberAsPhoneNumberType(phoneNumber, countryCode)
            if (phoneUtil.isValidNumber(phone)) {
                // A valid landline or toll-free number still returns false here.
                return phoneUtil.getNumberType(phone) == PhoneNumberUtil.PhoneNumberType.MOBILE ||
                        phoneUtil.getNumberType(phone) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
            }
        } catch (ignored: NumberParseException) {
        }
        return false
    }
}
