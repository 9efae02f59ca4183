/*
 * Shows the detail screen for a past job. It reads a job id and an old-job status id from the
 * launching intent, loads the current user, then asks the view model for the job and fills the
 * layout when its LiveData emits. The detail observer renders the service, location, date, status,
 * quotes and question answers. A loading observer toggles a full-screen overlay, and an error
 * observer shows a dialog that closes the screen. Tapping a quote opens a messages screen with
 * that quote and the job id.
 */
package com.pelravel.armutha.ui.jobdetail

import com.pelravel.armutha.BaseActivity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.JobDetailControlValuesAdapter
import com.pelravel.armutha.databinding.ActivityOldJobsDetailBinding
import com.pelravel.armutha.fragments.vm.JobsViewPagerViewModel
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.RatingBarHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.dashboard.adapters.OldJobsDetailQuotesAdapter
import com.pelravel.armutha.ui.dashboard.helpers.OldJobsDetailQuoteClickListener
import com.pelravel.armutha.utils.initQuestionAnswers
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.OldJobsDetailQuotesModel
import com.pelravel.data.service.models.usermodel.User
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Hilt generates Hilt_OldJobsDetailActivity on top of BaseActivity, and this class extends that
 * generated class so injection runs in super.onCreate.
 */
@AndroidEntryPoint(BaseActivity::class)
class OldJobsDetailActivity : Hilt_OldJobsDetailActivity(), OldJobsDetailQuoteClickListener {

    /**
     * Set from the async user subscription in onCreate. Detail rendering checks isInitialized
     * first, because the rating name and the answers adapter both read it.
     */
    lateinit var currentUser: User

    /**
     * Inflated on first access, which getLayout triggers. NONE skips locking, so this must only be
     * touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOldJobsDetailBinding.inflate(layoutInflater)
    }

    override fun getLayout(): View {
        return binding.root
    }

    private val viewModel: JobsViewPagerViewModel by viewModels()
    /**
     * Job control values with this control id are the ones joined into the location line.
     */
    private val targetControlId = 9000002
    private lateinit var jobDetailAdapter: JobDetailControlValuesAdapter
    /**
     * Keeps the same list that was handed to the quotes adapter, so a clicked adapter position
     * maps back to its quote. It stays empty until a job with quotes arrives.
     */
    private var quotes: List<OldJobsDetailQuotesModel> = ArrayList()
    /**
     * Drives the status display: 8 means reviewed with a rating block, 9 means cancelled, 10 and
     * 12 pick their own texts, and any other value hides the status row.
     */
    private var oldJobStatusId = 0
    /**
     * Copied from the loaded detail and forwarded on a quote click. It is 0 until the detail
     * renders.
     */
    private var jobId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields 0, which is still sent to getOldJobsDetail.
        val oldJobId = intent.getIntExtra("JOB_ID", 0)
        oldJobStatusId = intent.getIntExtra("OLD_JOB_STATUS_ID", 0)

        ToolbarHelper.initToolbar(
            this,
            binding.toolbar.root,
            R.drawable.vc_back,
            true,
            getString(R.string.job_details_title)
        )

        // If the detail emits before this callback sets currentUser, the observer skips that
        // emission and renders only on a later one. A failure shows the blocking dialog.
        getAppUserDetail().subscribe(
            {
                currentUser = it
            }, {
                Timber.d(it)
                showProblemAndGoBack()
            }
        )

        initObservers()
        // The request starts once the activity is resumed, after the observers are registered.
        lifecycleScope.launchWhenResumed {
            viewModel.getOldJobsDetail(oldJobId)
        }
    }

    private fun initObservers() {
        viewModel.oldJobsDetailLiveData.observe(this) {
            if (!::currentUser.isInitialized) return@observe
            with(binding) {
                jobDetailLayout.serviceNameText.text = it?.serviceName
                jobIdText.text = it?.jobId.toString()
                // The !! throws if the detail or its jobId is null.
                jobId = it?.jobId!!
                jobDetailLayout.locationImage.setImageResource(R.drawable.vc_location_pin_small)
                // Example: matching values ["A","B","C"] are reversed and joined into "C, B, A".
                val locationText = it.jobControlValues!!
                    .filter {
                        it.controlId == targetControlId
                    }.map {
                        it.value
                    }.asReversed().joinToString(", ")
                jobDetailLayout.locationText.text = locationText
                jobDetailLayout.calendarText.text =
                    DateTimeFormatHelper.convertDateFromUtcToDateWithWeekday(it.jobDate!!)
                jobDetailLayout.calendarImage.setImageResource(R.drawable.vc_calendar_small)
                jobDetailLayout.statusText.setTypeface(null, Typeface.BOLD)

                val quoteList = it.quotes
                // Quotes are rendered only when at least one exists. Otherwise quotes keeps its
                // old value, and the quotes container keeps its layout visibility.
                if (!quoteList.isNullOrEmpty()) {
                    quotes = it.quotes!!
                    view.setVisible(false)
                    quotesContainer.setVisible(true)
                    val adapter =
                        OldJobsDetailQuotesAdapter(
                            it.quotes!!,
                            this@OldJobsDetailActivity,
                            this@OldJobsDetailActivity
                        )
                    quotesRv.adapter = adapter
                    // Reviewed jobs show the first quote's rating, date and review under the
                    // current user's formatted name. The rating and createDate !! throw if either
                    // is missing.
                    if (oldJobStatusId == 8) {
                        ratesContainer.setVisible(true)
                        val comment = it.quotes!![0]

                        ratesAndCommentsLayout.userNameText.text = formatUserName(currentUser)
                        ratesAndCommentsLayout.userRatingBar.rating =
                            comment.rating!!.toFloat()
                        RatingBarHelper.changeColor(
                            this@OldJobsDetailActivity,
                            ratesAndCommentsLayout.userRatingBar.progressDrawable as LayerDrawable,
                            R.color.gray,
                            android.R.color.white,
                            R.color.green_regular
                        )
                        ratesAndCommentsLayout.commentDateText.text =
                            DateTimeFormatHelper.removeHoursMinutesSecondsFromDate(
                                comment.createDate!!
                            )
                        ratesAndCommentsLayout.commentText.text = comment.review
                    }
                }

                // Either the canceled flag or status 9 gives the red cancelled state. The !!
                // throws if canceled is null.
                if (it.canceled!! || oldJobStatusId == 9) {
                    jobDetailLayout.statusImage.setImageResource(R.drawable.vc_close)
                    jobDetailLayout.statusImage.setColorFilter(
                        ContextCompat.getColor(this@OldJobsDetailActivity, android.R.color.holo_red_light),
                        PorterDuff.Mode.SRC_IN
                    )
                    jobDetailLayout.statusText.text = getString(R.string.cancelled)
                } else {
                    jobDetailLayout.statusImage.setImageResource(
                        if (oldJobStatusId == 8) R.drawable.vc_old_job_checkmark else R.drawable.ic_quote_state
                    )
                    when (oldJobStatusId) {
                        8 -> {
                            jobDetailLayout.statusText.text = getString(R.string.reviewed)
                        }
                        10 -> {
                            jobDetailLayout.statusText.text = getString(R.string.no_quote_received)
                        }
                        12 -> {
                            jobDetailLayout.statusText.text = getString(R.string.no_quote_selected)
                        }
                        else -> {
                            // Statuses without a mapped text hide both the text and the icon.
                            jobDetailLayout.statusText.setVisible(false)
                            jobDetailLayout.statusImage.setVisible(false)
                        }
                    }
                }

                // initQuestionAnswers turns the control values into question/answer rows. The
                // adapter also receives the window manager and the user's addresses.
                val jobQuestionAnswers = it.jobControlValues!!
                    .initQuestionAnswers()
                jobDetailAdapter =
                    JobDetailControlValuesAdapter(
                        jobQuestionAnswers,
                        windowManager,
                        currentUser.addresses
                    )
                jobDetailControlValuesRv.adapter = jobDetailAdapter
            }
        }

        viewModel.oldJobsLoadingData.observe(this) {
            // The loading flag shows or hides the full-screen overlay.
            binding.loadingLayoutFullScreen.root.setVisible(it)
        }

        // Any error emission ends the screen through the same dialog used for a user-load failure.
        viewModel.oldJobsDetailErrorData.observe(this) {
            showProblemAndGoBack()
        }
    }

    private fun showProblemAndGoBack() {
        // The dialog's OK callback dismisses it and then goes back.
        DialogHelper.showMessage(
            this,
            getString(R.string.problem_occured_warning),
            { dialog, _ ->
                dismissDialogAndGoBack(dialog)
            },
            null,
            R.string.warning_okay,
            R.string.info,
            false
        )
    }

    /**
     * Examples: "Ann" and "Lee" give "Ann Lee"; "Ann" with an empty surname gives "Ann"; a missing
     * first name gives "" even when a surname exists.
     */
    private fun formatUserName(user: User): String {
        val name = user.userInfo?.firstName
        val surname = user.userInfo?.lastName

        if (name.isNullOrEmpty())
            return ""

        if (surname.isNullOrEmpty())
            return name

        return "$name $surname"
    }

    private fun dismissDialogAndGoBack(dialog: MaterialDialog) {
        dialog.dismiss()
        onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * The toolbar up arrow goes back, and the item is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The position indexes quotes, the list the adapter was built from. The whole quote, its id
     * and the job id go to the messages screen.
     */
    override fun onOldJobDetailQuoteClick(adapterPosition: Int) {
        val intent = Intent(this, OldJobsMessagesActivity::class.java)
        intent.putExtra("OLD_JOB_QUOTES", quotes[adapterPosition])
        intent.putExtra("OLD_JOB_QUOTES_ID", quotes[adapterPosition].quoteId)
        intent.putExtra("JOB_ID", jobId)
        startActivity(intent)
        // Applies the transition animation right after the new activity is started.
        IntentHelper.setTranslateAnimation(this)
    }
}
