/*
 * Shows the success screen after a job request, filling texts and a confetti stream from the
 * launching intent's extras and listing service rows below. Two flows go through the ViewModel's
 * subjects: the details link calls getJobs and a later detailIntentSubject emission opens the job
 * detail screen, while showServiceRows feeds addServiceRowsSubject into the adapter. ViewModel
 * errors appear in a dialog whose button dismisses it, and both the jobs button and back press
 * return to the main screen.
 */
package com.pelravel.armutha.ui.questions

import com.pelravel.armutha.BaseActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.MainPageVerticalRecyclerAdapter
import com.pelravel.armutha.databinding.ActivityRequestCompletedBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.jobdetail.BasicJobDetailActivity
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.questions.vm.RequestCompletedViewModel
import com.pelravel.armutha.utils.SourceFeatureEnum
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.core.widgets.VerticalSpaceItemDecoration
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.repository.ServiceMasterRepository
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class RequestCompletedActivity : Hilt_RequestCompletedActivity() {

    @Inject
    lateinit var jobRepository: JobRepository

    /**
     * Reading binding here runs the lazy inflation, so this root and all later binding accesses
     * share one view tree.
     */
    override fun getLayout(): View = binding.root
    var isBookNow = false
    var serviceId = 0
    var jobId = 0


    @Inject
    lateinit var sentinelHelper: SentinelHelper
    @Inject
    lateinit var serviceMasterRepository: ServiceMasterRepository

    /**
     * NONE skips locking, so the binding must only be touched from the main thread.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { ActivityRequestCompletedBinding.inflate(layoutInflater) }
    private val binding
        get() = bindingLazy.value
    /**
     * The lambdas run only on first viewModel access, after the activity is attached, and return
     * the instance kept in its store.
     */
    private val viewModelLazy = ViewModelLazy(
        RequestCompletedViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    private val viewModel by viewModelLazy

    lateinit var serviceName: String
    var verticalAdapter: MainPageVerticalRecyclerAdapter = MainPageVerticalRecyclerAdapter()


    /**
     * Opens MainActivity with OPEN_TAB 2 and COMING_FROM_SUCCESS true; REORDER_TO_FRONT brings an
     * existing instance forward rather than starting another, then the reverse transition plays.
     */
    private fun navigateToMainTab() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("OPEN_TAB", 2)
        intent.putExtra("COMING_FROM_SUCCESS", true)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        navigateToMainTab()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gridLayoutManager = LinearLayoutManager(this)
        // orEmpty guarantees serviceName is set even without SERVICE_NAME, so the format strings
        // get an empty name.
        serviceName = intent.getStringExtra("SERVICE_NAME").orEmpty()
        isBookNow = intent.getBooleanExtra("IS_BOOK_NOW", false)
        // A missing SERVICE_ID or JOB_ID leaves 0, which is still sent to tracking and getJobs.
        serviceId = intent.getIntExtra("SERVICE_ID", 0)
        jobId = intent.getIntExtra("JOB_ID", 0)

        ToolbarHelper.initToolbar(
            this,
            binding.toolbar.root,
            R.drawable.empty_drawable,
            false,
            getString(R.string.congrats)
        )

        // Stage builds emit confetti only briefly, others keep streaming
        val infiniteAnimation = if ("https://api.service.example/v1.3/".contains("stage")) 1L else Long.MAX_VALUE

        // Particles start just above the top edge, from 50 px left of the screen to 50 px past its
        // right, so on a 1080 px display x spans -50 to 1130. Each one lives 2000 ms and fades,
        // and 24 are emitted per second.
        binding.viewKonfetti.build()
            .addColors(
                ContextCompat.getColor(this, R.color.confetti_yellow),
                ContextCompat.getColor(this, R.color.confetti_orange),
                ContextCompat.getColor(this, R.color.confetti_blue)
            )
            .setDirection(0.0, 700.0)
            .setSpeed(0f, 3f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.RECT, Shape.CIRCLE)
            .addSizes(Size(5))
            .setPosition(-50f, windowManager.defaultDisplay.width + 50f, -50f, -50f)
            .streamFor(24, infiniteAnimation)

        binding.goJobsButton.setOnClickListener {
            navigateToMainTab()
            sentinelHelper.trackButtonTap(this, binding.goJobsButton.text.toString(), serviceId.toLong(), jobId.toLong())
        }

        viewModel.errorLiveData.observe(this) {
            // Falls back to the generic warning text when the error has no message.
            val errorMessage = it.message ?: getString(R.string.problem_occured_warning)
            DialogHelper.showMessage(
                this,
                errorMessage,
                { dialog: MaterialDialog, _: DialogAction ->
                    dialog.dismiss()
                },
                null,
                R.string.warning_okay,
                R.string.info,
                false
            )
        }

        // Only the book-now case replaces the info text; otherwise it keeps what the layout sets.
        if (isBookNow) {
            binding.informRequestCompletedTv.text = getString(R.string.job_request_completed_info_bm2)
            binding.serviceNameTv.text = getString(R.string.job_request_completed_bm2, serviceName)
        } else {
            binding.serviceNameTv.text = getString(R.string.job_request_completed_bm1, serviceName)
        }

        // Tapping only requests the jobs; navigation waits for detailIntentSubject below.
        binding.seeDetailsTv.setOnClickListener {
            viewModel.getJobs(jobId)
            sentinelHelper.trackButtonTap(this, binding.seeDetailsTv.text.toString(), serviceId.toLong(), jobId.toLong())
        }
        // Opens the detail screen with the emitted job id; errors are logged at debug, after which
        // this subscription receives nothing more.
        add(viewModel.detailIntentSubject.subscribe({ intentModel ->
            val intent = Intent(this, BasicJobDetailActivity::class.java)
            intent.putExtra("JOB_ID", intentModel.jobId)
            startActivityWithAnim(intent, this)
        }, {
            Timber.d(it)
        }))


        add(viewModel.addServiceRowsSubject.subscribe({ serviceRows ->
            verticalAdapter.arrangeServiceRows(
                serviceRows,
                dataSaver,
                this,
                sentinelHelper,
                SourceFeatureEnum.SUCCESS_SERVICE_ROWS.value
            )
        }, {
            Timber.d(it)
        }))

        binding.serviceRows.layoutManager = gridLayoutManager
        binding.serviceRows.adapter = verticalAdapter
        // Adds the 12/2 spacing only when no decoration exists, so repeated setup cannot double
        // the gaps.
        if (binding.serviceRows.itemDecorationCount == 0) {
            binding.serviceRows.addItemDecoration(VerticalSpaceItemDecoration(this, 12, 2))
        }
        // Requested after the row subscription is in place, so rows emitted in response reach the
        // adapter.
        viewModel.showServiceRows(serviceId.toString())
    }

}
