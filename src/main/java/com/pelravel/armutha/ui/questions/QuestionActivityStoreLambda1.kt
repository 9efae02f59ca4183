/*
 * Returns the wrapped activity's ViewModelStore on each call, packaged as a no-argument function
 * object.
 */
package com.pelravel.armutha.ui.questions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class QuestionActivityStoreLambda1(
    private val activity: ComponentActivity
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
