/*
 * Inflates a new ActivityQuestionBinding from the activity's layout inflater on every call and
 * returns it as a plain ViewBinding.
 */
package com.pelravel.armutha.ui.questions

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.pelravel.armutha.databinding.ActivityQuestionBinding

class QuestionActivityViewBindingLambda(
    private val activity: AppCompatActivity
) : (() -> ViewBinding) {
    override fun invoke(): ViewBinding = ActivityQuestionBinding.inflate(activity.layoutInflater)
}
