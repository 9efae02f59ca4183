/*
 * Returns the wrapped activity's default ViewModel factory on every call, wrapped as a no-argument
 * function value.
 */
package com.pelravel.armutha.ui.questions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class QuestionActivityFactoryLambda2(
    private val activity: ComponentActivity
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
