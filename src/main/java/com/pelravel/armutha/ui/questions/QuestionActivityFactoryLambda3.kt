/*
 * Hands back the activity's default ViewModel factory whenever invoked, so callers can fetch it
 * lazily as a function.
 */
package com.pelravel.armutha.ui.questions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class QuestionActivityFactoryLambda3(
    private val activity: ComponentActivity
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
