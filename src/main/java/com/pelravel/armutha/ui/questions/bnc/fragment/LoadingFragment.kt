package com.pelravel.armutha.ui.questions.bnc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelravel.armutha.databinding.FragmentLoadingBinding

/**
 * Root page of the pro-request flow, shown with a loading animation until the questions are
 * loaded and the first question page is pushed on top of it.
 */
class LoadingFragment : Fragment() {

    private var binding: FragmentLoadingBinding? = null

    companion object {
        fun newInstance() = LoadingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentLoadingBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.loadingAnimation?.playAnimation()
    }

    override fun onDestroyView() {
        binding?.loadingAnimation?.cancelAnimation()
        binding = null
        super.onDestroyView()
    }
}
