/*
 * Shows the email question of the classic flow and copies every edit into the activity-scoped
 * QuestionsViewModel, where the host and the later login and register pages read the same email.
 * onViewCreated fills the title, the subtitle and a line naming the service. It then puts back any
 * stored email and attaches a watcher that saves the trimmed text after each change.
 */
package com.pelravel.armutha.ui.questions.fragment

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
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.utils.setVisible

/**
 * First step of the login/register part of the classic flow: asks the email, which the host checks
 * to choose between login and registration.
 */
class AskEmailFragment : BaseQuestionFragment() {

    private val binding by viewBinding(FragmentAskEmailBinding::bind)
    /**
     * activityViewModels returns the same instance to every fragment of the host activity, so the
     * values set here outlive this page.
     */
    private val questionsViewModel: QuestionsViewModel by activityViewModels()

    companion object {
        fun newInstance() = AskEmailFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return view ?: inflater.inflate(R.layout.fragment_ask_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page name is the same string as the visible title.
        fragmentTag = getString(R.string.ask_email_title)
        binding.questionTitleAndSubtitle.questionTitle.text = getString(R.string.ask_email_title)
        binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
        binding.questionTitleAndSubtitle.questionSubtitle.text = getString(R.string.ask_email_subtitle)
        binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)
        // The service name from the shared view model fills the format argument of the info
        // string.
        binding.serviceInfo.text = getString(R.string.ask_email_service_info, questionsViewModel.service.name)

        // The stored email is restored before the watcher is added.
        questionsViewModel.getEmail()?.let { binding.questionEditTextEmail.setText(it) }
        binding.questionEditTextEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                questionsViewModel.setEmail(s.toString().trim())
            }
        })
    }
}
