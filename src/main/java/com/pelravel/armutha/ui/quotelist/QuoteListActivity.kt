/*
 * Shows the quotes offered for one job. onCreate reads the job id and service name from the
 * intent, sets up the toolbar and calls loadJobs. loadJobs stores the matching job in selectedJob,
 * then fetches that job's quotes and hands them, with the job's proDetails, to QuoteListAdapter.
 * The list reloads when a result with request code 134 comes back. Leaving the screen returns the
 * job id as the result.
 */
package com.pelravel.armutha.ui.quotelist

import com.pelravel.armutha.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityQuoteListBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.jobdetail.BasicJobDetailActivity
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.repository.QuotesRepository
import com.pelravel.data.service.models.JobDetails
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

/**
 * describes the list of quote offers of specific job
 */
@AndroidEntryPoint(BaseActivity::class)
class QuoteListActivity : Hilt_QuoteListActivity() {
    /**
     * Defaults to 0 when the intent has no JOB_ID. It filters the job list and is sent with the
     * quotes request.
     */
    private var jobId = 0
    /**
     * Stays null until a load has found the matching job.
     */
    private var selectedJob: JobDetails? = null

    /**
     * Inflated on first access, which getLayout triggers.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQuoteListBinding.inflate(layoutInflater)
    }

    @Inject lateinit var quotesRepository: QuotesRepository
    @Inject lateinit var jobRepository: JobRepository

    /**
     * Holds the running load so that a reload or onDestroy can dispose it.
     */
    private var loadDisposable: Disposable? = null

    override fun getLayout(): View = binding.root

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for request code 134 whatever the resultCode is.
        if (requestCode == 134) {
            loadJobs()
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("JOB_ID", jobId)
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive JOB_ID.
        setResult(RESULT_OK, intent)
        IntentHelper.setBackwardsTranslateAnimation(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jobId = intent.getIntExtra("JOB_ID", 0)
        val serviceName = intent.getStringExtra("SERVICE_NAME")
        ToolbarHelper.initToolbar(
            this, binding.toolbar.root,
            R.drawable.vc_back, true, serviceName
        )
        loadJobs()
    }

    override fun onDestroy() {
        loadDisposable?.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_details, menu)
        ToolbarHelper.setToolbarActionTextColor(menu!!, ContextCompat.getColor(this, R.color.green_regular), this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                hideKeyboard(this)
                onBackPressed()
            }
            R.id.action_details -> {
                val intent = Intent(this, BasicJobDetailActivity::class.java)
                // Sends 0 when no job has been loaded yet.
                intent.putExtra("JOB_ID", if (selectedJob == null) 0 else selectedJob!!.jobId)
                startActivityWithAnim(this, intent, this)
            }
        }
        // Reports every item as handled, including ids not matched above.
        return true
    }

    private fun loadJobs() {
        // Disposing the previous load keeps an earlier subscription from setting the adapter after
        // a reload starts.
        loadDisposable?.dispose()
        // The job list is flattened, filtered to jobId and collected again. The map stores the
        // first match in selectedJob. If no job matches, first() throws and only the Timber
        // handler runs, so no adapter is set. The map emits Unit, so concatMap uses it only to
        // start the quotes request after selectedJob is set.
        loadDisposable = jobRepository.getJobs(TokenHelper.getToken(dataSaver), true)
            .compose(Transformers.handleError(commonErrorLiveData))
            .flatMap { jobDetails: List<JobDetails> -> Observable.fromIterable(jobDetails) }
            .filter { jobDetail: JobDetails -> jobDetail.jobId == jobId }
            .toList()
            .map { jobDetails: List<JobDetails> ->
                selectedJob = jobDetails.first()
            }
            .toObservable()
            .concatMap {
                // The quotes request gets its own schedulers. Its lists are flattened and gathered
                // into one list, which the adapter receives together with selectedJob's
                // proDetails.
                quotesRepository.getQuotes(TokenHelper.getToken(dataSaver), jobId)
                    .compose(Transformers.applySchedulers())
                    .compose(Transformers.handleError(commonErrorLiveData))
            }
            .flatMap { quotes -> Observable.fromIterable(quotes) }
            .toList()
            .subscribe({ quotes ->
                binding.quoteListActivityRv.adapter = QuoteListAdapter(
                    quotes, this@QuoteListActivity,
                    jobId, selectedJob!!.proDetails!!
                )
            }) { throwable: Throwable? -> Timber.d(throwable) }
    }
}
