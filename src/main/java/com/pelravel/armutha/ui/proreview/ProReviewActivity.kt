/*
 * Runs a two-step review flow: a star-rating fragment first, then a comment fragment, both shown
 * in proReviewContainer, with one bottom button whose text and click handler follow currentStep.
 * Job and professional details come from intent extras, and the view model holds the rating and
 * comment. Sending either posts the review alone or, when SHOULD_MAKE_DEAL is set, makes a job
 * deal together with it; success opens MainActivity and finishes this screen. Loading and error
 * state arrive through view model LiveData observed from onCreate.
 */
package com.pelravel.armutha.ui.proreview

import com.pelravel.armutha.BaseActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityProReviewBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.proreview.fragments.LeaveCommentFragment
import com.pelravel.armutha.ui.proreview.fragments.RateWithStarsFragment
import com.pelravel.armutha.ui.proreview.vm.ProReviewViewModel
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.core.extensions.replaceCommitAllowingStateLoss
import com.pelravel.data.service.models.JobDealRequest
import com.pelravel.data.service.models.ProReviewRequest
import com.pelravel.data.service.models.ProReviewResponse
import com.pelravel.data.service.models.base.BaseResponse
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class ProReviewActivity : Hilt_ProReviewActivity(),
    RateWithStarsFragment.RateWithStarsCallback,
    LeaveCommentFragment.LeaveCommentCallback,
    LeaveCommentFragment.CommentPrivacyChangedCallback {

    val binding: ActivityProReviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProReviewBinding.inflate(layoutInflater)
    }

    private val viewModel: ProReviewViewModel by viewModels()

    override fun getLayout(): View = binding.root

    /**
     * Holds either continueStep or sendStep; onBackPressed reads it to choose between returning to
     * the rating step and closing the screen.
     */
    private var currentStep = 1

    private val continueStep = 1

    private val sendStep = 2

    lateinit var photoUrl: String

    lateinit var businessName: String

    /**
     * Stays -1 when the intent has no JOB_ID extra.
     */
    private var jobId: Int = -1

    private var isPrivateComment: Boolean = false

    private var shouldMakeDeal: Boolean = false

    private var jobQuoteId: Int? = null

    override fun onBackPressed() {
        // On the comment step, back resets the button to the rating step before super handles the
        // navigation; on the rating step the screen closes. The listener set just after
        // updateContinueButton differs from the one it sets, but both lead to
        // onSaveRatingButtonClicked.
        if (currentStep == sendStep) {
            binding.proReviewContinueButton.text = getString(R.string.continueText)
            updateContinueButton(continueStep)
            binding.proReviewContinueButton.setOnClickListener { onRatingContinueClick(it) }
            super.onBackPressed()
        } else {
            finish()
        }
        // Applied on both paths, after finish or super.
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarHelper.initToolbar(this, binding.toolbar.root, R.drawable.vc_back, true, getString(R.string.write_review))
        // Extras are read before showRateWithStarsFragment because that fragment is built from
        // photoUrl, jobId and businessName; missing strings become empty.
        photoUrl = intent.getStringExtra("PHOTO_URL") ?: ""
        jobId = intent.getIntExtra("JOB_ID", -1)
        businessName = intent.getStringExtra("BUSINESS_NAME") ?: ""
        shouldMakeDeal = intent.getBooleanExtra("SHOULD_MAKE_DEAL", false)
        // A missing extra gives 0 here, not null.
        jobQuoteId = intent.getIntExtra("JOB_QUOTE_ID", 0)
        showRateWithStarsFragment()

        viewModel.proReviewErrorData.observe(this) {
            showErrorMessage(it)
        }

        viewModel.openMainActivityData.observe(this) {
            openMainScreen(it)
        }

        viewModel.loadingData.observe(this) {
            updateLoading(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onLeaveCommentButtonClicked() {
        val request = ProReviewRequest(jobId, viewModel.currentRating)

        // Exactly one of privateReview and review receives the comment, chosen by the toggle last
        // reported through onPrivacyToggleClicked.
        if (isPrivateComment) {
            request.privateReview = viewModel.currentComment
        } else {
            request.review = viewModel.currentComment
        }

        // Ask for an app rating only after a good review
        if (viewModel.currentRating > 3 && dataSaver.getString("").isEmpty()) {
            // The flag is written and saved on every send, so a rating of 3 or lower clears a true
            // value left by an earlier review.
            dataSaver.putBoolean("SHOW_RATE_US_DIALOG_KEY", true)
            dataSaver.save()
        } else {
            dataSaver.putBoolean("SHOW_RATE_US_DIALOG_KEY", false)
            dataSaver.save()
        }

        // The deal path subscribes here and hands the disposable to add; success goes straight to
        // onReviewPosted, and errors are only logged.
        if (shouldMakeDeal) {
            val dealRequest = JobDealRequest().also { it.jobQuotesId = jobQuoteId }
            viewModel.makeJobDeal(dealRequest, request)
                .subscribe({ response ->
                    onReviewPosted(response)
                }, { error ->
                    logError(error)
                })
                .also {
                    add(it)
                }
        } else {
            // Its result is not used here; the screen relies on the LiveData observers registered
            // in onCreate.
            viewModel.postProReview(request)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                hideKeyboard()
                onBackPressed()
            }
            R.id.action_close -> {
                // Close reports RESULT_OK and finishes without the backwards animation that
                // onBackPressed and navigateToMain apply.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        return true
    }

    override fun onPrivacyToggleClicked(isPrivateComment: Boolean) {
        this.isPrivateComment = isPrivateComment
    }

    override fun onSaveRatingButtonClicked() {
        // A rating of 0 is rejected with the required-field snackbar; a rating of 4, for example,
        // switches the button to send and swaps LeaveCommentFragment into the container.
        if (viewModel.currentRating == 0) {
            showSnackbarError(getString(R.string.required_field))
        } else {
            updateContinueButton(sendStep)
            replaceCommitAllowingStateLoss(
                LeaveCommentFragment.newInstance(),
                R.id.proReviewContainer,
                "leaveCommentFragment"
            )
        }
    }

    private fun navigateToMain() {
        hideKeyboard()
        Intent(this, MainActivity::class.java).apply {
            putExtra("OPEN_TAB", 2)
            // Brings an existing MainActivity to the front instead of creating a new one. This
            // activity is finished here.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }.also {
            startActivity(it)
        }
        finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    private fun logError(error: Throwable?) {
        Timber.d(error)
    }

    private fun showRateWithStarsFragment() {
        updateContinueButton(continueStep)
        replaceCommitAllowingStateLoss(
            RateWithStarsFragment.newInstance(photoUrl, jobId, businessName),
            R.id.proReviewContainer,
            "rateWithStarsFragment")
    }

    /**
     * Any step other than continueStep or sendStep leaves the button and currentStep unchanged.
     */
    private fun updateContinueButton(step: Int) {
        when (step) {
            continueStep -> {
                currentStep = continueStep
                binding.proReviewContinueButton.text = getString(R.string.continueTextAllCaps)
                binding.proReviewContinueButton.setOnClickListener { onContinueClicked(it) }
            }
            sendStep -> {
                currentStep = sendStep
                binding.proReviewContinueButton.text = getString(R.string.send_upper_case)
                binding.proReviewContinueButton.setOnClickListener { onLeaveCommentClick(it) }
            }
        }
    }

    private fun showSnackbarError(message: String?) {
        // A null message falls back to the default error text.
        binding.customSnackbar.showSnackbar(message ?: getString(R.string.default_error))
    }

    private fun onContinueClicked(it: View) {
        onSaveRatingButtonClicked()
    }

    private fun onLeaveCommentClick(it: View) {
        onLeaveCommentButtonClicked()
    }

    private fun onRatingContinueClick(view: View) {
        onSaveRatingButtonClicked()
    }

    private fun showErrorMessage(it: BaseResponse) {
        DialogHelper.showError(this, it.message!!)
    }

    private fun openMainScreen(it: Boolean) {
        navigateToMain()
    }

    private fun updateLoading(loading: Boolean) {
        // Disabling the button while loading keeps another tap from starting a second send.
        if (loading) {
            binding.proReviewContinueButton.showLoading()
            binding.proReviewContinueButton.hideText()
            binding.proReviewContinueButton.isEnabled = false
        } else {
            binding.proReviewContinueButton.hideAnimation()
            binding.proReviewContinueButton.showText()
            binding.proReviewContinueButton.isEnabled = true
        }
    }

    /**
     * The response body is ignored; any successful emission leads to the main screen.
     */
    private fun onReviewPosted(it: ProReviewResponse?) {
        navigateToMain()
    }
}
