/*
 * Runs a phone-number check. It listens for an SMS through the SMS User Consent API, hands the
 * message's digits to SmsVerificationViewModel, and switches between a verify-code fragment and an
 * update-phone fragment. The view model drives the screen through Rx subjects that onCreate
 * subscribes to. Those handlers swap fragments, relabel and rebind the continue button, toggle its
 * loader and choose where to go after a successful check. currentStep is shared by those handlers,
 * setCurrentStep and onBackPressed, and decides what back does. The broadcast receiver is
 * registered in onStart and unregistered in onStop, while consent listening is started once in
 * onCreate.
 */
package com.pelravel.armutha.ui.questions

import com.pelravel.armutha.BaseActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivitySmsVerificationBinding
import com.pelravel.armutha.databinding.FragmentVerifySmsCodeBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.questions.fragment.UpdatePhoneCallback
import com.pelravel.armutha.ui.questions.fragment.UpdatePhoneFragment
import com.pelravel.armutha.ui.questions.fragment.VerifySmsCodeFragment
import com.pelravel.armutha.ui.questions.vm.SmsVerificationViewModel
import com.pelravel.armutha.utils.getFirstNDigit
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.core.extensions.replaceFragmentFromActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class SmsVerificationActivity :
    Hilt_SmsVerificationActivity(),
    VerifySmsCodeFragment.OpenUpdatePhonePageCallback,
    VerifySmsCodeFragment.VerifySmsCodeCallback,
    UpdatePhoneCallback {

    /**
     * Inflated on first access. The NONE mode skips locking, so it relies on being used from one
     * thread only.
     */
    private val activityBinding: ActivitySmsVerificationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySmsVerificationBinding.inflate(layoutInflater)
    }

    /**
     * Binds to the activity's root view, so pinEntry is looked up in the whole activity view tree
     * rather than in a fragment's own view; bound on each use, as the verify fragment is replaced
     * after a phone update.
     */
    private val verifySmsCodeBinding: FragmentVerifySmsCodeBinding
        get() = FragmentVerifySmsCodeBinding.bind(activityBinding.root)

    private val viewModel: SmsVerificationViewModel by viewModels()

    /**
     * currentStep holds one of these two values, and onBackPressed branches on it; any other value
     * makes back do nothing.
     */
    private val STEP_VERIFY_CODE = 1
    private val STEP_UPDATE_PHONE = 2
    private val codeDigitCount = 6
    private var currentStep = STEP_VERIFY_CODE
    /**
     * Used when launching the consent intent and checked again in onActivityResult to recognise
     * its result.
     */
    private val consentRequestCode = 2

    /**
     * Filled from the "COMING_FROM_COB" extra in onCreate. After verification it chooses the
     * request-completed screen over MainActivity.
     */
    var isComingFromCob: Boolean = false

    override fun getLayout(): View {
        return activityBinding.root
    }

    /**
     * Asks MainActivity for tab 2. REORDER_TO_FRONT brings an existing MainActivity instance
     * forward instead of stacking a new one, and this activity is not finished here.
     */
    private fun navigateToMain() {
        hideKeyboard()
        val mainActivityIntent = Intent(this@SmsVerificationActivity, MainActivity::class.java)
        mainActivityIntent.putExtra("OPEN_TAB", 2)
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(mainActivityIntent)
        IntentHelper.setBackwardsTranslateAnimation(this@SmsVerificationActivity)
    }

    /**
     * The broadcast permission argument restricts delivery to senders holding that permission. The
     * null handler runs onReceive on the main thread.
     */
    private fun registerSmsReceiver() {
        registerReceiver(
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null
        )
    }

    /**
     * Changes only the step that back reacts to; the toolbar and button text are left as they are.
     */
    fun setCurrentStep(step: Int) {
        currentStep = step
    }

    /**
     * A null message falls back to the default_error string.
     */
    fun showErrorSnackbar(message: String?) {
        activityBinding.customSnackbar.showSnackbar(
            message ?: getString(R.string.default_error)
        )
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        // A null sender lets a message from any number trigger the consent prompt. Success here
        // only means listening has started; the message itself arrives through smsReceiver.
        client.startSmsUserConsent(null)
            .addOnSuccessListener { onListeningSuccess(it) }
            .addOnFailureListener { onListeningFailure(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or unrelated results are ignored, so the user can still type the code by hand.
        if (requestCode == consentRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                val message = it.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                val code = message?.getFirstNDigit(codeDigitCount)
                // The field text is set later on the view's queue, but verifyCode gets the
                // extracted value directly rather than reading the field.
                verifySmsCodeBinding.pinEntry.post { verifySmsCodeBinding.pinEntry.setText(code) }
                viewModel.verifyCode(code.toString())
            }
        }
    }

    // Launches the user consent dialog once the SMS retriever has received a message.
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras = intent.extras
                // Status from EXTRA_STATUS decides between launching consent and only logging a
                // timeout.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // The consent screen's result returns through onActivityResult under
                        // consentRequestCode.
                        startActivityForResult(consentIntent, consentRequestCode)
                    }

                    // Listening is not restarted after a timeout, and startSmsRetriever runs only
                    // in onCreate.
                    CommonStatusCodes.TIMEOUT -> {
                        Timber.d("SmsVerificationActivity: Timeout")
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so broadcasts arriving while the activity is stopped are not
        // received.
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsReceiver)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startSmsRetriever()
        // This is emitted before the matching subscription further down is made.
        viewModel.openVerifySmsCodeFragmentSubject.onNext(true)
        isComingFromCob = intent.getBooleanExtra("COMING_FROM_COB", false)

        activityBinding.verificationContinueButton.text =
            getString(R.string.continue_to_verify)

        ToolbarHelper.initToolbar(
            this@SmsVerificationActivity,
            activityBinding.toolbar.root,
            R.drawable.empty_drawable,
            false,
            getString(R.string.phone_verification)
        )

        // On true, the booking extras are read with defaults: an empty service name and 0 for both
        // ids. They are then passed on to whichever screen follows.
        add(viewModel.codeVerified.subscribe({
            if (it!!) {
                val isBookNow = intent.getBooleanExtra("IS_BOOK_NOW", false)
                val serviceName = intent.getStringExtra("SERVICE_NAME") ?: ""
                val serviceId = intent.getIntExtra("SERVICE_ID", 0)
                val requestId = intent.getIntExtra("JOB_ID", 0)
                hideKeyboard()
                // Clears forceConfirmPhoneNumber on the fetched user object. Then
                // forceConfirmPassword == 1 leads to password creation; otherwise isComingFromCob
                // chooses between request-completed and main.
                add(getAppUserDetail().subscribe({ user ->
                    user.userInfo!!.forceConfirmPhoneNumber = 0
                    if (user.userInfo!!.forceConfirmPassword == 1) {
                        startActivityForResult(
                            IntentHelper.getCreatePasswordActivity(
                                this@SmsVerificationActivity,
                                requestId,
                                isComingFromCob,
                                serviceName,
                                serviceId,
                                isBookNow
                            ),
                            103
                        )
                        IntentHelper.setTranslateAnimation(this@SmsVerificationActivity)
                        finish()
                    } else {
                        if (isComingFromCob) {
                            startActivityWithAnim(
                            IntentHelper.getRequestCompletedActivity(
                                this@SmsVerificationActivity,
                                requestId,
                                serviceId,
                                serviceName,
                                isBookNow
                            ),this)
                            // Finished here, whereas the navigateToMain branch leaves this
                            // activity in place.
                            finish()
                        } else {
                            navigateToMain()
                        }
                    }
                }, {
                    Timber.d(it)
                }))
            }
        }, {
            Timber.d(it)
        }))

        add(viewModel.showErrorSnack.subscribe({
            showErrorSnackbar(it)
        }, {
            Timber.d(it)
        }))

        // While loading, the button shows a spinner instead of its text and is disabled, so taps
        // cannot fire another request.
        add(viewModel.loaderSubject.subscribe({
            if (it) {
                activityBinding.verificationContinueButton.showLoading()
                activityBinding.verificationContinueButton.hideText()
                activityBinding.verificationContinueButton.isEnabled = false
            } else {
                activityBinding.verificationContinueButton.hideAnimation()
                activityBinding.verificationContinueButton.showText()
                activityBinding.verificationContinueButton.isEnabled = true
            }
        }, {
            Timber.d(it)
        }))

        // Resets to the verify step: back icon hidden, button text restored, and the verify
        // fragment put in place without a back-stack entry.
        add(viewModel.openVerifySmsCodeFragmentSubject.subscribe({
            if (it) {
                currentStep = STEP_VERIFY_CODE
                activityBinding.verificationContinueButton.text = getString(R.string.continue_to_verify)
                ToolbarHelper.initToolbar(
                    this@SmsVerificationActivity,
                    activityBinding.toolbar.root,
                    R.drawable.empty_drawable,
                    false,
                    getString(R.string.phone_verification)
                )
                replaceFragmentFromActivity(
                    VerifySmsCodeFragment.newInstance(),
                    R.id.verificationFragmentContainer,
                    "verifySmsCodeFragment"
                )
            }
        }, {
            Timber.d(it)
        }))

        add(viewModel.updateUserSubject.subscribe({
            if (it) {
                // Only true rebinds the button; false leaves whatever listener was set before.
                activityBinding.verificationContinueButton.setOnClickListener {
                    viewModel.updateUser()
                }
            }
        }, {
            Timber.d(it)
        }))

        add(viewModel.verifyCodeSubject.subscribe({
            if (it) {
                activityBinding.verificationContinueButton.text =
                    getString(R.string.continue_to_verify)
                // Points the button at the same path as the fragment's VerifySmsCodeCallback.
                activityBinding.verificationContinueButton.setOnClickListener {
                    onVerifySmsCode()
                }
            }
        }, {
            Timber.d(it)
        }))

        // Any emitted value opens the update step.
        add(viewModel.openUpdatePhoneFragmentSubject.subscribe({
            val ft = supportFragmentManager.beginTransaction()
            activityBinding.verificationContinueButton.text = getString(R.string.update_upper_case)
            currentStep = STEP_UPDATE_PHONE
            ToolbarHelper.initToolbar(
                this@SmsVerificationActivity,
                activityBinding.toolbar.root,
                R.drawable.vc_back,
                true,
                getString(R.string.phone_verification)
            )
            ft.replace(
                R.id.verificationFragmentContainer,
                UpdatePhoneFragment.newInstance(),
                "updatePhoneFragment"
            )
            // The back-stack entry lets the STEP_UPDATE_PHONE branch of onBackPressed pop back to
            // the verify fragment.
            ft.addToBackStack(null)
            ft.commit()
        }, {
            Timber.d(it)
        }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOpenUpdatePhonePage() {
        viewModel.startUpdatePhoneFragment()
    }

    /**
     * Close always goes to main, while the toolbar home icon goes through onBackPressed's step
     * logic. True is returned for every item, handled or not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> {
                navigateToMain()
            }

            android.R.id.home -> {
                hideKeyboard()
                onBackPressed()
            }
        }
        return true
    }

    /**
     * super is never called, so the default back behaviour does not run for either step.
     */
    override fun onBackPressed() {
        when (currentStep) {
            STEP_VERIFY_CODE -> {
                // Sets forceConfirmPhoneNumber back to 1 asynchronously. navigateToMain does not
                // wait for it, and this subscription is not passed to add.
                getAppUserDetail().subscribe({
                    it.userInfo!!.forceConfirmPhoneNumber = 1
                }, {
                    Timber.d(it)
                })
                navigateToMain()
            }
            // Restores the verify-step button text and toolbar before popping the update fragment.
            STEP_UPDATE_PHONE -> {
                activityBinding.verificationContinueButton.text =
                    getString(R.string.continue_to_verify)
                currentStep = STEP_VERIFY_CODE
                ToolbarHelper.initToolbar(
                    this@SmsVerificationActivity,
                    activityBinding.toolbar.root,
                    R.drawable.empty_drawable,
                    false,
                    getString(R.string.phone_verification)
                )
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onVerifySmsCode() {
        // Reads pinEntry through verifySmsCodeBinding, which is bound to the activity's root view.
        viewModel.verifyCode(verifySmsCodeBinding.pinEntry.text.toString())
    }

    override fun onUpdatePhone() {
        // Same call the continue button makes once updateUserSubject emits true.
        viewModel.updateUser()
    }

    /**
     * The argument carries no data; the event is only logged.
     */
    private fun onListeningSuccess(aVoid: Void?) {
        Timber.d("LISTENING_SUCCESS")
    }

    private fun onListeningFailure(e: Exception) {
        Timber.d(e)
    }

    companion object {
        fun newInstance() = SmsVerificationActivity()
        const val TAG = "SMS_USER_CONSENT"
    }
}
