/*
 * Shows a bottom sheet that loads the cancellation reasons for one job, lets the user pick a
 * reason, and then acts on that reason. Each of the three callbacks must be registered before the
 * sheet is shown. A selection is passed from the adapter callback through selectReason, which
 * marks the reason and may open its answer field. The cancel button's handler then does one of
 * four things: cancels through the view model, hands control to the pro-selection callback, or
 * opens the change-date screen. The view model's LiveData feeds the reason list, the success path
 * and the error path, and each outcome dismisses the sheet.
 */
package com.pelravel.armutha.ui.cancelJob

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.DialogCancelJobReasonsBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.ui.cancelJob.adapter.CancelReasonsAdapter
import com.pelravel.armutha.ui.cancelJob.vm.CancelJobActivityViewModel
import com.pelravel.armutha.utils.setBottomGravity
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.CancelJobResponse
import com.pelravel.data.service.models.JobCancelReasonsResponse
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CancelJobReasonsDialog : Hilt_CancelJobReasonsDialog(), View.OnClickListener {

    companion object {
        /**
         * The arguments are stored in a Bundle so they survive when the fragment is recreated. A
         * null isRepeat or isSubscription is stored as false, so onViewCreated always finds both
         * keys.
         */
        fun newInstance(jobId: Int, isRepeat: Boolean?, isSubscription: Boolean?): CancelJobReasonsDialog {
            val fragment = CancelJobReasonsDialog()
            val bundle = Bundle()
            bundle.putInt("JOB_ID", jobId)
            bundle.putBoolean("IS_REPEAT", isRepeat ?: false)
            bundle.putBoolean("IS_SUBSCRIPTION", isSubscription ?: false)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * A reason whose id is in any of the three answer arrays needs the user to type an answer
         * before cancelling.
         */
        private val reasonsWithAnswerA = intArrayOf(109, 12)
        private val reasonsWithAnswerB = intArrayOf(115, 138)
        private val rescheduleReasonIds = intArrayOf(104, 105)
        private val reasonsWithAnswerC = intArrayOf(139, 116)
        /**
         * This is compared with the selected reason id only after the answer arrays have been
         * checked. A matching reason does not cancel anything: it invokes onProSelection instead.
         */
        private var proSelectionReasonId = 35
    }

    private val binding by viewBinding(DialogCancelJobReasonsBinding::bind)
    private val viewModel: CancelJobActivityViewModel by viewModels()

    /**
     * This is created only in onReasonsLoaded. selectReason is reached only through this adapter's
     * callback, so the adapter exists whenever it runs.
     */
    lateinit var cancelReasonsAdapter: CancelReasonsAdapter

    private var onCancelSuccess: ((CancelJobResponse?) -> Unit)? = null

    private var onProSelection: (() -> Unit)? = null

    private var onReservationDateChanged: ((String?) -> Unit)? = null

    /**
     * This holds the reason currently marked as selected. It is null until the user picks a row,
     * and the cancel button rejects a null value with a warning.
     */
    var selectedCancelReason: JobCancelReasonsResponse? = null

    /**
     * The value -1 means no job id was given, and onClick refuses to cancel while jobId is -1.
     */
    private var jobId: Int = -1
    private var isRepeat: Boolean = false
    private var isSubscription: Boolean = false

    fun cancelJobSuccessListener(positiveBtnFunc: ((result: CancelJobResponse?) -> Unit)) {
        onCancelSuccess = positiveBtnFunc
    }

    fun openProSelectionForReviewActivity(openProSelectionFunc: (() -> Unit)) {
        onProSelection = openProSelectionFunc
    }


    fun reservationDateChangedListener(reservationDateChangedFunc: ((result: String?) -> Unit)) {
        onReservationDateChanged = reservationDateChangedFunc
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog_Rounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_cancel_job_reasons, container)
        // Back presses and outside taps cannot close the sheet. It closes only through its own
        // buttons or through one of the outcome handlers.
        isCancelable = false
        dialog?.setBottomGravity()
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal path: success, error, the close buttons, pro selection and
        // a changed date.
        viewModel.resetLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jobId = arguments?.getInt("JOB_ID") ?: -1
        isRepeat = arguments?.getBoolean("IS_REPEAT")!!
        isSubscription = arguments?.getBoolean("IS_SUBSCRIPTION")!!

        // The observers are attached before the reasons are requested, so the response is
        // delivered to onReasonsLoaded.
        observeViewModel()
        viewModel.getJobCancellationReasons(jobId)
        updateCancelButtonText()

        with(binding) {
            cancelReservationButton.setOnClickListener(this@CancelJobReasonsDialog)
            cancelButton.setOnClickListener(this@CancelJobReasonsDialog)
            closeDialogIv.setOnClickListener(this@CancelJobReasonsDialog)
        }

        sentinelHelper.trackPageView(
            requireActivity().javaClass.name,
            jobId = jobId.toLong(),
            eventName = getString(R.string.sentinel_cancellation_reasons)
        )
    }

    private fun updateCancelButtonText() {
        // When isRepeat is false the label is always cancel_reservation, whatever isSubscription
        // holds. For a repeat job, isSubscription chooses between the subscription label and the
        // plan label.
        binding.cancelReservationButton.text = when {
            !isRepeat -> getString(R.string.cancel_reservation)
            isSubscription -> getString(R.string.cancel_subscription)
            else -> getString(R.string.cancel_reservation_plan)
        }
    }

    @SuppressLint("CheckResult")
    private fun observeViewModel() {
        viewModel.jobCancelReasonsLiveData.observe(viewLifecycleOwner, ::onReasonsLoaded)
        viewModel.cancelJobLiveData.observe(viewLifecycleOwner, ::onCancelJobSuccess)
        viewModel.errorData.observe(viewLifecycleOwner, ::onCancelJobError)
    }

    private fun onCancelJobSuccess(it: CancelJobResponse?) {
        sentinelHelper.trackButtonTap(
            requireActivity(),
            null,
            jobId = jobId.toLong(),
            eventName = getString(R.string.sentinel_cancel_job_success)
        )
        // This restores the list and buttons before the callback runs and the sheet is dismissed.
        showLoading(false)
        onCancelSuccess?.invoke(it)
        dismiss()
    }

    private fun onCancelJobError(it: BaseResponse) {
        showLoading(false)
        ToastHelper.showMessage(
            requireContext(),
            it.message ?: getString(R.string.default_error),
            length = Toast.LENGTH_LONG
        )
        dismiss()
    }

    private fun onReasonsLoaded(it: List<JobCancelReasonsResponse>?) {
        // A null or empty list leaves the sheet as it is and sets no adapter, so no reason can be
        // picked.
        if (!it.isNullOrEmpty()) {
            showLoading(false)
            cancelReasonsAdapter = CancelReasonsAdapter(it) { position ->
                selectReason(position)
            }
            binding.cancelJobReasonsRv.adapter = cancelReasonsAdapter
        }
    }

    private fun selectReason(it: Int) {
        binding.cancelJobReasonsRv.scrollToPosition(it)
        // This clears the selected flag, the answer field and the typed answer of the previously
        // selected reason before the new one replaces it. Only one reason stays marked.
        updateSelectedReason(false, false, "")
        // The adapter position is used as an index into the view model's cancelJobReasonsList.
        selectedCancelReason = viewModel.cancelJobReasonsList[it]
        val reasonId = selectedCancelReason?.reasonId!!
        // For example, reason id 115 is in reasonsWithAnswerB, so isShowAnswer is true. Reason id
        // 104 is in none of the answer arrays, so it gets no answer field.
        val isShowAnswer = reasonId in reasonsWithAnswerA || reasonId in reasonsWithAnswerB || reasonId in reasonsWithAnswerC

        // The answer is left out here, so whatever the reason already holds is kept.
        updateSelectedReason(true, isShowAnswer)
        // The whole list is redrawn so that both the old row and the new row show their updated
        // state.
        cancelReasonsAdapter.notifyDataSetChanged()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancelReservationButton -> {
                if (selectedCancelReason != null && jobId != -1) {
                    val answer: String = selectedCancelReason?.answer.orEmpty()
                    val reasonId = selectedCancelReason?.reasonId!!

                    // The branches are checked in order. An id that is in an answer array, equal
                    // to proSelectionReasonId, or in rescheduleReasonIds takes that branch. Any
                    // other id cancels right away with the answer as it stands, which is usually
                    // empty.
                    when (reasonId) {
                        in reasonsWithAnswerA, in reasonsWithAnswerB, in reasonsWithAnswerC -> {
                            // For example, choosing reason 139 and pressing cancel with an empty
                            // answer shows a warning and sends no request.
                            if (answer.isNullOrEmpty()) {
                                showWarning(getString(R.string.cancel_job_write_reason))
                            } else {
                                showLoading(true)
                                viewModel.cancelJob(selectedCancelReason?.reasonId!!, jobId, answer)
                            }
                        }

                        proSelectionReasonId -> {
                            onProSelection?.invoke()
                            dismiss()
                        }
                        in rescheduleReasonIds -> {
                            val intent = IntentHelper.createChangeReservationDateIntent(context, jobId, true)
                            // The request code 12 matches the check in onActivityResult. The sheet
                            // stays open while the date screen is shown.
                            startActivityForResult(intent, 12)
                        }
                        else -> {
                            showLoading(true)
                            viewModel.cancelJob(selectedCancelReason?.reasonId!!, jobId, answer)
                        }
                    }
                } else {
                    showWarning(getString(R.string.cancel_job_select_reason))
                }
            }

            R.id.cancelButton, R.id.closeDialogIv -> {
                dismiss()
            }
        }
    }


    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed date change leaves the sheet open, so the user can pick another
        // reason.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            val newDate = data?.getStringExtra("NEW_APPOINTMENT_DATE")
            onReservationDateChanged?.invoke(newDate)
            dismiss()
        }
    }

    /**
     * Passing true hides the header, the list and the buttons and shows the progress indicator.
     * Passing false reverses this.
     */
    private fun showLoading(flag: Boolean) {
        with(binding) {
            headerDialogTv.setVisible(!flag)
            cancelJobReasonsRv.setVisible(!flag)
            buttonContainer.setVisible(!flag)
            cancelJobReasonsProgress.setVisible(flag)
        }
    }

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    /**
     * The answer parameter defaults to null, which keeps the current answer. Any non-null value,
     * including an empty string, overwrites it.
     */
    private fun updateSelectedReason(isSelected: Boolean, showAnswer: Boolean, answer: String? = null) {
        selectedCancelReason?.let {
            it.selected = isSelected
            it.showAnswer = showAnswer
            if (answer != null) {
                it.answer = answer
            }
        }
    }

    /**
     * The warning dialog only informs the user. Its single button closes it and leaves the sheet
     * and the current selection unchanged.
     */
    private fun showWarning(message: String) {
        DialogHelper.showMessage(
            requireContext(),
            message,
            ::onWarningDismissed,
            null,
            R.string.warning_okay,
            R.string.info,
            false
        )
    }

    private fun onWarningDismissed(materialDialog: MaterialDialog, materialDialogAction: DialogAction) {
        materialDialog.dismiss()
    }
}
