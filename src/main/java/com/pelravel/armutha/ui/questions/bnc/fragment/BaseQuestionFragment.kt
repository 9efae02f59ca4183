package com.pelravel.armutha.ui.questions.bnc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.pelravel.armutha.ui.questions.fragment.BaseQuestionFragment as QuestionPageFragment

/**
 * Question page of the pro-request flow that inflates its own layout and exposes its view binding.
 */
abstract class BaseQuestionFragment<VB : ViewBinding>(@LayoutRes private val layoutId: Int) :
    QuestionPageFragment() {

    abstract val binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view kept by the fragment is reused, like the other question pages do.
        return view ?: inflater.inflate(layoutId, container, false)
    }
}
