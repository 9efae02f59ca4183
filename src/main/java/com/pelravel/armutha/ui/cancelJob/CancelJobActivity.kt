/*
 * Lets the user pick one cancellation reason for a job and submit it. On create it reads the job
 * id from the intent, subscribes to the view model's three live data streams and asks for the
 * reasons list. The adapter's selection callback keeps exactly one item marked, tracked in
 * response and selectedReasonId. Pressing the button enters a loading state, then either rejects
 * the input, opens the pro-selection screen for a result, or asks the view model to cancel. A
 * cancel result closes the screen with RESULT_OK, while any errorData value shows a dialog whose
 * dismissal leaves the screen.
 */
package com.pelravel.armutha.ui.cancelJob

import com.pelravel.armutha.BaseActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityCancelJobBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.KeyBoardHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.cancelJob.adapter.CancelJobReasonsAdapter
import com.pelravel.armutha.ui.cancelJob.vm.CancelJobActivityViewModel
import com.pelravel.armutha.ui.proselectionreview.ProSelectionForReviewActivity
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.service.models.CancelJobResponse
import com.pelravel.data.service.models.JobCancelReasonsResponse
import com.pelravel.data.service.models.base.BaseResponse

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class CancelJobActivity : Hilt_CancelJobActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCancelJobBinding.inflate(layoutInflater)
    }
    private val viewModel: CancelJobActivityViewModel by viewModels()
    /**
     * Stays -1 until a reason is tapped, and onCancelButtonClick treats -1 as no selection.
     */
    var selectedReasonId = -1
    private var jobId = -1
    /**
     * Filled from the edit text only when the write-in reason is submitted, and it keeps that text
     * across later attempts.
     */
    var answer: String = ""
    lateinit var adapter: CancelJobReasonsAdapter
    /**
     * The currently marked reason item, kept so the next tap can clear its selected flag.
     */
    var response: JobCancelReasonsResponse? = null

    @Inject
    lateinit var jobRepository: JobRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarHelper.initToolbar(this, binding.toolbar.root, R.drawable.vc_back, true, getString(
            R.string.job_cancellation))

        binding.cancelJobButton.text = getString(R.string.cancel_job_request_upper)
        binding.cancelJobTitle.text = getString(R.string.cancel_job_reason)
        binding.writeReasonEditText.hint = getString(R.string.cancel_job_reason_hint)

        // A missing extra yields 0, not the -1 used as the field default.
        jobId = intent.getIntExtra("JOB_ID", 0)

        initObservers()
        viewModel.getJobCancellationReasons(jobId)

        binding.cancelJobButton.setOnClickListener { onCancelButtonClick(it) }
    }

    override fun getLayout(): View {
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so no menu item falls through to default handling.
        if (item.itemId == android.R.id.home) {
            hideKeyboard()
            onBackPressed()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 245 matches the request code used to open the pro-selection screen in
        // onCancelButtonClick. An OK result finishes this screen and reports RESULT_CANCELED to
        // its caller, while any other result restores the button so the user can try again.
        if (requestCode == 245) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                resetCancelButton()
            }
        }
    }

    override fun onBackPressed() {
        finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    private fun onCancelButtonClick(view: View) {
        // The button goes into its loading state before validation, so every branch that neither
        // leaves the screen nor waits for a result must call resetCancelButton.
        showCancelingState()
        if (selectedReasonId != -1) {
            if (selectedReasonId == writeReasonId) {
                answer = binding.writeReasonEditText.text.toString()
            }

            // For example, choosing reason 12 with only spaces typed blocks submission and shows a
            // prompt to write a reason.
            if (selectedReasonId == writeReasonId && answer.isBlank()) {
                resetCancelButton()
                showSnackbarMessage(getString(R.string.cancel_job_write_reason))
            } else {
                // This reason does not cancel here: the job id goes to the pro-selection screen
                // and the outcome arrives in onActivityResult.
                if (selectedReasonId == proSelectionReasonId) {
                    val intent = Intent(this, ProSelectionForReviewActivity::class.java)
                    intent.putExtra("JOB_ID", jobId)
                    intent.putExtra("REDIRECT_TO_REVIEW", false)
                    startActivityForResult(intent, 245)
                    IntentHelper.setTranslateAnimation(this)
                } else {
                    // The outcome comes back through cancelJobLiveData or errorData, as observed
                    // in initObservers.
                    viewModel.cancelJob(selectedReasonId, jobId, answer)
                }
            }
        } else {
            resetCancelButton()
            showSnackbarMessage(getString(R.string.cancel_job_select_reason))
        }
    }

    private fun showCancellationReasons(cancellationReasons: List<JobCancelReasonsResponse?>) {

        val onItemSelectedListener: CheckBoxWithQuestionView.OnItemSelectedListener =
            object : CheckBoxWithQuestionView.OnItemSelectedListener {

                // Keeps a single selection. The previous item is unmarked, and its edit text is
                // hidden if it was the write-in reason, before the tapped item is marked.
                // notifyDataSetChanged then redraws every row with the new flags.
                override fun onItemSelected(position: Int) {
                    if (response != null) {
                        if (response!!.reasonId != null && response!!.reasonId == writeReasonId) {
                            binding.writeReasonEditText.visibility = View.GONE
                        }

                        response!!.selected = false
                        response = null
                    }

                    response = cancellationReasons[position]
                    response!!.selected = true
                    selectedReasonId = response!!.reasonId!!
                    if (response!!.reasonId != null && response!!.reasonId == writeReasonId) {
                        binding.writeReasonEditText.visibility = View.VISIBLE
                        // Posted so the scroll runs after the newly visible edit text has been
                        // laid out.
                        binding.nestedScrollView.post { scrollToBottom() }
                    }

                    adapter.notifyDataSetChanged()
                }

                private fun scrollToBottom() {
                    binding.nestedScrollView.fullScroll(
                        View.FOCUS_DOWN)
                }
            }

        adapter = CancelJobReasonsAdapter(this,
            cancellationReasons,
            onItemSelectedListener)
        binding.cancelReasonRecyclerview.adapter = adapter
        binding.cancelReasonRecyclerview.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Dismissing the error dialog also leaves the screen through onBackPressed.
     */
    private fun onErrorDialogDismissed(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
        onBackPressed()
    }

    /**
     * Reports RESULT_OK to the caller and closes, without reading the response body.
     */
    private fun onCancelJobSuccess(response: CancelJobResponse) {
        resetCancelButton()
        setResult(RESULT_OK)
        finish()
    }

    private fun onCancelJobError(response: BaseResponse) {
        // Falls back to the default error text when the response has no message. Dismissal is
        // routed to onErrorDialogDismissed.
        DialogHelper.showMessage(this,
            response.message ?: getString(R.string.default_error),
            ::onErrorDialogDismissed,
            null,
            R.string.warning_okay,
            R.string.info,
            false)
    }

    private fun showCancelingState() {
        binding.cancelJobButton.showLoading()
        binding.cancelJobButton.hideText()
        binding.cancelJobButton.isEnabled = false
    }

    private fun showSnackbarMessage(message: String?) {
        binding.customSnackbar.showSnackbar(message ?: getString(R.string.default_error))
    }

    /**
     * Undoes showCancelingState and also hides the keyboard.
     */
    private fun resetCancelButton() {
        binding.cancelJobButton.hideAnimation()
        binding.cancelJobButton.showText()
        binding.cancelJobButton.isEnabled = true
        KeyBoardHelper.hideKeyboard(this)
    }

    /**
     * Each observer is bound to this activity's lifecycle, so updates stop once it is destroyed.
     */
    fun initObservers() {
        viewModel.jobCancelReasonsLiveData.observe(this) {
            showCancellationReasons(it)
        }

        viewModel.cancelJobLiveData.observe(this) {
            onCancelJobSuccess(it)
        }

        viewModel.errorData.observe(this) {
            onCancelJobError(it)
        }
    }

    companion object {
        // Reason that requires the user to type an explanation
        private var writeReasonId = 12

        // Reason that sends the user to pick a pro for review instead of cancelling directly
        private var proSelectionReasonId = 35
    }
}
