/*
 * Screen where the user enters a new password and submits it. A tap on the create button hands the
 * text to CreatePasswordViewModel.prepareUserJson. The activity then reacts to three view-model
 * streams: an invalid-input snack, the password-updated result, and a loader flag that drives the
 * button. On success it clears forceConfirmPassword on the user from getAppUserDetail. It then
 * opens the request-completed screen when launched with COMING_FROM_COB, and otherwise returns to
 * MainActivity.
 */
package com.pelravel.armutha.ui.questions

import com.pelravel.armutha.BaseActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityCreatePasswordBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.questions.vm.CreatePasswordViewModel
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.armutha.widgets.CustomPasswordTransformationMethod
import com.pelravel.core.extensions.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class CreatePasswordActivity : Hilt_CreatePasswordActivity() {
    private val viewModel: CreatePasswordViewModel by viewModels()
    /**
     * Read from the intent in onCreate, and defaults to false when the extra is absent. It decides
     * where onPasswordUpdated navigates.
     */
    var comingFromCob: Boolean = false
    /**
     * Created on first access. NONE skips locking, which holds as long as only the UI thread
     * touches the binding.
     */
    private val binding: ActivityCreatePasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCreatePasswordBinding.inflate(layoutInflater)
    }

    override fun getLayout(): View = binding.root

    /**
     * Back never pops this screen; it always brings MainActivity forward through navigateToMain.
     */
    override fun onBackPressed() {
        navigateToMain()
    }

    companion object {
        fun newInstance(): CreatePasswordActivity {
            return CreatePasswordActivity()
        }
    }

    /**
     * The returned disposables from the three subscriptions are disposed in onDestroy.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        comingFromCob = intent.getBooleanExtra("COMING_FROM_COB", false)

        ToolbarHelper.initToolbar(
            this,
            binding.toolbar.root,
            R.drawable.empty_drawable,
            false,
            getString(R.string.password_creation)
        )

        binding.createPasswordButton.setText(getString(R.string.create_password_upper_case))

        // The method reference fits View.OnClickListener because submitPassword takes the clicked
        // View.
        binding.createPasswordButton.setOnClickListener(::submitPassword)

        binding.enterPasswordEditText.transformationMethod = CustomPasswordTransformationMethod()

        // View model subscriptions
        add(viewModel.showErrorSnack.subscribe(
            { showInvalidPasswordSnack(it) },
            { logShowErrorSnackError(it) }))

        add(viewModel.userPasswordUpdatedSubject.subscribe(
            { onPasswordUpdated(it) },
            { logPasswordUpdateError(it) }))

        add(viewModel.loaderSubject.subscribe(
            { updateCreateButtonLoading(it) },
            { logLoaderError(it) }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button and the close action both end in navigateToMain. Returning
            // true marks every item as handled, unlisted ones included.
            android.R.id.home -> onBackPressed()
            R.id.action_close -> navigateToMain()
        }
        return true
    }

    private fun navigateToMain() {
        hideKeyboard()
        Intent(this, MainActivity::class.java).apply {
            putExtra("OPEN_TAB", 2)
            // REORDER_TO_FRONT brings an existing MainActivity to the front instead of stacking a
            // new one. This activity is not finished here.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(this)
        }
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    //Private functions
    private fun submitPassword(view: View) {
        // The raw text is passed on unchecked, and the outcome comes back through the streams
        // subscribed in onCreate.
        viewModel.prepareUserJson(binding.enterPasswordEditText.text.toString())

    }

    /**
     * The emitted value is ignored, so any emission shows the message.
     */
    private fun showInvalidPasswordSnack(event: Boolean) {
        binding.customSnackbar.showSnackbar(getString(R.string.please_enter_valid_password))
    }

    private fun logShowErrorSnackError(it: Throwable) {
        Timber.d(it)
    }

    private fun onPasswordUpdated(event: Boolean) {
        if (event) {
            //Clear the force confirm password with a user object.
            getAppUserDetail().subscribe({
                it.userInfo!!.forceConfirmPassword = 0
            }, { logAppUserDetailError(it) })

            hideKeyboard()

            if (comingFromCob) {
                // Missing extras fall back to 0, an empty name and false, and are passed on as
                // they are.
                val serviceId = intent.getIntExtra("SERVICE_ID", 0)
                val jobId = intent.getIntExtra("JOB_ID", 0)
                val serviceName = intent.getStringExtra("SERVICE_NAME") ?: ""
                val isBookNow = intent.getBooleanExtra("IS_BOOK_NOW", false)
                startActivityWithAnim(
                    IntentHelper.getRequestCompletedActivity(
                        this, jobId, serviceId, serviceName, isBookNow
                    ), this
                )
                // Finishing keeps back navigation from returning to the password screen.
                finish()
            } else {
                navigateToMain()
            }
        } else {
            // A false result keeps the user here with a failure message.
            binding.customSnackbar.showSnackbar(
                getString(R.string.password_not_created)
            )
        }
    }

    private fun logAppUserDetailError(error: Throwable) {
        Timber.d(error)
    }

    private fun logPasswordUpdateError(error: Throwable) {
        Timber.d(error)
    }

    private fun updateCreateButtonLoading(event: Boolean) {
        // While loading, the button shows a spinner and is disabled, which blocks repeat
        // submissions. Any false restores the text and re-enables it.
        if (event) {
            binding.createPasswordButton.showLoading()
            binding.createPasswordButton.hideText()
            binding.createPasswordButton.isEnabled = false
        } else {
            binding.createPasswordButton.hideAnimation()
            binding.createPasswordButton.showText()
            binding.createPasswordButton.isEnabled = true
        }
    }

    private fun logLoaderError(error: Throwable) {
        Timber.d(error)
    }
}
