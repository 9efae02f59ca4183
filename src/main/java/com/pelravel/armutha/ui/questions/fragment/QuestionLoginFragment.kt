/*
 * Lets a returning user sign in within the classic flow by writing the email and password into the
 * activity-scoped QuestionsViewModel on every edit, so the host can read them when it moves on. A
 * link opens the forgot-password web page. When the view model's terms live data emits a response
 * with a link, the user agreement dialog appears. Accepting it stores the agreement id and sends
 * the acceptance through the view model.
 */
package com.pelravel.armutha.ui.questions.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentQuestionLoginBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.fragments.TermsConditionsDialog
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.ui.web.WebActivity
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.data.service.models.TermsConditionsResponse

/**
 * Login step of the classic flow for an email that already has an account: keeps the email and
 * password in the shared view model, and asks to accept the user agreement when the server says
 * it must be signed.
 */
class QuestionLoginFragment : BaseQuestionFragment() {

    private val binding by viewBinding(FragmentQuestionLoginBinding::bind)
    private val questionsViewModel: QuestionsViewModel by activityViewModels()

    companion object {
        fun newInstance() = QuestionLoginFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return view ?: inflater.inflate(R.layout.fragment_question_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page name is the same string as the visible title.
        fragmentTag = getString(R.string.question_login_title)
        binding.questionTitleAndSubtitle.questionTitle.text = getString(R.string.question_login_title)
        binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
        binding.questionTitleAndSubtitle.questionSubtitle.text = getString(R.string.question_login_subtitle)
        binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)

        // Earlier input is restored before the watchers are added.
        questionsViewModel.getEmail()?.let { binding.questionEditTextEmail.setText(it) }
        // The password is set with no null check, unlike the email, which is only set when the
        // view model returns a value.
        binding.password.setText(questionsViewModel.password)

        binding.questionEditTextEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The email is trimmed here just as on the email step, so both pages store the
                // same form.
                questionsViewModel.setEmail(s.toString().trim())
            }
        })
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Unlike the email, the password is stored untrimmed, so leading or trailing
                // spaces stay part of it.
                questionsViewModel.password = s.toString()
            }
        })

        binding.forgotPassword.setOnClickListener { openForgotPassword() }

        // Observing with viewLifecycleOwner ties the observer to this view, so it stops when the
        // view is destroyed. Each emission it receives calls showTermsConditions.
        questionsViewModel.getShowTermsAndConditionsLiveData().observe(viewLifecycleOwner) {
            showTermsConditions(it)
        }
    }

    private fun openForgotPassword() {
        val intent = Intent(activity, WebActivity::class.java)
        // The page address and title are passed as extras under the keys URL and TITLE.
        intent.putExtra("URL", getString(R.string.forgot_password_url))
        intent.putExtra("TITLE", getString(R.string.forget_password))
        requireContext().startActivityWithAnim(intent, requireActivity())
    }

    /**
     * Accepting signs the agreement; the host then continues through userDetailReceived.
     */
    private fun showTermsConditions(response: TermsConditionsResponse) {
        // A response without a link returns at once, and no dialog is shown.
        val link = response.link ?: return
        TermsConditionsDialog.newInstance(link).apply {
            setPositiveButtonClickListener {
                // A null id skips setTncId, but sendTermsAndConditionsInfo still runs.
                response.id?.let { questionsViewModel.setTncId(it) }
                questionsViewModel.sendTermsAndConditionsInfo()
            }
            // The dialog is added to this fragment's child manager, and its tag is read from a
            // newly built TermsConditionsDialog instance.
            show(this@QuestionLoginFragment.childFragmentManager, TermsConditionsDialog().tag)
        }
    }
}
