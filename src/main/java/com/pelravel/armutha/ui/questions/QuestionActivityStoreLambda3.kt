/*
 * Fetches the wrapped activity's ViewModelStore on every call, exposed as a no-argument function
 * object.
 */
package com.pelravel.armutha.ui.questions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class QuestionActivityStoreLambda3(
    private val activity: ComponentActivity
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
