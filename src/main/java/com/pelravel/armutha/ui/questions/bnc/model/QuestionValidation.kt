package com.pelravel.armutha.ui.questions.bnc.model

/**
 * A question page that can tell whether it is answered and show a message on its own snackbar.
 */
interface QuestionValidation {
    fun checkValidation(): Boolean

    fun showSnackBar(message: String?)
}
