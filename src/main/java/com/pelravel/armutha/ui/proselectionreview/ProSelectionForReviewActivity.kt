/*
 * Lists the professionals who quoted on a job and lets the user pick one before continuing.
 * onCreate reads the job id and the redirect flag from the intent, loads the job through the view
 * model and binds its pros to a RecyclerView. Taps in the list update selectedIndex and the
 * selected pro's isSelected flag. The continue button then either opens ProReviewActivity with the
 * chosen pro's details and quote id, or posts a job deal directly and finishes with RESULT_OK.
 * Backing out finishes with RESULT_CANCELED.
 */
package com.pelravel.armutha.ui.proselectionreview

import com.pelravel.armutha.BaseActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityProSelectionForReviewBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.proreview.ProReviewActivity
import com.pelravel.armutha.ui.proselectionreview.adapter.ProSelectionAdapter
import com.pelravel.armutha.ui.proselectionreview.vm.ProSelectionViewModel
import com.pelravel.armutha.ui.questions.widgets.CheckBoxWithQuestionView
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.data.service.models.JobDealRequest
import com.pelravel.data.service.models.JobDealResponse
import com.pelravel.data.service.models.JobDetails
import com.pelravel.data.service.models.ProDetails
import com.pelravel.data.service.models.base.BaseResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class ProSelectionForReviewActivity : Hilt_ProSelectionForReviewActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProSelectionForReviewBinding.inflate(layoutInflater)
    }
    private val viewModel: ProSelectionViewModel by viewModels()
    lateinit var adapter: ProSelectionAdapter

    /**
     * jobId is 0 when the intent carries no JOB_ID extra.
     */
    var jobId: Int = 0
    /**
     * Holds the currently selected pro entry so that its isSelected flag can be cleared when
     * another row is picked.
     */
    var proName: ProDetails? = null
    var selectedJob: JobDetails? = null
    private var redirectToReview = true
    /**
     * -1 means no pro has been picked yet, and in that state both the continue button and
     * quoteAccepted return without doing anything.
     */
    var selectedIndex: Int = -1

    override fun getLayout(): View = binding.root

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = binding.toolbar.root
        ToolbarHelper.initToolbar(this, toolbar, R.drawable.vc_back, true, getString(R.string.select_pro_toolbar_title))
        binding.proSelectionButton.setText(getString(R.string.continueTextAllCaps))
        val proList = findViewById<RecyclerView>(R.id.proRv)
        jobId = intent.getIntExtra("JOB_ID", 0)
        // Defaults to true, so callers that omit the extra get the review screen instead of a
        // direct deal.
        redirectToReview = intent.getBooleanExtra(REDIRECT_TO_REVIEW, true)
        initObservers()

        binding.proSelectionButton.setOnClickListener {
            onSelectProClicked(it)
        }

        viewModel.getJob(jobId)
            .subscribe(
                {
                    bindProList(proList, it)
                },
                ::logJobLoadError
            )
    }

    private fun logJobLoadError(throwable: Throwable) {
        Timber.d(throwable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            hideKeyboard()
            onBackPressed()
        }
        // Returns true for every item, so no menu item falls through to default handling.
        return true
    }

    fun initObservers() {
        viewModel.proSelectionErrorLiveData.observe(
            this
        ) {
            showProblemError(it)
        }
    }

    private fun onDealMade(response: JobDealResponse) {
        setResult(Activity.RESULT_OK)
        finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    private fun logDealError(throwable: Throwable) {
        Timber.d(throwable)
        // The success path finishes the activity instead, so the full-screen loading overlay shown
        // in quoteAccepted is only hidden here.
        binding.loadingLayoutFullScreen.root.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    fun quoteAccepted(isAccepted: Boolean) {
        if (selectedIndex == -1)
            return
        if (isAccepted) {
            binding.loadingLayoutFullScreen.root.visibility = View.VISIBLE
            val jobDealRequest = JobDealRequest()
            // Falls back to quote id 0 when the job, its pro list or the entry's quote id is null.
            jobDealRequest.jobQuotesId = selectedJob?.proDetails?.get(selectedIndex)?.quoteId ?: 0

            viewModel.makeJobDeal(jobDealRequest)
                .subscribe(
                    {
                        onDealMade(it)
                    },
                    ::logDealError
                )
        }
    }

    private fun showProblemError(problem: BaseResponse) {
        DialogHelper.showError(
            this,
            getString(R.string.problem_occured_warning)
        )
    }

    private fun onSelectProClicked(view: View) {
        if (selectedIndex == -1)
            return
        if (redirectToReview) {
            val intent = Intent(this, ProReviewActivity::class.java)
            // The chosen pro's picture, name and quote id are passed along with the job id. A
            // missing picture or name falls back to an empty string, and a missing quote id falls
            // back to 0.
            intent.putExtra("PHOTO_URL", selectedJob?.proDetails?.get(selectedIndex)?.proProfilePic ?: "")
            intent.putExtra("BUSINESS_NAME", selectedJob?.proDetails?.get(selectedIndex)?.proName ?: "")
            intent.putExtra("JOB_ID", jobId)
            intent.putExtra("SHOULD_MAKE_DEAL", true)
            intent.putExtra("JOB_QUOTE_ID", selectedJob?.proDetails?.get(selectedIndex)?.quoteId ?: 0)
            startActivityWithAnim(intent, this)
        }
        else {
            quoteAccepted(true)
        }
    }



    private fun bindProList(view: RecyclerView, jobDetails: JobDetails) {
        selectedJob = jobDetails
        // Each pro's index is set to its list position before the adapter is built, so the third
        // pro gets index 2. The adapter call below uses !!, so proDetails must be non-null at this
        // point.
        jobDetails.proDetails?.forEachIndexed { index, proDetail ->
            proDetail.index = index
        }
        adapter = ProSelectionAdapter(
            jobDetails.proDetails!!,
            object : CheckBoxWithQuestionView.OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    // The previously selected pro is unflagged before the new one is flagged, so
                    // at most one entry has isSelected true. notifyDataSetChanged then redraws all
                    // rows to show both changes.
                    proName?.isSelected = false
                    proName = null
                    proName = jobDetails.proDetails!![index]
                    proName!!.isSelected = true
                    selectedIndex = index
                    adapter.notifyDataSetChanged()
                }
            }
        )
        view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        view.adapter = adapter
    }


    companion object {
        const val SELECT_PRO_REQUEST = 245
        /**
         * Intent extra key read in onCreate to choose between opening the review screen and making
         * the deal directly.
         */
        const val REDIRECT_TO_REVIEW = "REDIRECT_TO_REVIEW"
    }
}
