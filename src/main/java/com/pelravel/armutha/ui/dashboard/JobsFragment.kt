/*
 * Shows the signed-in user's jobs in a RecyclerView, followed by service rows, and sends taps on
 * job cards to detail, cancel, review, quote and contact screens. onViewCreated shows a
 * full-screen loader and, when logged in, calls loadJobs. loadJobs rewrites some job statuses,
 * stores the list in the view model and then triggers loadServiceRows. showServiceRows hides the
 * loader and either shows the service rows alone or builds a JobsAdapter placed before them in a
 * ConcatAdapter. Every card tap first writes the shared jobId field, and the result launchers,
 * dialogs and openProProfile all read that field to refresh, remove or open the right job.
 */
package com.pelravel.armutha.ui.dashboard

import com.pelravel.armutha.fragments.BasicFragment
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.MainPageVerticalRecyclerAdapter
import com.pelravel.armutha.databinding.FragmentJobsBinding
import com.pelravel.armutha.enums.BusinessModel
import com.pelravel.armutha.fragments.GenericBottomDialog
import com.pelravel.armutha.fragments.vm.JobsViewPagerViewModel
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.PhoneNumberHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.ui.cancelJob.CancelJobActivity
import com.pelravel.armutha.ui.cancelJob.CancelJobReasonsDialog
import com.pelravel.armutha.ui.cancelJob.CancelJobWarningDialog
import com.pelravel.armutha.ui.cancelJob.EventType
import com.pelravel.armutha.ui.cancelJob.getCancellationSentinelKey
import com.pelravel.armutha.ui.dashboard.adapters.JobsAdapter
import com.pelravel.armutha.ui.dashboard.helpers.AllJobsDeletedListener
import com.pelravel.armutha.ui.dashboard.helpers.JobDetailAndStatusObject
import com.pelravel.armutha.ui.jobdetail.BasicJobDetailActivity
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.proreview.ProReviewActivity
import com.pelravel.armutha.ui.proselectionreview.ProSelectionForReviewActivity
import com.pelravel.armutha.ui.quotelist.QuoteListActivity
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.SourceFeatureEnum
import com.pelravel.armutha.utils.openActivityForResult
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.utils.showGenericDialog
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.data.service.models.JobDetails
import com.pelravel.data.service.models.Quote
import com.pelravel.data.service.models.ServiceRowItem
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BasicFragment::class)
class JobsFragment : Hilt_JobsFragment() {

    /**
     * Used for page-view and button-tap analytics throughout this fragment.
     */
    @Inject
    lateinit var sentinelHelper: SentinelHelper

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * window, which is why loadJobs checks this field directly.
     */
    private var _binding: FragmentJobsBinding? = null
    /**
     * Taken from the host context in onAttach and handed to every JobsAdapter built here.
     */
    private var allJobsDeletedListener: AllJobsDeletedListener? = null
    /**
     * Starts empty and is filled from the user record. loadServiceRows sends whatever value it
     * holds at that moment.
     */
    private var userId = ""
    private var jobsAdapter: JobsAdapter? = null
    private var concatAdapter: ConcatAdapter? = null
    /**
     * Created once per fragment instance. It is shown alone when there are no jobs, or after the
     * JobsAdapter inside concatAdapter.
     */
    private var mainPageAdapter = MainPageVerticalRecyclerAdapter()
    /**
     * Id of the job card tapped most recently, or 0 before any tap. Launchers, dialogs and
     * openProProfile all act on this value.
     */
    private var jobId: Int = 0
    /**
     * Passed to each new JobsAdapter and doubled on every REFRESH_JOBS tap, for example 1500, then
     * 3000, then 6000.
     */
    private var retryDelay = 1500

    private val viewModelLazy by viewModels<JobsViewPagerViewModel>()
    private val binding get() = _binding!!
    private val jobsViewModel get() = viewModelLazy

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The returned subscription is not kept. userId is written only when the user record
        // emits, and errors are only logged.
        getAppUserDetail().subscribe(
            { user ->
                userId = user.userInfo!!.userId
            },
            { throwable ->
                Timber.d(throwable)
            }
        )
        observeViewModel()
        // The loader stays visible until showServiceRows hides it.
        binding.loadingLayoutFullScreen.loadingLayoutFullScreen.setVisible(true)
        binding.jobsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any open card options view is closed whenever the scroll state changes.
                jobsAdapter?.hideOptionsView()
            }
        })
        // Jobs are requested only for a logged-in user. getConfig below runs in either case.
        if (TokenHelper.isUserLoggedIn(dataSaver)) {
            loadJobs()
        }

        jobsViewModel.getConfig()
    }

    override fun setTag() {
        TAG = "JobsFragment"
    }

    /**
     * Both observers are bound to the view lifecycle, so they are registered again on each
     * onViewCreated.
     */
    private fun observeViewModel() {
        jobsViewModel.openProDetailLiveData.observe(viewLifecycleOwner, { quote ->
            openProProfile(quote)
        })
        jobsViewModel.errorData.observe(viewLifecycleOwner, { error ->
            showErrorMessage(error)
        })
    }

    private fun loadServiceRows() {
        // Clearing earlier observers first stops repeated loads, such as those from REFRESH_JOBS,
        // from stacking observers that would each call onServiceRowsLoaded.
        jobsViewModel.serviceRowsForJobsLiveData.removeObservers(viewLifecycleOwner)
        // A null service-row emission throws at the non-null assertion.
        jobsViewModel.serviceRowsForJobsLiveData.observe(viewLifecycleOwner, { serviceRows ->
            onServiceRowsLoaded(serviceRows!!.toMutableList())
        })
        // Sends the date that showServiceRows stored after the previous successful load.
        jobsViewModel.getServiceRows(
            dataSaver.getString("UpdateDate_JobServiceRows"),
            userId,
            jobsViewModel.writeServiceId()
        )
    }

    private fun onServiceRowsLoaded(serviceRows: MutableList<ServiceRowItem>) {
        showServiceRows(serviceRows)
    }

    private fun showServiceRows(serviceRowList: MutableList<ServiceRowItem>) {
        // The activity cast throws ClassCastException if this fragment is hosted by anything other
        // than MainActivity.
        mainPageAdapter.arrangeServiceRows(
            serviceRowList,
            dataSaver,
            activity as MainActivity,
            sentinelHelper,
            SourceFeatureEnum.MY_JOBS.value
        )
        // The current date is stored and saved as the date to send with the next service-row
        // request.
        dataSaver.putString(
            "UpdateDate_JobServiceRows",
            DateTimeFormatHelper.getDefaultDateForServiceRows(false)
        )
        dataSaver.save()
        binding.loadingLayoutFullScreen.loadingLayoutFullScreen.setVisible(false)
        // With no jobs, only the service rows are shown. Otherwise the user record is fetched and
        // setupJobsAdapter builds the combined adapter asynchronously.
        if (jobsViewModel.jobs.size == 0) {
            binding.jobsRv.adapter = mainPageAdapter
        } else {
            loadUserDetails()
        }
    }

    /**
     * On OK, the detail screen may return a cancel title and message. Only when both are present
     * is the job treated as cancelled: a success dialog is shown and the job is removed. Otherwise
     * just that one job is reloaded. Results that are not OK are ignored.
     */
    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val cancelJobTitle = result.data?.getStringExtra("CANCEL_JOB_TITLE")
            val cancelJobMessage = result.data?.getStringExtra("CANCEL_JOB_MESSAGE")
            if (cancelJobTitle != null && cancelJobMessage != null) {
                showCancelSuccessDialog(cancelJobMessage, cancelJobTitle)
            } else {
                loadJobDetail(jobId)
            }
        }
    }

    /**
     * An OK result reloads only the job in jobId.
     */
    private val proSelectionReviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadJobDetail(jobId)
            }
        }

    /**
     * An OK result shows the reschedule success dialog, which also reloads the job.
     */
    private val changeDateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                showReservationDateSuccess()
            }
        }

    /**
     * On OK the cancelled job is removed from the list. Any other result, including backing out,
     * reloads the job so its card reflects its current state.
     */
    private val cancelJobLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                jobsAdapter?.removeJobFromScreen(jobId)
            } else {
                loadJobDetail(jobId)
            }
        }

    /**
     * Shared by the PRO_SELECTION, PRO_SELECTION_FOR_REVIEW and SEE_QUOTES branches. An OK result
     * reloads that job.
     */
    private val proSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadJobDetail(jobId)
            }
        }

    private fun showCancelJobReasonsDialog() {
        // If the tapped job is no longer in the view model's list, repeat and subscription reach
        // the dialog as null.
        val targetJob = jobsViewModel.jobs.firstOrNull { it.jobId == jobId }

        CancelJobReasonsDialog.newInstance(
            jobId,
            targetJob?.repeat,
            targetJob?.subscription
        ).apply {
            // Inside apply, this is the dialog, so the fragment's own methods and fields are
            // reached through this@JobsFragment.
            cancelJobSuccessListener { data ->
                this@JobsFragment.showCancelSuccessDialog(
                    data?.cancelMessage,
                    data?.cancelHeader
                )
            }

            openProSelectionForReviewActivity {
                // Qualified so that the fragment's jobId field is read, not any dialog member with
                // that name.
                val bundle = IntentHelper.proSelectionForReviewBundle(this@JobsFragment.jobId, false)
                requireContext().openActivityForResult(
                    ProSelectionForReviewActivity::class.java,
                    proSelectionReviewLauncher,
                    bundle
                )
                IntentHelper.setTranslateAnimation(activity as MainActivity)
            }

            reservationDateChangedListener { newReservationDate ->
                showReservationDateSuccess()
            }

            show(this@JobsFragment.requireFragmentManager(), CancelJobReasonsDialog().tag)
        }
    }

    private fun showReservationDateSuccess() {
        // The job is looked up before loadJobDetail starts, because the reload replaces the
        // adapter's copy asynchronously.
        val targetJob = jobsViewModel.jobs.firstOrNull { it.jobId == jobId }
        loadJobDetail(jobId)

        childFragmentManager.showGenericDialog(
            getString(R.string.change_reservation_date_success),
            iconRes = R.drawable.vc_calendar_green,
            autoDismiss = true
        )

        // The reschedule-success event is tracked only for business model 2 jobs.
        if (targetJob?.businessModel == 2) {
            sentinelHelper.trackButtonTap(
                requireActivity(),
                null,
                jobId = jobId.toLong(),
                eventName = getString(R.string.sentinel_reschedule_success)
            )
        }
    }

    /**
     * The job is removed after the dialog is shown. Nothing happens to the list if the jobs
     * adapter has not been built yet.
     */
    private fun showCancelSuccessDialog(message: String?, title: String?) {
        requireFragmentManager().showGenericDialog(
            title,
            message,
            R.drawable.vc_calendar_green,
            true
        )
        jobsAdapter?.removeJobFromScreen(jobId)
    }

    private fun openChangeReservationDate() {
        val bundle = IntentHelper.reservationBundle(jobId)
        // The result arrives in changeDateLauncher, which reports success only on RESULT_OK.
        requireContext().openActivityForResult(
            ChangeReservationDateActivity::class.java,
            changeDateLauncher,
            bundle
        )
    }

    /**
     * Runs when openProDetailLiveData emits after a PRO_PROFILE tap. The quote supplies the pro's
     * fields, while the job comes from the jobId field.
     */
    private fun openProProfile(quote: Quote) {
        IntentHelper.openProfile(
            requireActivity(),
            quote.profileId,
            quote.userId,
            quote.jobQuotesId,
            jobId,
            quote.businessName,
            PhoneNumberHelper.getPhoneNumberWithCountryCode(
                quote.countryCode,
                quote.mobilePhoneNumber
            ),
            true,
            quote.appointmentDate
        )
    }

    private fun showErrorMessage(error: BaseResponse) {
        // Falls back to the generic problem text when the response has no message.
        DialogHelper.showMessage(
            requireContext(),
            error.message ?: getString(R.string.problem_occured_warning),
            ::dismissDialog,
            null,
            R.string.warning_okay,
            R.string.info,
            false
        )
    }

    /**
     * Matches the callback signature that DialogHelper expects. The action argument is not used.
     */
    private fun dismissDialog(dialog: MaterialDialog, any: DialogAction) {
        dialog.dismiss()
    }

    private fun loadJobs() {
        // Each emitted job list is mapped by concatMap to a single true value. The side effects
        // are status rewriting, replacing jobsViewModel.jobs, and showing the empty state.
        jobsViewModel.add(
            jobsViewModel.updateJobs()
                .concatMap { isJobsUpdated ->
                    val list = mutableListOf<JobDetails>()
                    isJobsUpdated.forEach { jobDetails ->
                        // BM2 jobs in status 4 without pro details, or without a quote price and pro name, get status 2
                        if (jobDetails.businessModel == 2) {
                            // Example: a business model 2 job in status 4 whose first pro has a
                            // null quotePrice and an empty proName becomes status 2. With proName
                            // "A", it stays status 4.
                            if (jobDetails.jobStatusId == 4) {
                                if (jobDetails.proDetails.isNullOrEmpty()) {
                                    jobDetails.jobStatusId = 2
                                } else {
                                    if (jobDetails.proDetails!!.first().quotePrice == null && jobDetails.proDetails!!.first().proName.isNullOrEmpty()) {
                                        jobDetails.jobStatusId = 2
                                    }
                                }
                            }
                        }
                        // Every loaded job gets groupId -1 before it is stored.
                        jobDetails.groupId = -1
                        list.add(jobDetails)
                    }
                    // The whole list is replaced, and setupJobsAdapter later hands this same list
                    // to the JobsAdapter.
                    jobsViewModel.jobs = list
                    // The _binding check skips the empty-state view and its tracking if the
                    // response arrives after onDestroyView.
                    if (_binding != null && isJobsUpdated.isEmpty()) {
                        binding.noJobs.root.setVisible(true)
                        sentinelHelper.trackPageView(getString(R.string.sentinel_jobs_empty))
                    }
                    Observable.just(true)
                }
                .subscribe({ isJobsUpdated ->
                    onJobsUpdated(isJobsUpdated)
                }, { throwable ->
                    logUpdateError(throwable)
                })
        )
    }

    /**
     * The flag is ignored. Each successful update reloads the service rows, which in turn rebuilds
     * the jobs adapter when jobs exist.
     */
    private fun onJobsUpdated(b: Boolean?) {
        loadServiceRows()
    }

    private fun logUpdateError(throwable: Throwable?) {
        Timber.d(throwable)
    }

    @SuppressLint("CheckResult")
    private fun loadUserDetails() {
        getAppUserDetail().subscribe({
            setupJobsAdapter(it)
        }, {
            logAppUserError(it)
        })
    }

    private fun setupJobsAdapter(user: User) {
        // Tracked each time the adapter is rebuilt, including after refreshes.
        sentinelHelper.trackPageView(getString(R.string.sentinel_jobs), 0L, 0L)

        userId = user.userInfo!!.userId
        // Built with the current retryDelay and jobs list. Card taps come back through
        // handleJobAdapterClick, and adapter exceptions go to the view model through logError.
        val adapter = JobsAdapter(
            jobsViewModel.jobs,
            user.userInfo!!.callPreference,
            allJobsDeletedListener,
            retryDelay,
            ::handleJobAdapterClick,
            ::logError
        )
        jobsAdapter = adapter
        // Job cards come first, then the service rows.
        concatAdapter = ConcatAdapter(adapter, mainPageAdapter)
        binding.jobsRv.adapter = concatAdapter
    }

    private fun logError(exception: Exception) {
        jobsViewModel.logError(exception)
    }

    private fun logAppUserError(throwable: Throwable) {
        Timber.d(throwable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJobsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(): JobsFragment {
            return JobsFragment()
        }
    }

    interface RefreshJobsScreen {
        fun refreshJobsScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Casting a context that does not implement AllJobsDeletedListener throws. The
            // exception is rethrown with a message naming the host activity.
            allJobsDeletedListener = context as AllJobsDeletedListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnFragmentInteractionListener")
        }
    }

    @SuppressLint("CheckResult")
    private fun loadJobDetail(selectedJobId: Int) {
        jobsViewModel.getJob(selectedJobId)
            .subscribe({
                applyJobUpdate(it)
            }, { throwable ->
                logJobError(throwable)
            })
    }

    private fun applyJobUpdate(jobDetails: JobDetails) {
        // Uses the same status rule as loadJobs. Example: an empty proDetails list passes the null
        // check, then both firstOrNull lookups give null, so a status 4 job still becomes status
        // 2.
        if (jobDetails.businessModel == 2) {
            if (jobDetails.jobStatusId == 4) {
                if (jobDetails.proDetails == null) {
                    jobDetails.jobStatusId = 2
                } else {
                    if (jobDetails.proDetails?.firstOrNull()?.quotePrice == null && jobDetails.proDetails?.firstOrNull()?.proName.isNullOrEmpty()) {
                        jobDetails.jobStatusId = 2
                    }
                }
            }
        }
        // Does nothing if the jobs adapter has not been built.
        jobsAdapter?.updateJob(jobDetails)
    }

    private fun logJobError(throwable: Throwable?) {
        Timber.d(throwable)
    }

    private fun handleJobAdapterClick(jobData: JobDetailAndStatusObject) {
        // Written first so that every launcher, dialog and quote lookup started below acts on this
        // job.
        jobId = jobData.jobDetails.jobId

        val currentJobData = jobData.jobDetails

        // Every branch that opens a screen with extras passes JOB_ID.
        val extras = Bundle().apply {
            putInt("JOB_ID", jobId)
        }

        when (jobData.jobStatus) {
            "DETAIL_ACTIVITY" -> {
                // For business model 2, a pro counts as assigned when the first pro entry has a
                // non-empty proUserId.
                if (currentJobData.businessModel == 2) {
                    extras.putBoolean(
                        "BM2_IS_PRO_ASSIGNED",
                        !currentJobData.proDetails?.firstOrNull()?.proUserId.isNullOrEmpty()
                    )
                    extras.putString("PRO_USER_ID", currentJobData.proDetails?.firstOrNull()?.proUserId)
                }
                requireContext().openActivityForResult(
                    BasicJobDetailActivity::class.java,
                    detailLauncher,
                    extras
                )
                IntentHelper.setTranslateAnimation(activity as MainActivity)
            }
            "CANCEL_JOB_ACTIVITY" -> {
                when (currentJobData.businessModel) {
                    // Models 1 and BNC open the full cancel screen, and model 2 gets the warning
                    // dialog. Any other model does nothing.
                    1, BusinessModel.BNC.value -> {
                        requireContext().openActivityForResult(
                            CancelJobActivity::class.java,
                            cancelJobLauncher,
                            extras
                        )
                        IntentHelper.setTranslateAnimation(activity as MainActivity)
                    }
                    2 -> {
                        // The tap is tracked before the dialog appears. The event key depends on
                        // repeat and subscription.
                        sentinelHelper.trackButtonTap(
                            requireActivity(),
                            null,
                            jobId = jobId.toLong(),
                            eventName = getCancellationSentinelKey(
                                requireContext(),
                                currentJobData.repeat,
                                currentJobData.subscription,
                                EventType.CANCEL_JOB
                            )
                        )

                        val bm2CancelWarningDialog = CancelJobWarningDialog.newInstance(
                            jobId,
                            currentJobData.repeat,
                            currentJobData.subscription,
                            currentJobData.appointmentStartGMT,
                            !currentJobData.proDetails?.firstOrNull()?.proUserId.isNullOrEmpty()
                        ).apply {
                            // The dialog's two choices lead to the reasons dialog or the
                            // change-date screen. Both rely on jobId, which was already set above.
                            cancelJobClickListener {
                                showCancelJobReasonsDialog()
                            }
                            changeReservationDateClickListener {
                                openChangeReservationDate()
                            }
                            errorListener { errorMessage ->
                                ToastHelper.showMessage(this.requireContext(), errorMessage)
                            }
                        }

                        // This dialog uses the parent fragment manager, whereas the contact-us
                        // dialog uses the child manager.
                        bm2CancelWarningDialog.show(
                            this.parentFragmentManager,
                            CancelJobWarningDialog().tag
                        )
                    }
                }
            }
            "PRO_REVIEW_ACTIVITY" -> {
                // When there is no pro entry, the photo and name extras are empty strings. It
                // starts without a launcher, so the list is not refreshed when it returns.
                val intent = Intent(context, ProReviewActivity::class.java).apply {
                    putExtra("PHOTO_URL", currentJobData.proDetails?.firstOrNull()?.proProfilePic ?: "")
                    putExtra("BUSINESS_NAME", currentJobData.proDetails?.firstOrNull()?.proName ?: "")
                    putExtras(extras)
                }
                requireContext().startActivityWithAnim(intent, activity as MainActivity)
            }
            "PRO_PROFILE" -> {
                // The quote comes back through openProDetailLiveData, or through errorData on
                // failure.
                jobsViewModel.getJobQuote(jobId, currentJobData.proDetails?.firstOrNull()?.quoteId)
            }
            "CHANGE_RESERVATION_DATE" -> {
                openChangeReservationDate()
            }
            "PRO_SELECTION" -> {
                // Only this branch sets REDIRECT_TO_REVIEW to false. PRO_SELECTION_FOR_REVIEW
                // sends JOB_ID alone.
                extras.putBoolean("REDIRECT_TO_REVIEW", false)
                requireContext().openActivityForResult(
                    ProSelectionForReviewActivity::class.java,
                    proSelectionLauncher,
                    extras
                )
                IntentHelper.setTranslateAnimation(activity as MainActivity)
            }
            "REFRESH_JOBS" -> {
                // Reloads the whole list, then doubles the delay given to the adapter that the
                // reload builds.
                loadJobs()
                retryDelay *= 2
            }
            "PRO_SELECTION_FOR_REVIEW" -> {
                requireContext().openActivityForResult(
                    ProSelectionForReviewActivity::class.java,
                    proSelectionLauncher,
                    extras
                )
                IntentHelper.setTranslateAnimation(activity as MainActivity)
            }
            "SEE_QUOTES" -> {
                extras.putString("SERVICE_NAME", currentJobData.serviceName)
                // Reuses proSelectionLauncher, so an OK result from the quote list reloads this
                // job.
                requireContext().openActivityForResult(
                    QuoteListActivity::class.java,
                    proSelectionLauncher,
                    extras
                )
                IntentHelper.setTranslateAnimation(activity as MainActivity)
            }
            "GET_IN_TOUCH" -> {
                IntentHelper.openNewQuoteActivity(
                    requireActivity(),
                    jobData.jobDetails.jobId,
                    jobData.jobDetails.proDetails?.firstOrNull()?.quoteId
                )
            }
            "CONTACT_US" -> {
                // The positive button dials the contact number held by the view model, and the tap
                // is tracked with the job id.
                val genericBottomDialog = DialogHelper.showContactUsDialog(
                    requireContext(),
                    jobsViewModel.contactNumber
                ).apply {
                    setPositiveButtonClickListener {
                        ArmutUtils.callAction(context, jobsViewModel.contactNumber)
                    }
                }
                genericBottomDialog.show(childFragmentManager, GenericBottomDialog().tag)
                sentinelHelper.trackButtonTap(
                    requireActivity(),
                    getString(R.string.sentinel_contact_us_my_jobs),
                    jobId = jobId.toLong()
                )
            }
            else -> Timber.i("No option selected")
        }
    }
}
