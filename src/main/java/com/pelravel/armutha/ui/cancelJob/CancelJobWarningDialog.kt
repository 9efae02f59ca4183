/*
 * Shows a bottom-anchored warning before a job is cancelled: it fetches the job's cancellation fee
 * through JobsViewPagerViewModel and picks its texts by whether the job repeats, has a
 * subscription, and has a pro assigned close to its start. Instances come from newInstance, which
 * packs the job id, flags and start date into the arguments bundle that onViewCreated and the fee
 * observer read back. Callers register cancel, reschedule and error callbacks through the three
 * listener methods. A fee result leads to showCancelWarning or showRescheduleWarning, both of
 * which end in showWarning, and then to populateFeeList; button taps log a Sentinel event, run the
 * matching callback and dismiss.
 */
package com.pelravel.armutha.ui.cancelJob

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.DialogCancelJobWarningBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.fragments.vm.JobsViewPagerViewModel
import com.pelravel.armutha.ui.cancelJob.adapter.CancellationFeeAdapter
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.armutha.utils.makeSpannableString
import com.pelravel.armutha.utils.setBottomGravity
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.widgets.VerticalBottomSpaceItemDecoration
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The generated Hilt_ base class extends BottomSheetDialogFragment and field-injects
 * sentinelHelper when the fragment attaches, so it is ready by the time onViewCreated tracks the
 * page view.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CancelJobWarningDialog : Hilt_CancelJobWarningDialog(), View.OnClickListener {

    private val binding by viewBinding(DialogCancelJobWarningBinding::bind)
    private val viewModel by viewModels<JobsViewPagerViewModel>()

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    /**
     * These three keep their defaults until onViewCreated copies them from the arguments; jobId
     * stays -1 when no arguments were supplied.
     */
    private var isRepeat: Boolean = false
    private var isSubscription: Boolean = false
    /**
     * Written by the fee observer before either warning is shown, because showWarning and
     * populateFeeList both read it to decide on highlighting and the fee list.
     */
    private var totalCancellationFee: Int = 0
    private var jobId: Int = -1
    /**
     * Each pair is a label and an amount, handed to CancellationFeeAdapter as the rows of the fee
     * list.
     */
    private val feeItems = ArrayList<Pair<String, Int>>()
    /**
     * The callbacks live only in fields, not in the arguments, so any that is unset is skipped by
     * the ?.invoke calls in onClick and the error observer.
     */
    private var cancelReservationCallback: (() -> Unit)? = null
    private var updateReservationCallback: (() -> Unit)? = null
    private var errorCallback: ((String) -> Unit)? = null

    companion object {
        private const val JOB_ID = "JOB_ID"
        private const val JOB_IS_REPEAT = "JOB_IS_REPEAT"
        private const val JOB_IS_SUBSCRIPTION = "JOB_IS_SUBSCRIPTION"
        private const val JOB_START_DATE = "JOB_START_DATE"
        private const val IS_PRO_ASSIGNED = "IS_PRO_ASSIGNED"

        fun newInstance(
            jobId: Int,
            isRepeat: Boolean,
            isSubscription: Boolean,
            startDate: Date?,
            isProAssigned: Boolean
        ): CancelJobWarningDialog {
            // Values go into the arguments bundle rather than fields so they are read back from
            // the arguments in onViewCreated and in the fee observer; startDate may be null.
            return CancelJobWarningDialog().apply {
                arguments = Bundle().apply {
                    putInt(JOB_ID, jobId)
                    putBoolean(JOB_IS_REPEAT, isRepeat)
                    putBoolean(JOB_IS_SUBSCRIPTION, isSubscription)
                    putSerializable(JOB_START_DATE, startDate)
                    putBoolean(IS_PRO_ASSIGNED, isProAssigned)
                }
            }
        }
    }

    fun cancelJobClickListener(cancelReservationFunc: () -> Unit) {
        cancelReservationCallback = cancelReservationFunc
    }

    fun changeReservationDateClickListener(updateReservationFunc: () -> Unit) {
        updateReservationCallback = updateReservationFunc
    }

    fun errorListener(errorFunc: (String) -> Unit) {
        errorCallback = errorFunc
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame, with a rounded theme, so the layout's own background shapes the sheet.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog_Rounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_cancel_job_warning, container)
        dialog?.setCancelable(true)
        dialog?.setBottomGravity()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The elvis defaults cover a missing bundle; getInt already returns -1 for a missing key.
        isRepeat = arguments?.getBoolean(JOB_IS_REPEAT) ?: false
        isSubscription = arguments?.getBoolean(JOB_IS_SUBSCRIPTION) ?: false
        jobId = arguments?.getInt(JOB_ID, -1) ?: -1

        // Only starts the request; the result arrives through the LiveData that observeViewModel
        // subscribes to below.
        viewModel.getCancellationFee(jobId)
        binding.apply {
            updateReservationBtn.setOnClickListener(this@CancelJobWarningDialog)
            cancelReservationBtn.setOnClickListener(this@CancelJobWarningDialog)
            closeIv.setOnClickListener(this@CancelJobWarningDialog)
        }

        // The event key depends on both flags plus the event type, so the same screen logs
        // differently for one-off, subscription and plain repeat jobs.
        sentinelHelper.trackPageView(
            pageName = requireActivity()::class.java.name,
            jobId = jobId.toLong(),
            eventName = requireContext().getCancellationSentinelKey(
                isRepeat,
                isSubscription,
                EventType.SHOW_FEE_WARNING
            )
        )

        observeViewModel()
    }

    override fun onClick(view: View?) {
        // Each button logs its own event type before any callback runs; ids not listed here fall
        // through to the dismiss below.
        when (view?.id) {
            R.id.updateReservationBtn -> {
                sentinelHelper.trackButtonTap(
                    activity = requireActivity(),
                    null,
                    jobId = jobId.toLong(),
                    eventName = requireContext().getCancellationSentinelKey(
                        isRepeat,
                        isSubscription,
                        EventType.RESCHEDULE
                    )
                )
                updateReservationCallback?.invoke()
            }
            R.id.cancelReservationBtn -> {
                sentinelHelper.trackButtonTap(
                    activity = requireActivity(),
                    null,
                    jobId = jobId.toLong(),
                    eventName = requireContext().getCancellationSentinelKey(
                        isRepeat,
                        isSubscription,
                        EventType.CANCEL_JOB_FROM_FEE_WARNING,
                    )
                )
                cancelReservationCallback?.invoke()
            }
            // Closing only logs the dismiss event; no callback is invoked.
            R.id.closeIv -> sentinelHelper.trackButtonTap(
                activity = requireActivity(),
                null,
                jobId = jobId.toLong(),
                eventName = requireContext().getCancellationSentinelKey(
                    isRepeat,
                    isSubscription,
                    EventType.DISMISS
                )
            )
        }
        // Runs after every branch, so any tap closes the dialog after its callback has been
        // called.
        dismiss()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so emissions are delivered only while the view exists; the
        // rendering then runs in a coroutine on the fragment's lifecycleScope.
        viewModel.cancellationFeeLiveData.observe(viewLifecycleOwner) { cancellationFee ->
            lifecycleScope.launch {
                // Waits one second after each emission before anything is rendered.
                delay(1000)

                val jobStartDate = arguments?.getSerializable(JOB_START_DATE) as? Date
                val isProAssigned = arguments?.getBoolean(IS_PRO_ASSIGNED) ?: false

                totalCancellationFee = cancellationFee.totalCancellationFee ?: 0

                // The stricter cancel-only warning is used only when a pro is assigned and the
                // start-time check returns true; in every other case, including a missing start
                // date, the reschedule warning is shown.
                if (isProAssigned && TimeUtils.is2HourOrLessLeft(jobStartDate)) {
                    showCancelWarning()
                } else {
                    showRescheduleWarning()
                }

                // Null fee parts count as 0, like the total above.
                val subscriptionFee = cancellationFee.subscriptionCancellationFee ?: 0
                val jobFee = cancellationFee.jobCancellationFee ?: 0
                populateFeeList(subscriptionFee, jobFee)
            }
        }

        // Reports the error message, or the default error text when it has none, then closes the
        // dialog.
        viewModel.cancellationFeeErrorLiveData.observe(viewLifecycleOwner) {
            errorCallback?.invoke(it.message ?: getString(R.string.default_error))
            dismiss()
        }
    }

    private fun populateFeeList(subscriptionFee: Int, jobFee: Int) {
        // The breakdown is shown only for repeating jobs with a positive total, so one-off jobs
        // never show it.
        if (totalCancellationFee > 0 && isRepeat) {
            binding.cancellationFeeRv.setVisible(true)
            // For example, a subscription fee of 200 and a job fee of 300 with a total of 500 give
            // three rows: 200, 300 and 500.
            if (isSubscription) {
                feeItems.add(Pair(getString(R.string.subscription_cancellation_fee), subscriptionFee))
                feeItems.add(Pair(getString(R.string.job_cancellation_fee), jobFee))
                feeItems.add(Pair(getString(R.string.total_cancellation_fee), totalCancellationFee))
            } else if (!isSubscription && jobFee > 0) {
                feeItems.add(Pair(getString(R.string.job_cancellation_fee), jobFee))
            }
            val adapter = CancellationFeeAdapter(feeItems)
            binding.cancellationFeeRv.apply {
                // Adds 8 of bottom spacing below each row.
                addItemDecoration(VerticalBottomSpaceItemDecoration(context, 8))
                setAdapter(adapter)
            }
        }
    }

    private fun showRescheduleWarning() {
        // With a total of 1500, this becomes "1500 " followed by the currency string.
        val totalFeeWithCurrency = "$totalCancellationFee ${getString(R.string.currency)}"
        // Uses the first entry of the hour array, while showCancelWarning uses the second.
        val latestHourInArray = resources.getStringArray(R.array.hour).toMutableList()[0]

        if (!isRepeat) {
            // With a zero fee, the plain early-cancellation text for the job kind replaces the fee
            // message.
            val message = when (totalCancellationFee == 0) {
                true -> getString(R.string.early_cancellation_one_off)
                false -> getString(R.string.one_off_job_reschedule_message, latestHourInArray, totalFeeWithCurrency)
            }
            showWarning(
                title = getString(R.string.cancel_one_off_job_title),
                message = message,
                cancelText = getString(R.string.cancel_reservation),
                highlight = getString(R.string.one_off_cancellation_fee_warning, latestHourInArray, totalFeeWithCurrency)
            )
        } else if (isSubscription) {
            val message = when (totalCancellationFee == 0) {
                true -> getString(R.string.early_cancellation_subscription)
                false -> getString(R.string.subscription_job_reschedule_message, totalFeeWithCurrency)
            }
            showWarning(
                title = getString(R.string.cancel_subscription_job_title),
                message = message,
                cancelText = getString(R.string.cancel_subscription),
                highlight = getString(R.string.subscription_cancellation_fee_warning, totalFeeWithCurrency)
            )
        } else {
            val message = when (totalCancellationFee == 0) {
                true -> getString(R.string.early_cancellation_no_subscription)
                false -> getString(R.string.no_subscription_job_reschedule_message, latestHourInArray, totalFeeWithCurrency)
            }
            showWarning(
                title = getString(R.string.cancel_no_subscription_job_title),
                message = message,
                cancelText = getString(R.string.cancel_reservation_plan),
                highlight = getString(R.string.no_subscription_cancellation_fee_warning, totalFeeWithCurrency)
            )
        }
    }

    private fun showCancelWarning() {
        binding.updateReservationBtn.setVisible(false)
        val totalFeeWithCurrency = "$totalCancellationFee ${getString(R.string.currency)}"
        // The second entry of the hour array is used here, so the array must hold at least two
        // items.
        val secondHourInArray = resources.getStringArray(R.array.hour).toMutableList()[1]

        if (!isRepeat) {
            showWarning(
                title = getString(R.string.cancel_one_off_job_title),
                message = getString(R.string.one_off_job_cancel_message, secondHourInArray, totalFeeWithCurrency),
                cancelText = getString(R.string.cancel_reservation),
                highlight = getString(R.string.one_off_cancellation_fee_warning, secondHourInArray, totalFeeWithCurrency)
            )
        } else if (isSubscription) {
            showWarning(
                title = getString(R.string.cancel_subscription_job_title),
                message = getString(R.string.subscription_job_cancel_message, totalFeeWithCurrency),
                cancelText = getString(R.string.cancel_subscription),
                highlight = getString(R.string.subscription_cancellation_fee_warning, totalFeeWithCurrency)
            )
        } else {
            showWarning(
                title = getString(R.string.cancel_no_subscription_job_title),
                message = getString(R.string.one_off_job_cancel_message, secondHourInArray, totalFeeWithCurrency),
                cancelText = getString(R.string.cancel_reservation_plan),
                highlight = getString(R.string.one_off_cancellation_fee_warning, secondHourInArray, totalFeeWithCurrency)
            )
        }
        // Needed because showWarning makes the reschedule button visible again, which would undo
        // the hiding at the top of this method.
        binding.updateReservationBtn.setVisible(false)
    }

    private fun showWarning(title: String, message: String, cancelText: String, highlight: String) {
        binding.apply {
            // Shows both buttons and hides the progress indicator now that the fee has loaded.
            updateReservationBtn.setVisible(true)
            cancelReservationBtn.setVisible(true)
            jobWarningProgress.setVisible(false)
            dialogTitleTv.text = title
            cancelReservationBtn.text = cancelText

            // The red bold highlight and the warning icon appear only when a fee is owed; a zero
            // fee shows the message as plain text.
            if (totalCancellationFee > 0) {
                dialogIv.setVisible(true)
                // The highlight is located as a substring of the message; for a message "Pay 500 X
                // now" and a highlight "500 X", startIndex is 4 and endIndex is 9.
                val startIndex = message.indexOf(highlight)
                val endIndex = startIndex + highlight.length
                dialogMessageTv.makeSpannableString(
                    message,
                    listOf(
                        StyleSpan(Typeface.BOLD),
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_dark))
                    ),
                    startIndex,
                    endIndex
                )
            } else {
                dialogMessageTv.text = message
            }
        }
    }
}
