/*
 * Runs the email, register or login, and phone steps of an account flow inside a question screen,
 * using FragNav to stack one fragment per step. The continue button acts according to the type of
 * `currentFragment`. Results from the view models arrive through observers: an email check result
 * pushes the login or register step, and any success emission finishes the activity with
 * RESULT_OK. `currentFragment` must always match the fragment on top of the FragNav stack, so
 * every push reassigns it and back navigation re-syncs it. The loader stream disables the button
 * while a request runs.
 */
package com.pelravel.armutha.ui.questions.bnc

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityLoginRegisterBinding
import com.pelravel.armutha.helper.KeyBoardHelper
import com.pelravel.armutha.ui.questions.bnc.fragment.NewAskEmailFragment
import com.pelravel.armutha.ui.questions.bnc.fragment.NewAskPhoneFragment
import com.pelravel.armutha.ui.questions.bnc.fragment.NewLoginFragment
import com.pelravel.armutha.ui.questions.bnc.fragment.NewRegisterFragment
import com.pelravel.armutha.ui.questions.bnc.vm.COBCustomViewModel
import com.pelravel.armutha.ui.questions.bnc.vm.NewLoginRegisterViewModel
import com.pelravel.armutha.ui.questions.dialog.DialogQuitQuestions
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.BaseActivity
import com.pelravel.core.base.BaseFragment
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.sentinelclient.SentinelHelper
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt generates `Hilt_LoginRegisterActivity` as the real superclass, and that generated class
 * extends the `BaseActivity` named in the annotation.
 */
@AndroidEntryPoint(BaseActivity::class)
class LoginRegisterActivity : Hilt_LoginRegisterActivity(), DialogQuitQuestions.QuitQuestionsCallback {
    private lateinit var fragNavBuilder: FragNavController.Builder
    /**
     * Null until onCreate builds it, so later code reaches it through safe calls.
     */
    private var fragNavController: FragNavController? = null

    /**
     * Decides what onContinueClicked does, so it is reassigned on every push and restored after
     * every pop.
     */
    private lateinit var currentFragment: BaseFragment

    /**
     * Inflated on first access; NONE skips locking because only main-thread lifecycle code touches
     * it.
     */
    private val binding: ActivityLoginRegisterBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginRegisterBinding.inflate(layoutInflater)
    }

    private val loginRegisterViewModel: NewLoginRegisterViewModel by viewModels()
    private val cobViewModel: COBCustomViewModel by viewModels()

    /**
     * Injected by Hilt during super.onCreate and used only when closing the questions.
     */
    @Inject
    lateinit var sentinelHelper: SentinelHelper

    override fun getLayout(): View = binding.root

    /**
     * Pops when a step sits above the root, otherwise cancels the flow. The label is reset because
     * the register and login steps may have changed it to the job request text.
     */
    override fun onBackPressed() {
        if (fragNavController != null && !fragNavController!!.isRootFragment) {
            fragNavController?.popFragment()
            binding.continueButton.text = getString(R.string.continueTextAllCaps)
            // Without this, continue would still act on the popped step.
            restoreCurrentFragment()
        } else {
            setResult(Activity.RESULT_CANCELED)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            // The header is fixed at 100 percent, with a full progress bar, for every step of this
            // screen.
            questionServiceName.text = getString(R.string.percent_completed_upper_case, 100)
            questionProgressBar.progress = 100
        }
        cobViewModel.getLink()
        // A missing SERVICE_NAME extra becomes an empty string, and the email step is always the
        // root.
        currentFragment = NewAskEmailFragment.newInstance(intent.getStringExtra("SERVICE_NAME") ?: "").also {
            // Passing savedInstanceState lets FragNav restore its own stack when the activity is
            // recreated.
            fragNavBuilder = FragNavController.newBuilder(
                savedInstanceState,
                supportFragmentManager,
                R.id.questionFragmentContainer
            ).rootFragment(it).defaultTransactionOptions(
                FragNavTransactionOptions.newBuilder()
                    .customAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_from_left,
                        R.anim.enter_from_left,
                        R.anim.exit_from_right
                    ).build()
            )

            fragNavController = fragNavBuilder.build()
        }

        binding.continueButton.apply {
            text = getString(R.string.continueTextAllCaps)
            setOnClickListener { onContinueClicked(it) }
        }

        binding.questionBackIcon.setOnClickListener { onBackIconClicked(it) }

        setupCloseListener()

        observeViewModel()
    }

    /**
     * A PERCENTAGE of 0, which is also the default when the extra is missing, closes at once.
     * Otherwise a confirmation dialog calls back into closeQuestions.
     */
    private fun onCloseClicked(it: View?) {
        val percentage = intent.getIntExtra(PERCENTAGE, 0)
        if (percentage == 0) {
            closeQuestions(true)
        } else {
            val calculate = Math.ceil(percentage / 5.toDouble())
            val dialog = DialogQuitQuestions.newInstance(
                getString(R.string.are_you_sure),
                intent.getStringExtra(WARNING_TEXT) ?: "",
                true
            )
            dialog.setCallback(this@LoginRegisterActivity)
            dialog.show(supportFragmentManager, "")
        }
    }

    private fun onContinueClicked(it: View?) {
        when {
            // On a valid email, the loader starts and checkEmailExists runs. Its outcome comes
            // back through emailErrorData to onEmailErrorResponse, not through this method.
            currentFragment is NewAskEmailFragment -> {
                if (loginRegisterViewModel.checkEmailValid()) {
                    loginRegisterViewModel.loaderSubject.onNext(true)
                    loginRegisterViewModel.checkEmailExists()
                } else {
                    showMessage(getString(R.string.please_enter_valid_email))
                    return
                }
            }
            currentFragment is NewRegisterFragment -> {
                // Advances only when both name fields are filled; otherwise a required-field
                // message is shown.
                if (loginRegisterViewModel.checkNameOrSurnameEmpty().not()) {
                    KeyBoardHelper.hideKeyboard(this@LoginRegisterActivity)
                    // BUSINESS_MODEL defaults to 1, and only that value relabels the button for
                    // the final phone step.
                    if (intent.getIntExtra("BUSINESS_MODEL", 1) == 1) {
                        binding.continueButton.text = getString(R.string.send_job_request_upper_case)
                    }
                    // The call preferences are copied into the view model before the phone step is
                    // shown. This value is null when the extra is absent.
                    val controlServiceModel = intent.getParcelableExtra<ControlServiceModel>("callpreferences")
                    loginRegisterViewModel.callPref = controlServiceModel

                    currentFragment = NewAskPhoneFragment.newInstance()
                    fragNavController?.pushFragment(currentFragment)
                } else {
                    showMessage(getString(R.string.required_field))
                }
            }
            currentFragment is NewAskPhoneFragment -> {
                when {
                    // An invalid number shows a message and stops here.
                    loginRegisterViewModel.checkNumber().not() -> showMessage(getString(R.string.enter_valid_phone))
                    loginRegisterViewModel.kvkkChecked != true && !"homerunLive".contains("homerun") -> {
                        binding.questionFragmentContainer.findViewById<View>(R.id.kvkkErrorTv).setVisible(true)
                        binding.questionFragmentContainer.findViewById<LinearLayout>(R.id.kvkkError)
                            .setBackgroundResource(R.drawable.red_border)
                        hideKeyboard()
                    } else -> {
                    // The terms id comes from cobViewModel, and the callback writes the signed
                    // state back into it. Completion arrives later through successSubject.
                    loginRegisterViewModel.createUser(cobViewModel.tncId) {
                        cobViewModel.isTermsAndConditionsSigned = it
                    }
                }

                }
            }
            currentFragment is NewLoginFragment -> {
                // The login step needs no local validation here; errors return through
                // loginErrorData.
                loginRegisterViewModel.login {
                    cobViewModel.isTermsAndConditionsSigned = it
                }
            }
        }
    }

    private fun onBackIconClicked(it: View) {
        onBackPressed()
    }

    /**
     * Routes the email check result by status. 401 means the account exists, so the login step is
     * pushed. 404 means it does not, so the register step is pushed with the business model. 429
     * asks the user to wait, and any other status shows the server message. The loader is switched
     * off in every case.
     */
    private fun onEmailErrorResponse(it: BaseResponse) {
        KeyBoardHelper.hideKeyboard(this@LoginRegisterActivity)
        when (it.type) {
            401 -> {
                if (intent.getIntExtra("BUSINESS_MODEL", 1) == 1) {
                    binding.continueButton.text = getString(R.string.send_job_request_upper_case)
                } else {
                    binding.continueButton.text = getString(R.string.continueTextAllCaps)
                }
                currentFragment = NewLoginFragment.newInstance()
                fragNavController?.pushFragment(currentFragment)
            }
            404 -> {
                currentFragment = NewRegisterFragment.newInstance(intent.getIntExtra("BUSINESS_MODEL", 1))
                fragNavController?.pushFragment(currentFragment)
            }
            429 -> showMessage(getString(R.string.wait_before_try_again))
            else -> showMessage(it.message)
        }
        loginRegisterViewModel.loaderSubject.onNext(false)
    }

    /**
     * True shows the spinner, hides the label and disables the button, which blocks repeated taps
     * while a request is pending. False reverses all three.
     */
    private fun onLoaderChanged(it: Boolean) {
        if (it) {
            binding.continueButton.showLoading()
            binding.continueButton.hideText()
            binding.continueButton.isEnabled = false
        } else {
            binding.continueButton.hideAnimation()
            binding.continueButton.showText()
            binding.continueButton.isEnabled = true
        }
    }

    private fun logError(it: Throwable) {
        Timber.d(it)
    }

    /**
     * Any emission ends the flow with RESULT_OK, whatever its boolean value is.
     */
    private fun onSuccessFinish(it: Boolean) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A 401 here is reported as a wrong password; other errors show the server message, or the
     * default error when that is null.
     */
    private fun onLoginError(it: BaseResponse) {
        KeyBoardHelper.hideKeyboard(this@LoginRegisterActivity)
        loginRegisterViewModel.loaderSubject.onNext(false)
        if (it.type == 401) {
            showMessage(getString(R.string.error_invalid_password))
        } else {
            showMessage(it.message)
        }
    }

    private fun setupCloseListener() {
        binding.questionCloseIcon.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun observeViewModel() {
        // The LiveData observers follow this activity's lifecycle. The Rx subscriptions below are
        // handed to add().
        loginRegisterViewModel.emailErrorData.observe(this) {
            onEmailErrorResponse(it)
        }
        // Errors are only logged, and an Rx subject that emits an error stops delivering values
        // after it.
        loginRegisterViewModel.loaderSubject.subscribe({
            onLoaderChanged(it)
        }, {
            logError(it)
        }).add()

        loginRegisterViewModel.successSubject
            .subscribe({
                onSuccessFinish(it)
            }) { Timber.d(it) }
            .add()

        loginRegisterViewModel.loginErrorData.observe(this) {
            onLoginError(it)
        }
    }

    /**
     * If the top fragment is none of the four step types, for example null, currentFragment keeps
     * its old value.
     */
    private fun restoreCurrentFragment() {
        when (fragNavController?.currentFrag) {
            is NewAskEmailFragment -> currentFragment = fragNavController?.currentFrag as NewAskEmailFragment
            is NewRegisterFragment -> currentFragment = fragNavController?.currentFrag as NewRegisterFragment
            is NewAskPhoneFragment -> currentFragment = fragNavController?.currentFrag as NewAskPhoneFragment
            is NewLoginFragment -> currentFragment = fragNavController?.currentFrag as NewLoginFragment
        }
    }

    /**
     * A null message falls back to the default error text.
     */
    private fun showMessage(message: String?) {
        binding.customSnackbar.showSnackbar(message ?: getString(R.string.default_error))
    }


    /**
     * Intent extra keys that callers use to pass the completion percentage and the warning text
     * shown in the quit dialog.
     */
    companion object {
        const val PERCENTAGE = "PERCENTAGE"
        const val WARNING_TEXT = "WARNING_TEXT"
    }

    /**
     * Called directly with true, or by the quit dialog. finish() does not return early, so the tap
     * is tracked in both cases: the action is the close text when closing and the continue text
     * otherwise. A missing SERVICE_ID or JOB_ID is sent as -1.
     */
    override fun closeQuestions(shouldClose: Boolean) {
        if (shouldClose) {
            finish()
        }
        try {
            val description = getString(R.string.sentinel_quit_questions_confirm)
            val action = getString(if (shouldClose) R.string.close else R.string.continueText)
            sentinelHelper.trackButtonTap(
                description,
                action,
                intent.getLongExtra("SERVICE_ID", -1),
                intent.getLongExtra("JOB_ID", -1)
            )
        } catch (e: Exception) {
            // Tracking failures are only logged, so closing never throws from here.
            Timber.d(e)
        }
    }
}
