/*
 * Gives the activity's ViewModelStore each time it is invoked, as a no-argument function value.
 */
package com.pelravel.armutha.ui.questions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class QuestionActivityStoreLambda2(
    private val activity: ComponentActivity
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
