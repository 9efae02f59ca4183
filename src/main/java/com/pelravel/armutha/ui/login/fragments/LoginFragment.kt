/*
 * Runs the login screen: it validates the email and password fields, builds an auth request and
 * hands it to LoginViewModel, then reacts to the view model's three LiveData streams. A login can
 * start from the button, the keyboard's Done/Enter action, or a matching activity result. Each
 * path goes through attemptLogin, which shows the progress spinner before sending the request.
 * Every outcome handler hides the spinner again. All view access goes through the nullable view
 * binding, which is cleared in onDestroyView, so delayed work and animation callbacks check it
 * before touching views.
 */
package com.pelravel.armutha.ui.login.fragments

import com.pelravel.armutha.fragments.BasicFragment
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentLoginBinding
import com.pelravel.armutha.fragments.TermsConditionsDialog
import com.pelravel.armutha.ui.login.LoginActivity
import com.pelravel.armutha.ui.login.vm.LoginViewModel
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.web.WebActivity
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.data.service.models.AuthRequest
import com.pelravel.data.service.models.TermsConditionsResponse
import com.pelravel.data.service.models.base.BaseResponse

import dagger.hilt.android.AndroidEntryPoint

import java.net.HttpURLConnection

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Also implements View.OnClickListener, so the login button, the forgot-password link and the
 * toggle row all share the single onClick dispatcher below.
 */
@AndroidEntryPoint(BasicFragment::class)
class LoginFragment : Hilt_LoginFragment(), View.OnClickListener {

    private val viewModel by viewModels<LoginViewModel>()

    private var _binding: FragmentLoginBinding? = null

    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView,
     * which is why async callbacks test _binding instead.
     */
    private val binding get() = _binding!!

    override fun setTag() {
        TAG = "LoginFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        val activity = requireActivity()
        // ADJUST_PAN pans the window rather than resizing it when the keyboard opens, and
        // STATE_HIDDEN keeps the keyboard closed on entry until the delayed focus below opens it.
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
        )
        ArmutUtils.setFont(
            container,
            ArmutUtils.loadFont(
                requireActivity().assets,
                getString(R.string.font_pera_regular),
            ),
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Hides the keyboard while the activity is still reachable, before super detaches the
     * fragment.
     */
    override fun onDetach() {
        hideKeyboard()
        super.onDetach()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Set up the login form.
        initObservers()
        // The spinner starts hidden; only showProgress turns it on.
        setVisible(binding.loginProgress, false)

        // An "EMAIL" argument prefills the email field and shows a toast asking the user to log in
        // to create a job.
        val email = arguments?.getString("EMAIL")
        if (email != null) {
            binding.emailAutoCompleteTv.setText(email)
            if (activity != null) {
                activity!!.runOnUiThread {
                    showLoginToCreateJobToast()
                }
            }
        }

        binding.loginBtn.setOnClickListener(this)
        binding.forgetPassword.setOnClickListener(this)
        binding.showPasswordToggleLayout.setOnClickListener(this)
        // Starts the field masked, matching the toggle's unchecked state in
        // onPasswordToggleChanged.
        binding.passwordEt.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD

        // The string resource holds HTML markup, which fromHtml turns into styled text.
        binding.forgetPassword.text = Html.fromHtml(getString(R.string.forget_password))

        setupListeners()
        applyFonts()

        // Waits 300 ms before focusing so the layout can settle first. Focus goes to the email
        // field, or to the password field when the email was prefilled.
        lifecycleScope.launch {
            delay(300)
            // The view may have been destroyed during the delay.
            if (_binding != null) {
                binding.apply {
                    if (email == null) {
                        emailAutoCompleteTv.requestLayout()
                        emailAutoCompleteTv.focusAndShowKeyboard()
                    } else {
                        passwordEt.requestLayout()
                        passwordEt.focusAndShowKeyboard()
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        binding.passwordEt.setOnEditorActionListener { textView, id, keyEvent ->
            onPasswordEditorAction(textView, id, keyEvent)
        }
        binding.showPasswordToggle.setOnCheckedChangeListener { compoundButton, b ->
            onPasswordToggleChanged(compoundButton, b)
        }
    }

    private fun applyFonts() {
        val assets = requireActivity().assets
        binding.showPasswordToggleTitle.typeface = ArmutUtils.loadFont(resources.assets, getString(R.string.font_pera_regular))
        binding.forgetPassword.typeface = ArmutUtils.loadFont(assets, getString(R.string.font_pera_bold))
        binding.emailAutoCompleteTv.typeface = ArmutUtils.loadFont(assets, getString(R.string.font_pera_regular))
        binding.passwordEt.typeface = ArmutUtils.loadFont(assets, getString(R.string.font_pera_regular))
    }

    /**
     * Focuses this field and asks for the soft keyboard. The activity?.let guard skips the
     * keyboard request when the fragment is no longer attached.
     */
    private fun EditText.focusAndShowKeyboard() {
        this.requestFocus()
        activity?.let {
            (requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE,
            ) as InputMethodManager).showSoftInput(
                this,
                InputMethodManager.SHOW_IMPLICIT,
            )
        }
    }

    private fun onPasswordToggleChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            // Checked shows the password in plain text and turns the label black. Unchecked masks
            // it again and turns the label silver.
            binding.showPasswordToggleTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.passwordEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            binding.showPasswordToggleTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.silver))
            binding.passwordEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Moves the cursor back to the end after the input type changes.
        binding.passwordEt.setSelection(binding.passwordEt.text.length)
        // Changing the input type can reset the field's typeface, so the regular font is applied
        // again.
        binding.passwordEt.typeface = ArmutUtils.loadFont(
            requireActivity().assets,
            getString(R.string.font_pera_regular),
        )
    }

    private fun onPasswordEditorAction(
        textView: TextView?,
        id: Int,
        keyEvent: KeyEvent?,
    ): Boolean {
        // && binds tighter than ||, so this matches either an Enter key event or an IME Done
        // action that has no key event.
        if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || id == EditorInfo.IME_ACTION_DONE) {
            // A hardware Enter key sends both a down event and an up event. Login runs only on the
            // down event, or when there is no event at all, yet both are consumed by returning
            // true.
            if (keyEvent == null || keyEvent.action == KeyEvent.ACTION_DOWN) {
                attemptLogin()
            }
            return true
        }
        return false
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.loginBtn -> {
                hideKeyboard()
                attemptLogin()
            }
            R.id.forgetPassword -> {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("URL", getString(R.string.forgot_password_url))
                intent.putExtra("TITLE", getString(R.string.forget_password))
                // The host activity must be a LoginActivity; any other host fails this cast.
                requireContext().startActivityWithAnim(intent, activity as LoginActivity)
            }

            R.id.showPasswordToggleLayout -> {
                // Tapping the whole row toggles the checkbox, which fires onPasswordToggleChanged
                // through its checked-change listener.
                binding.showPasswordToggle.performClick()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.finishActivityLiveData.observe(
            viewLifecycleOwner,
            ::handleFinishActivity,
        )

        viewModel.showTermsAndConditionsLiveData.observe(
            viewLifecycleOwner,
            ::handleTermsConditions,
        )

        viewModel.errorData.observe(
            viewLifecycleOwner,
            ::handleError,
        )
    }

    /**
     * Attempts to sign in with the account specified by the login form.
     * If there are form errors (invalid password, missing email), the
     * errors are presented and no actual login attempt is made.
     */
    private fun attemptLogin() {
        hideKeyboard()

        // Reset errors.
        binding.emailAutoCompleteTv.error = null
        binding.passwordEt.error = null

        // Store values at the time of the login attempt.
        val email = binding.emailAutoCompleteTv.text.toString()
        val password = binding.passwordEt.text.toString()
        // A non-empty impersonation field switches the request below to the impersonation grant.
        val impersonateUser = binding.impersonateLayout.impersonateUser.text.toString()

        var cancel = false
        var focusView: EditText? = null

        // Check for a valid password, if the user entered one.
        if (password.isNotEmpty() && !isPasswordValid(
                password,
            )
        ) {
            binding.passwordEt.error = getString(
                R.string.error_invalid_password,
            )
            binding.passwordEt.focusAndShowKeyboard()
            focusView = binding.passwordEt
            cancel = true
        }

        // Check that an email address was entered.
        if (email.isEmpty()) {
            binding.emailAutoCompleteTv.error = getString(
                R.string.error_field_required,
            )
            focusView = binding.emailAutoCompleteTv
            cancel = true
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            focusView?.focusAndShowKeyboard()
            showProgress(false)
        } else {
            // Show a progress spinner and request an auth token.
            try {
                // Any exception from showProgress is only logged, and the request still goes out.
                showProgress(true)
            } catch (e: Exception) {
                Timber.d(e)
            }

            // With no network, no request is sent and a dialog is shown instead. The spinner
            // started above is left on in this case.
            if (ArmutUtils.isNetworkAvailable(requireActivity().applicationContext)) {
                if (!TextUtils.isEmpty(impersonateUser)) {
                    viewModel.getAuthToken(
                        AuthRequest(
                            email,
                            password,
                            "password_impersonation",
                            "web.armut.impersonation",
                            impersonateUser,
                        ),
                    )
                } else {
                    viewModel.getAuthToken(
                        AuthRequest(
                            email,
                            password,
                            "password",
                            "app.android.customer",
                        ),
                    )
                }
            } else {
                // Passes this fragment along with the activity to the dialog helper.
                app.openOKDialog(activity as AppCompatActivity, this)
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code -99 and RESULT_FIRST_USER retries the login using whatever is
        // currently in the form.
        if (requestCode == -99 &&
            resultCode == Activity.RESULT_FIRST_USER
        ) {
            hideKeyboard()
            attemptLogin()
        }
    }

    private fun handleFinishActivity(isJobCreation: Boolean) {
        showProgress(false)
        // The extra defaults to true when it is absent, so the login activity then finishes with
        // RESULT_OK and returns to its caller.
        val shouldFinish = activity?.intent?.getBooleanExtra("SHOULD_FINISH", true)

        if (shouldFinish!!) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else {
            val intent = Intent(context, MainActivity::class.java)
            // Otherwise MainActivity is started with NEW_TASK | CLEAR_TASK, which replaces every
            // activity in the current task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * Shows the terms dialog for the returned link. Accepting it sends the response id back
     * through the view model.
     */
    private fun handleTermsConditions(response: TermsConditionsResponse) {
        showProgress(false)
        val url = response.link!!
        TermsConditionsDialog.newInstance(url).apply {
            setPositiveButtonClickListener {
                viewModel.sendTermsAndConditionsInfo(response.id!!)
            }
            this.show(
                this@LoginFragment.requireFragmentManager(),
                TermsConditionsDialog().tag,
            )
        }
    }

    private fun handleError(response: BaseResponse) {
        showProgress(false)
        // Every error passes through this logout call before the message is shown.
        app.logout()
        // An HTTP 401 gets a fixed wrong-credentials message. Any other error shows the server's
        // message, or the default text when that message is null or empty.
        if (response.type == HttpURLConnection.HTTP_UNAUTHORIZED) {
            Toast.makeText(
                activity,
                getString(R.string.error_incorrect_password_or_username),
                Toast.LENGTH_LONG
            ).show()
        } else {
            val message = response.message
            Toast.makeText(
                activity,
                if (message.isNullOrEmpty()) getString(R.string.default_error) else response.message,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    private fun showLoginToCreateJobToast() {
        Toast.makeText(
            context,
            getString(R.string.login_to_create_job),
            Toast.LENGTH_LONG,
        ).show()
    }

    private fun isPasswordValid(
        password: String,
    ): Boolean {
        // Six or more characters pass: "abcdef" is valid and "abcde" is not.
        return password.length > 5
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private fun showProgress(show: Boolean) {
        // The duration comes from a string resource and is parsed with toLong, so it must hold a
        // plain integer.
        val mShortAnimTime = requireActivity().getString(R.string.animation_time)
        // Visibility is set at once and then set again when the fade ends. The end callback checks
        // _binding because the view may be destroyed before the animation finishes.
        setVisible(binding.loginForm, !show)
        binding.loginForm.animate().setDuration(mShortAnimTime.toLong())
            .alpha(
                if (show) 0f else 1f,
            )
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (_binding != null) {
                            setVisible(binding.loginForm, !show)
                        }
                    }
                },
            )

        // The spinner fades in the opposite direction to the form, so only one of them ends up
        // visible.
        setVisible(binding.loginProgress, show)
        binding.loginProgress.animate().setDuration(mShortAnimTime.toLong())
            .alpha(
                if (show) 1f else 0f,
            )
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (_binding != null) {
                            setVisible(binding.loginProgress, show)
                        }
                    }
                },
            )
    }

    private fun hideKeyboard() {
        // The keyboard is hidden only when some view in the activity holds focus. HIDE_NOT_ALWAYS
        // leaves a keyboard open if the user opened it explicitly.
        val v = requireActivity().currentFocus
        if (v != null) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
