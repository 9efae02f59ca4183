package com.pelravel.armutha.validation

/**
 * Checks card numbers and names the card scheme from the leading digits.
 */
class CreditCardValidator {

    /**
     * True for 12 to 19 digits (spaces and dashes are ignored) that pass the Luhn check.
     */
    fun isValid(cardNumber: String?): Boolean {
        val digits = cardNumber?.filter { it != ' ' && it != '-' } ?: return false
        if (digits.length !in 12..19 || !digits.all { it.isDigit() }) return false
        var sum = 0
        digits.reversed().forEachIndexed { index, char ->
            var digit = char - '0'
            if (index % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }

    /**
     * "VISA", "MASTER" or "MAESTRO" for the first digits of a card (at least two, or one for
     * Visa); null when they fit none of these.
     */
    fun getNameOfCardType(prefix: String?): String? {
        val digits = prefix?.filter { it.isDigit() } ?: return null
        if (digits.isEmpty()) return null
        if (digits.startsWith("4")) return "VISA"
        if (digits.length < 2) return null
        val two = digits.substring(0, 2).toInt()
        if (two in 51..55) return "MASTER"
        if (digits.length >= 4) {
            val four = digits.substring(0, 4).toInt()
            if (four in 2221..2720) return "MASTER"
        } else if (two in 22..27) {
            return "MASTER"
        }
        if (two == 50 || two in 56..69) return "MAESTRO"
        return null
    }
}
