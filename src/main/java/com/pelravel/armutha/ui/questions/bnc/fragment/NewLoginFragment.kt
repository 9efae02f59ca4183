/*
 * Shows the login step: email and password fields, a forgotten-password link and, when the server
 * asks for it, the terms dialog. Typed input goes to the activity-scoped NewLoginRegisterViewModel
 * on every change and is restored from there when the view is rebuilt. Agreeing to the terms sends
 * them through COBCustomViewModel. When its userDetailReceived emits true, the login view model's
 * successSubject receives true.
 */
package com.pelravel.armutha.ui.questions.bnc.fragment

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
import com.pelravel.armutha.ui.questions.bnc.vm.COBCustomViewModel
import com.pelravel.armutha.ui.questions.bnc.vm.NewLoginRegisterViewModel
import com.pelravel.armutha.ui.questions.fragment.BaseQuestionFragment
import com.pelravel.armutha.ui.web.WebActivity
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.data.service.models.TermsConditionsResponse
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Login step of LoginRegisterActivity for an email that already has an account. When the server
 * asks for the user agreement to be signed, it is shown, and signing it completes the login.
 */
class NewLoginFragment : BaseQuestionFragment() {

    private val binding by viewBinding(FragmentQuestionLoginBinding::bind)
    private val viewModel by activityViewModels<NewLoginRegisterViewModel>()
    private val cobViewModel by activityViewModels<COBCustomViewModel>()
    /**
     * Holds the userDetailReceived subscription. It is cleared in onDestroyView; clear, unlike
     * dispose, leaves it usable when the view is created again.
     */
    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance() = NewLoginFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the view the fragment already holds, if any, instead of inflating
        // fragment_question_login again.
        return view ?: inflater.inflate(R.layout.fragment_question_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentTag = getString(R.string.question_login_title)
        binding.questionTitleAndSubtitle.questionTitle.text = getString(R.string.question_login_title)
        binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
        binding.questionTitleAndSubtitle.questionSubtitle.text = getString(R.string.question_login_subtitle)
        binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)

        // Earlier input is restored before the watchers are added.
        viewModel.email?.let { binding.questionEditTextEmail.setText(it) }
        viewModel.password?.let { binding.password.setText(it) }

        binding.questionEditTextEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                viewModel.email = s.toString().trim()
            }
        })
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Unlike the email, the password is stored exactly as typed, spaces included.
                viewModel.password = s.toString()
            }
        })

        binding.forgotPassword.setOnClickListener { openForgotPassword() }

        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed and a
        // rebuilt view registers a fresh observer.
        viewModel.showTermsAndConditionsLiveData.observe(viewLifecycleOwner) {
            showTermsConditions(it)
        }
        // Signing the agreement finishes the login the same way a login without it does.
        disposables.add(cobViewModel.userDetailReceived.subscribe({ signed ->
            if (signed) viewModel.successSubject.onNext(true)
        }, { Timber.d(it) }))
    }

    override fun onDestroyView() {
        // Drops the subscription made in onViewCreated, so a rebuilt view does not hold two of
        // them.
        disposables.clear()
        super.onDestroyView()
    }

    private fun openForgotPassword() {
        val intent = Intent(activity, WebActivity::class.java)
        // Passes the forgotten-password page and its title to WebActivity as the URL and TITLE
        // extras.
        intent.putExtra("URL", getString(R.string.forgot_password_url))
        intent.putExtra("TITLE", getString(R.string.forget_password))
        requireContext().startActivityWithAnim(intent, requireActivity())
    }

    private fun showTermsConditions(response: TermsConditionsResponse) {
        // Without a link, no dialog is shown and the loader is left as it is.
        val link = response.link ?: return
        // The loader is hidden before the dialog is shown.
        viewModel.loaderSubject.onNext(false)
        TermsConditionsDialog.newInstance(link).apply {
            setPositiveButtonClickListener {
                // A null id keeps whatever tncId cobViewModel already holds when the terms are
                // sent.
                response.id?.let { cobViewModel.tncId = it }
                cobViewModel.sendTermsAndConditionsInfo()
            }
            // Shown on childFragmentManager, so the dialog belongs to this fragment. The tag comes
            // from a new dialog instance that is never added.
            show(this@NewLoginFragment.childFragmentManager, TermsConditionsDialog().tag)
        }
    }
}
