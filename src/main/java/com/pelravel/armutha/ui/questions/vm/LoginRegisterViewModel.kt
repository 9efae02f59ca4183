/*
 * Tracks which login or registration screen is shown as an integer step, using the four screen
 * constants in order from 0 to 3.
 */
package com.pelravel.armutha.ui.questions.vm

import com.pelravel.core.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LoginRegisterViewModel @Inject constructor() : BaseViewModel() {


    companion object {
        const val askEmailScreen: Int = 0
        const val loginScreen: Int = 1
        const val nameLastNameScreen: Int = 2
        const val phoneNumberScreen: Int = 3
    }

    private var loginRegisterStep: Int = askEmailScreen

    fun getLoginRegisterStep() = loginRegisterStep

    fun setLoginRegisterStep(step: Int) {
        loginRegisterStep = step
    }


    /**
     * Returns the step before the change: at loginScreen (1) it returns 1 and moves to 2. Neither
     * method keeps the step within 0 to 3.
     */
    fun incrementStep(): Int {
        return loginRegisterStep++
    }

    fun decrementStep(): Int {
        return loginRegisterStep--
    }
}
