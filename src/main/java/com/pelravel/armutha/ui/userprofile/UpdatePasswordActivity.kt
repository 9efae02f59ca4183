/*
 * Lets the user change their password from three text fields. Each tap on the save button first
 * puts it into a disabled loading state. The fields are then checked in order: all filled, new
 * matches repeat, then old and new both pass isValidPassword. Only after all three checks pass is
 * viewModel.updatePassword called. Every branch returns the button to normal through
 * resetUpdateButton. Errors posted on viewModel.errorData open a dialog whose OK button leaves the
 * screen through onBackPressed.
 */
package com.pelravel.armutha.ui.userprofile

import com.pelravel.armutha.BaseActivity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityUpdatePasswordBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.userprofile.vm.UpdatePasswordViewModel
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.core.extensions.isValidPassword
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class UpdatePasswordActivity : Hilt_UpdatePasswordActivity() {

    /**
     * Inflated once on first access. LazyThreadSafetyMode.NONE skips locking, so the binding must
     * only be touched from the main thread, as all uses here are.
     */
    private val binding: ActivityUpdatePasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUpdatePasswordBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<UpdatePasswordViewModel>()

    override fun getLayout(): View = binding.root

    /**
     * Closes the screen without calling super, then plays the backwards transition from
     * IntentHelper. The toolbar home item and the error dialog's OK button both end up here.
     */
    override fun onBackPressed() {
        finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarHelper.initToolbar(
            this,
            binding.toolbar.root,
            R.drawable.vc_back,
            true,
            getString(R.string.my_account)
        )
        binding.updatePasswordButton.setText(getString(R.string.save_upper_case))

        // Checks run in a fixed order, and the first failure decides the snackbar text. For
        // example, old "abc" with new "x1" and repeat "x2" reports the mismatch, because validity
        // is only checked once the two new values are equal.
        binding.updatePasswordButton.setOnClickListener {
            // The button is disabled before any check, so a second tap cannot start another
            // request. Every branch below must reach resetUpdateButton, or the button stays
            // disabled.
            showButtonLoading()
            if (binding.oldPasswordEditText.text.toString()
                    .isNotEmpty() && (binding.newPasswordEditText.text.toString()
                    .isNotEmpty()) && (binding.newPasswordRepeatEditText.text.toString()
                    .isNotEmpty())
            ) {
                if (binding.newPasswordEditText.text.toString() != binding.newPasswordRepeatEditText.text.toString()) {
                    binding.customSnackbar.showSnackbar(getString(R.string.password_not_equal))
                    resetUpdateButton()
                } else {
                    if (binding.oldPasswordEditText.text.toString()
                            .isValidPassword() && (binding.newPasswordEditText.text.toString()
                            .isValidPassword())
                    ) {
                        // doFinally resets the button once the call ends, whether it succeeds,
                        // fails or is disposed. The returned subscription is handed to add.
                        add(viewModel.updatePassword(
                            binding.oldPasswordEditText.text.toString(),
                            binding.newPasswordEditText.text.toString()
                        ).doFinally {
                            resetUpdateButton()
                        }.subscribe({
                            ToastHelper.showMessage(
                                this,
                                getString(R.string.password_updated_successfully),
                                Toast.LENGTH_LONG
                            )
                            this.hideKeyboard()
                            // Runs only on success, after the toast, and closes the screen without
                            // the backwards transition used on back.
                            this.finish();
                        }, {
                            // A failure is only logged in this callback; no message is shown to
                            // the user here.
                            Timber.d(it)
                        }))
                    } else {
                        binding.customSnackbar.showSnackbar(getString(R.string.please_enter_valid_password))
                        resetUpdateButton()
                    }
                }
            } else {
                binding.customSnackbar.showSnackbar(getString(R.string.required_field))
                resetUpdateButton()
            }
        }

        // Observed with the activity as lifecycle owner, so dialogs open only while it is active.
        // Each posted error must carry a non-null message, or the !! throws.
        viewModel.errorData.observe(this) {
            DialogHelper.showMessage(
                pPositiveCallback = { dialog, which ->
                    dialog.dismiss()
                    onBackPressed()
                }, pNegativeCallback = null,
                pMessage = it.message!!,
                title = R.string.info,
                positiveText = R.string.warning_okay,
                pContext = this
            )
        }
    }

    /**
     * Swaps the label for a progress indicator and blocks taps. resetUpdateButton undoes each of
     * these three steps.
     */
    private fun showButtonLoading() {
        binding.updatePasswordButton.showLoading()
        binding.updatePasswordButton.hideText()
        binding.updatePasswordButton.isEnabled = false
    }

    /**
     * Returns true for every item, so all menu selections count as handled; only the home item
     * acts, hiding the keyboard before leaving.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                hideKeyboard()
                onBackPressed()
            }
        }
        return true
    }

    private fun resetUpdateButton() {
        binding.updatePasswordButton.hideAnimation()
        binding.updatePasswordButton.showText()
        binding.updatePasswordButton.isEnabled = true
    }
}
