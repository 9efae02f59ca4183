/*
 * Shows the email step of the login or registration flow: a title, a subtitle and an optional line
 * naming the requested service. On every change, the typed text is trimmed and written to the
 * activity-scoped NewLoginRegisterViewModel, where the activity reads the latest email. An email
 * already stored there is put back into the field when the view is created.
 */
package com.pelravel.armutha.ui.questions.bnc.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentAskEmailBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.ui.questions.bnc.vm.NewLoginRegisterViewModel
import com.pelravel.armutha.ui.questions.fragment.BaseQuestionFragment
import com.pelravel.armutha.utils.setVisible

/**
 * First step of LoginRegisterActivity: asks the email, which the activity checks to choose between
 * login and registration.
 */
class NewAskEmailFragment : BaseQuestionFragment() {

    private val binding by viewBinding(FragmentAskEmailBinding::bind)
    private val viewModel by activityViewModels<NewLoginRegisterViewModel>()

    companion object {
        // Argument key for the service name, which onViewCreated reads back.
        private const val SERVICE_NAME = "SERVICE_NAME"

        /**
         * serviceName is the service being requested, shown above the email field.
         */
        fun newInstance(serviceName: String): NewAskEmailFragment {
            return NewAskEmailFragment().apply {
                arguments = Bundle().apply { putString(SERVICE_NAME, serviceName) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the view the fragment already holds, if any, instead of inflating
        // fragment_ask_email again.
        return view ?: inflater.inflate(R.layout.fragment_ask_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fragmentTag takes the same string as the page title.
        fragmentTag = getString(R.string.ask_email_title)
        binding.questionTitleAndSubtitle.questionTitle.text = getString(R.string.ask_email_title)
        binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
        binding.questionTitleAndSubtitle.questionSubtitle.text = getString(R.string.ask_email_subtitle)
        binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)

        // With no arguments or no name, the value is empty and the service line stays hidden.
        val serviceName = arguments?.getString(SERVICE_NAME).orEmpty()
        binding.serviceInfo.text = getString(R.string.ask_email_service_info, serviceName)
        binding.serviceInfo.setVisible(serviceName.isNotEmpty())

        // The stored email is restored before the watcher is added.
        viewModel.email?.let { binding.questionEditTextEmail.setText(it) }
        binding.questionEditTextEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Trimmed so leading or trailing spaces never reach the view model.
                viewModel.email = s.toString().trim()
            }
        })
    }
}
