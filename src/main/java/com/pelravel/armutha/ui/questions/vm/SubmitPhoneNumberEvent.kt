package com.pelravel.armutha.ui.questions.vm

/**
 * Result of submitting a phone number for verification. isInvalidNumber tells a rejected number
 * apart from a failed send.
 */
class SubmitPhoneNumberEvent {
    var isSuccess: Boolean = false
        private set
    var isError: Boolean = false
        private set
    var isInvalidNumber: Boolean = false
        private set

    fun success(): SubmitPhoneNumberEvent {
        isSuccess = true
        isError = false
        isInvalidNumber = false
        return this
    }

    fun error(invalidNumber: Boolean): SubmitPhoneNumberEvent {
        isSuccess = false
        isError = true
        isInvalidNumber = invalidNumber
        return this
    }
}
