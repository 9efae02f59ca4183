/*
 * Shows one job's details, loaded through JobsViewPagerViewModel for the id in the launching
 * intent, and offers actions to change the reservation date, cancel the job or contact support.
 * onCreate reads the intent extras, registers the observers and then requests the job detail.
 * showJobDetails fills the header and, once the app user loads, builds the answers list and
 * decides which buttons appear; it may also request the job history that showJobHistory renders.
 * Date changes and cancellations come back through onActivityResult or dialog callbacks, and the
 * activity passes RESULT_OK to its caller in those cases.
 */
package com.pelravel.armutha.ui.jobdetail

import com.pelravel.armutha.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.JobDetailControlValuesAdapter
import com.pelravel.armutha.databinding.ActivityBasicJobDetailBinding
import com.pelravel.armutha.fragments.GenericBottomDialog
import com.pelravel.armutha.fragments.vm.JobsViewPagerViewModel
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.objects.BasicNameValuePair
import com.pelravel.armutha.objects.QAData
import com.pelravel.armutha.ui.cancelJob.CancelJobReasonsDialog
import com.pelravel.armutha.ui.cancelJob.CancelJobWarningDialog
import com.pelravel.armutha.ui.cancelJob.EventType
import com.pelravel.armutha.ui.cancelJob.getCancellationSentinelKey
import com.pelravel.armutha.ui.jobdetail.adapter.JobHistoryAdapter
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.armutha.utils.initQuestionAnswers
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.utils.showGenericDialog
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.service.models.JobDetails
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class BasicJobDetailActivity : Hilt_BasicJobDetailActivity() {
    /**
     * Inflated on first access; the unsynchronized lazy mode assumes every access comes from a
     * single thread.
     */
    private val binding: ActivityBasicJobDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBasicJobDetailBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<JobsViewPagerViewModel>()

    @Inject
    lateinit var jobRepository: JobRepository

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    /**
     * Rebuilt on each detail emission; onReservationDateChanged replaces the calendar entry in
     * this list and then notifies the adapter.
     */
    private var questionAnswers: ArrayList<QAData> = ArrayList()
    /**
     * Set once a new date is confirmed, so that a plain back press returns RESULT_OK.
     */
    private var reservationDateChanged = false
    /**
     * Read from the intent; it selects the button layout close to the appointment and is passed to
     * the warning dialog.
     */
    private var isProAssigned = false
    /**
     * Empty when the extra is missing; it is handed only to JobHistoryAdapter.
     */
    private var proUserId = ""

    /**
     * Bound with findViewById in onCreate, so it is usable only after that call.
     */
    private lateinit var controlValuesRecyclerView: RecyclerView
    /**
     * Stays 0 when the intent has no JOB_ID, and that 0 is then used for every request and
     * tracking call.
     */
    private var jobId = 0

    /**
     * Created only after the app user loads, which is why onReservationDateChanged checks
     * isInitialized before notifying it.
     */
    private lateinit var jobDetailAdapter: JobDetailControlValuesAdapter

    override fun getLayout(): View = binding.root

    /**
     * Called from onCreate before getJobDetail so the first emission is not missed; both observers
     * follow the activity lifecycle.
     */
    fun initObservers() {
        viewModel.jobDetailsLiveData.observe(this) {
            showJobDetails(it)
        }
        viewModel.historyLiveData.observe(this) {
            showJobHistory(it)
        }
    }

    private fun showJobDetails(jobDetails: JobDetails) {

        binding.jobIdText.text = jobDetails.jobId.toString()
        binding.jobDetailLayout.serviceNameText.text = jobDetails.serviceName
        // The !! throws NullPointerException when the job has no control values.
        val controlValues = ArrayList(jobDetails.controlValues!!)
        // Throws NoSuchElementException when the job has no call preference value
        val callPreference = controlValues.first {
            it.controlId == CALL_PREF_CONTROL_ID
        }
        binding.jobDetailLayout.statusImage.setImageResource(R.drawable.vc_call)
        binding.jobDetailLayout.statusText.text = callPreference.value
        // Joins every address value in reverse list order, so values A, B, C give "C, B, A"; with
        // no address values the text is empty.
        val location = controlValues.filter {
            it.controlId == ADDRESS_CONTROL_ID
        }.map {
            it.value
        }.asReversed()
            .joinToString(", ")
        binding.jobDetailLayout.locationText.text = location
        var date =
            DateTimeFormatHelper.convertDateWithSecondsToDateWithWeekday(jobDetails.appointmentStartGMT)
        binding.jobDetailLayout.calendarText.text = date
        // Rebuilt before the user lookup so that onUserLoaded builds the adapter over this job's
        // answers.
        questionAnswers = controlValues.initQuestionAnswers()
        // The adapter needs the user's addresses, so the list and the buttons wait for the user;
        // on error the failure is only logged and neither is set up.
        getAppUserDetail().subscribe(
            { onUserLoaded(jobDetails, it) },
            ::logError
        )
        // History is requested only when businessModel is 2 and jobStatusId is not 9; the result
        // comes back through historyLiveData.
        if (jobDetails.businessModel == 2) {
            if (jobDetails.jobStatusId != 9) {
                viewModel.getJobHistory(jobId)
            }
        }

    }

    /**
     * Here it is the loaded app user, whose addresses go to the adapter.
     */
    private fun onUserLoaded(jobDetails: JobDetails, it: User) {
        jobDetailAdapter = JobDetailControlValuesAdapter(
            questionAnswers,
            windowManager,
            it.addresses
        )
        controlValuesRecyclerView.adapter = jobDetailAdapter
        updateReservationButtons(jobDetails)
        updateContactUsButton(jobDetails)
    }

    private fun logError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun showJobHistory(jobHistory: List<*>) {
        // Null when the view model holds no details yet; the adapter receives that null status
        // unchanged.
        val status = viewModel.jobDetails?.jobStatusId
        val jobHistoryAdapter = JobHistoryAdapter(jobHistory, status, jobId, proUserId)
        binding.jobHistoryRv.adapter = jobHistoryAdapter
        binding.jobHistoryGroup.visibility = View.VISIBLE
    }

    /**
     * Acts only for businessModel 2 with jobStatusId 4. The text is cancel_reservation for a
     * one-off job, cancel_subscription for a repeating subscription, and cancel_reservation_plan
     * for any other repeating job.
     */
    private fun updateReservationButtons(it: JobDetails) {
        if (it.businessModel == 2 && it.jobStatusId == 4) {
            binding.cancelReservationBtn.text = if (!it.repeat) {
                getString(R.string.cancel_reservation)
            } else if (it.subscription) {
                getString(R.string.cancel_subscription)
            } else {
                getString(R.string.cancel_reservation_plan)
            }
            // With a pro assigned and two hours or less left, only cancelling stays possible;
            // otherwise both buttons appear while the start is still ahead. If neither holds,
            // visibility is left unchanged.
            if (isProAssigned && TimeUtils.is2HourOrLessLeft(it.appointmentStartGMT)) {
                binding.cancelReservationBtn.setVisible(true)
                binding.changeReservationDateBtn.setVisible(false)
            } else if (!TimeUtils.isTimePassed(it.appointmentStartGMT)) {
                binding.reservationButtonGroup.setVisible(true)
            }
        }
    }

    private fun updateContactUsButton(it: JobDetails?) {
        if (it != null && it.businessModel == 2 && it.jobStatusId == 4) {
            // The button shows only between the appointment start and its end.
            if (TimeUtils.isTimePassed(it.appointmentStartGMT) && !TimeUtils.isTimePassed(it.appointmentEndGMT)) {
                // Config is fetched only when no number is cached; the button appears anyway and
                // the number is read again when it is tapped.
                if (viewModel.contactNumber.isNullOrEmpty()) {
                    viewModel.getConfig()
                }
                binding.contactUsButton.setVisible(true)
            }
        }
    }

    /**
     * A null date still marks the change and shows the success dialog, but leaves the date text
     * and the answers as they were.
     */
    private fun onReservationDateChanged(newDate: String?) {
        reservationDateChanged = true
        supportFragmentManager.showGenericDialog(
            getString(R.string.change_reservation_date_success),
            null,
            R.drawable.vc_calendar_green,
            true
        )
        newDate?.let {
            binding.jobDetailLayout.calendarText.text = newDate
            // Only the first calendar answer is replaced, keeping its name, and the return ends
            // the method right after the adapter is notified.
            for (questionAnswer in questionAnswers) {
                if (questionAnswer.controlId == CALENDAR_CONTROL_ID) {
                    val itName = questionAnswer.pair.name
                    questionAnswer.pair = BasicNameValuePair(itName, newDate)
                    if (::jobDetailAdapter.isInitialized) {
                        jobDetailAdapter.notifyDataSetChanged()
                    }
                    return
                }
            }
        }

    }

    private fun showCancelJobReasonsDialog() {
        val jobDetails = viewModel.jobDetails
        val fragment = CancelJobReasonsDialog.newInstance(jobId, jobDetails?.repeat, jobDetails?.subscription)
        // A successful cancel hands the response title and message back to the caller and closes
        // this screen.
        fragment.cancelJobSuccessListener { cancelJobResponse ->
            val intent = Intent()
            intent.putExtra(CANCELED_JOB_RESPONSE_TITLE, cancelJobResponse?.cancelHeader)
            intent.putExtra(CANCELED_JOB_RESPONSE_MESSAGE, cancelJobResponse?.cancelMessage)
            setResult(RESULT_OK, intent)
            finish()
        }

        // The pro-selection result comes back to onActivityResult under
        // REQUEST_CODE_PRO_SELECTION.
        fragment.openProSelectionForReviewActivity {
            val intent = IntentHelper.createProSelectionForReviewIntent(
                fragment.context,
                jobId,
                false
            )
            this@BasicJobDetailActivity.startActivityForResult(intent, REQUEST_CODE_PRO_SELECTION)
            IntentHelper.setTranslateAnimation(this@BasicJobDetailActivity)
        }
        fragment.reservationDateChangedListener { newDate ->
            newDate?.let {
                onReservationDateChanged(it)
            }
        }
        fragment.show(supportFragmentManager, CancelJobReasonsDialog().tag)
    }

    /**
     * Shared click handler for the three buttons, dispatched by view id; any other id or a null
     * view does nothing.
     */
    fun buttonClickListener(view: View?) {
        when (view?.id) {
            R.id.changeReservationDateBtn -> {
                openChangeReservationDate()
            }
            R.id.cancelReservationBtn -> {
                val jobDetails = viewModel.jobDetails

                // The tap is tracked before the null check, so it is logged even when the details
                // have not loaded; repeat and subscription then count as false.
                sentinelHelper.trackButtonTap(
                    activity = this,
                    buttonName = null,
                    jobId = jobId.toLong(),
                    eventName = getCancellationSentinelKey(
                        screenName = this,
                        isRepeat = jobDetails?.repeat ?: false,
                        isSubscription = jobDetails?.subscription ?: false,
                        eventType = EventType.CANCEL_JOB
                    )
                )
                // Without loaded details no warning dialog opens.
                jobDetails?.let {
                    val fragment = CancelJobWarningDialog.newInstance(
                        jobId,
                        it.repeat,
                        it.subscription,
                        it.appointmentStartGMT,
                        isProAssigned
                    )
                    fragment.cancelJobClickListener {
                        showCancelJobReasonsDialog()
                    }
                    fragment.changeReservationDateClickListener {
                        openChangeReservationDate()
                    }
                    fragment.errorListener { error ->
                        ToastHelper.showMessage(this, error)
                    }
                    fragment.show(supportFragmentManager, CancelJobWarningDialog().tag)
                }
            }
            R.id.contactUsButton -> {
                val fragment = DialogHelper.showContactUsDialog(
                    this,
                    viewModel.contactNumber
                )
                fragment.setPositiveButtonClickListener {
                    // The number is read when the button is clicked, so a number that getConfig
                    // fetches after the dialog opens is still used.
                    ArmutUtils.callAction(fragment.context, viewModel.contactNumber)
                }
                fragment.show(supportFragmentManager, GenericBottomDialog().tag)
                sentinelHelper.trackButtonTap(
                    this,
                    buttonName = getString(R.string.sentinel_contact_us_detail),
                    jobId = jobId.toLong()
                )
            }
        }
    }

    private fun openChangeReservationDate() {
        // The chosen date comes back to onActivityResult under
        // REQUEST_CODE_CHANGE_RESERVATION_DATE.
        val intent = IntentHelper.createChangeReservationDateIntent(this, jobId)
        startActivityForResult(
            intent,
            REQUEST_CODE_CHANGE_RESERVATION_DATE
        )
        IntentHelper.setTranslateAnimation(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHANGE_RESERVATION_DATE -> {
                    // A missing extra gives null, which marks the date as changed without updating
                    // the screen.
                    val newDate = data?.getStringExtra("NEW_APPOINTMENT_DATE")
                    onReservationDateChanged(newDate)
                }
                REQUEST_CODE_PRO_SELECTION -> {
                    // A completed pro selection closes this screen with RESULT_OK as well.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Open fragments are popped first; only with an empty back stack does the screen finish,
     * returning RESULT_OK if the date changed. The backwards animation runs in every case,
     * including a pop.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (reservationDateChanged) {
            setResult(RESULT_OK)
            finish()
        } else
            finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read before initObservers and getJobDetail, so jobId is set before the
        // first request.
        jobId = intent.getIntExtra("JOB_ID", 0)
        proUserId = intent.getStringExtra("PRO_USER_ID").orEmpty()
        isProAssigned = intent.getBooleanExtra(BM2_IS_PRO_ASSIGNED, false)
        val toolbarLayout = binding.toolbar.root
        val resourceId = R.drawable.vc_back
        val intResourceId = getString(R.string.job_details_title)
        ToolbarHelper.initToolbar(this, toolbarLayout, resourceId, true, intResourceId)
        controlValuesRecyclerView = findViewById(R.id.jobDetailControlValuesRv)
        initObservers()
        viewModel.getJobDetail(jobId)
        binding.contactUsButton.setOnClickListener(this::buttonClickListener)
        binding.changeReservationDateBtn.setOnClickListener(this::buttonClickListener)
        binding.cancelReservationBtn.setOnClickListener(this::buttonClickListener)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * The toolbar's home arrow goes through onBackPressed so it behaves like the system back, and
     * super still runs afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * These control ids mark which control values hold the address parts, the appointment date
         * and the call preference.
         */
        const val ADDRESS_CONTROL_ID = 9000002
        const val CALENDAR_CONTROL_ID = 9000004
        const val CALL_PREF_CONTROL_ID = 9000005

        const val BM2_IS_PRO_ASSIGNED = "BM2_IS_PRO_ASSIGNED"
        /**
         * Request codes that tell the two activity results apart in onActivityResult.
         */
        private const val REQUEST_CODE_CHANGE_RESERVATION_DATE = 20
        private const val REQUEST_CODE_PRO_SELECTION = 245

        /**
         * Extra keys carrying the cancellation title and message in the result intent.
         */
        const val CANCELED_JOB_RESPONSE_TITLE = "CANCEL_JOB_TITLE"
        const val CANCELED_JOB_RESPONSE_MESSAGE = "CANCEL_JOB_MESSAGE"
    }
}
