/*
 * Supplies the given activity's default ViewModel factory each time it is invoked, as a
 * no-argument function object.
 */
package com.pelravel.armutha.ui.questions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class QuestionActivityFactoryLambda1(
    private val activity: ComponentActivity
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
