/*
 * Shows a paged list of past jobs, grouped under heading rows and followed by service rows from a
 * second adapter, with both joined in one ConcatAdapter on the jobs RecyclerView. onViewCreated
 * resets the paging state, subscribes to the view model's LiveData and requests page 1. Each page
 * reply arrives in handleOldJobsPage, which adds rows and clears isLoading. A scroll listener
 * requests the next page once the last row is fully visible, and after the last page it asks for
 * service rows instead. Empty and error replies come through their own LiveData, and each path
 * hides the full-screen loader.
 */
package com.pelravel.armutha.ui.dashboard

import com.pelravel.armutha.fragments.BasicFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.MainPageVerticalRecyclerAdapter
import com.pelravel.armutha.databinding.FragmentJobsBinding
import com.pelravel.armutha.fragments.vm.JobsViewPagerViewModel
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.ui.dashboard.adapters.OldJobsAdapter
import com.pelravel.armutha.ui.dashboard.helpers.OldJobsItemClickListener
import com.pelravel.armutha.ui.jobdetail.OldJobsDetailActivity
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.utils.SourceFeatureEnum
import com.pelravel.armutha.utils.getPageNumber
import com.pelravel.armutha.utils.setVisible
import com.pelravel.data.service.models.OldJobs
import com.pelravel.data.service.models.ServiceRowItem
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BasicFragment::class)
class OldJobsFragment : Hilt_OldJobsFragment(), OldJobsItemClickListener {
    companion object {
        fun newInstance() = OldJobsFragment()
    }

    private var _binding: FragmentJobsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentJobsBinding get() = _binding!!
    lateinit var adapter: OldJobsAdapter
    private val viewModel by viewModels<JobsViewPagerViewModel>()
    /**
     * Total number of pages, recomputed from each reply's total item count; it stays 0 until the
     * first page arrives.
     */
    private var pageCount = 0
    /**
     * Next page to request; page 1 is loaded directly from onViewCreated, so scrolling starts at
     * 2.
     */
    private var pageIndex = 2
    /**
     * Count of heading and job rows added so far; zero means no jobs were shown, and
     * handleServiceRows then drops the jobs adapter.
     */
    var currentItemCount = 0
    /**
     * False only for the first request; true marks a later page, which changes how showErrorDialog
     * undoes a failure.
     */
    private var isRefresh = false
    /**
     * Keeps the scroll listener from starting another request while one is pending.
     */
    private var isLoading = false
    lateinit var currentOldJobsList: ArrayList<Any>
    /**
     * Last group heading added, so a group that continues onto the next page does not get a second
     * heading.
     */
    lateinit var previousGroupName: String
    /**
     * Set asynchronously by storeUserId and read by loadServiceRows.
     */
    private lateinit var userId: String
    private var concatAdapter: ConcatAdapter = ConcatAdapter()
    var verticalAdapter = MainPageVerticalRecyclerAdapter()

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    override fun setTag() {
        TAG = "OldJobsFragment"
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

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        // Resetting here matters when the view is recreated while the fragment and its fields
        // survive.
        previousGroupName = ""
        pageIndex = 2
        currentItemCount = 0
        isLoading = false
        viewModel.resetOldJobsLiveData()
        binding.loadingLayoutFullScreen.root.setVisible(true)
        binding.noJobs.root.setVisible(false)
        // The user id is needed later for the service rows request.
        getAppUserDetail().subscribe(
            { user: User -> storeUserId(user) },
            { e: Throwable -> logError(e) })
        observeLiveData()
        isRefresh = false
        loadPage(1)
        sentinelHelper.trackPageView(getString(R.string.sentinel_old_jobs_main))
        binding.jobsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Fires when the last row is fully visible and no request is pending. With
                // pageCount 3, pages 2 and 3 are fetched as pageIndex goes from 2 to 3 to 4. At 4,
                // which is pageCount + 1, service rows are requested, and isLoading then stays
                // true, so nothing further is fetched.
                if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter!!.itemCount && !isLoading) {
                    if (pageIndex <= pageCount) loadNextPage()
                    else if (pageIndex == pageCount + 1) {
                        loadServiceRows()
                        isLoading = true
                    }
                }
            }
        })
    }

    private fun loadNextPage() {
        isLoading = true
        // Adds a one-item placeholder row, the loading row shown while the page is fetched.
        adapter.addNewData(arrayListOf<Any>(1))
        isRefresh = true
        loadPage(pageIndex)
        // Incremented after the request starts; showErrorDialog decrements it if this page fails.
        pageIndex++
    }

    private fun loadPage(pageNumber: Int) {
        // Page 1 starts a fresh jobs adapter, placed ahead of the service-row adapter.
        if (pageNumber == 1) {
            adapter = OldJobsAdapter(
                ArrayList(),
                dataSaver.getString("LANGUAGE_CODE"),
                this@OldJobsFragment
            )
            // Skips attaching when the view is already gone.
            if (_binding != null) {
                concatAdapter = ConcatAdapter(adapter, verticalAdapter)
                binding.jobsRv.adapter = concatAdapter
            }

        }
        // The request waits until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.getOldJobs(pageNumber, isRefresh)
        }
    }

    private fun loadServiceRows() {
        val updateDate = dataSaver.getString("UpdateDate_JobServiceRows")
        // The reply is handled by handleServiceRows; the stored update date and userId are sent
        // with the request.
        viewModel.serviceRowsForJobsLiveData.observe(viewLifecycleOwner) { response ->
            handleServiceRows(response!!)
        }
        viewModel.getServiceRows(updateDate, userId, viewModel.writeServiceId())
    }

    private fun handleServiceRows(response: List<ServiceRowItem>) {
        // With no job rows, the list is rebuilt to hold only the service rows, which removes the
        // jobs adapter.
        if (currentItemCount == 0) {
            concatAdapter = ConcatAdapter(verticalAdapter)
            binding.jobsRv.adapter = concatAdapter
            verticalAdapter.arrangeServiceRows(
                response,
                dataSaver,
                activity as MainActivity,
                sentinelHelper,
                SourceFeatureEnum.OLD_JOBS.value
            )
        } else {
            verticalAdapter.arrangeServiceRows(
                response,
                dataSaver,
                activity as MainActivity,
                sentinelHelper,
                SourceFeatureEnum.OLD_JOBS.value
            )
        }

        binding.loadingLayoutFullScreen.root.setVisible(false)
    }

    private fun observeLiveData() {
        viewModel.oldJobsLiveData.observe(viewLifecycleOwner) { data -> handleOldJobsPage(data) }
        viewModel.oldJobsEmptyLiveData.observe(viewLifecycleOwner) { data -> handleEmptyState(data) }
        viewModel.oldJobsErrorData.observe(viewLifecycleOwner) { data ->
            showErrorDialog(data)
        }
    }

    private fun showErrorDialog(baseResponse: BaseResponse) {
        binding.loadingLayoutFullScreen.root.setVisible(false)
        // A later page that failed drops its loading row and is asked for again on the next scroll.
        if (isRefresh) {
            adapter.addNewData(emptyList(), true)
            pageIndex--
            isLoading = false
        }
        DialogHelper.showMessage(
            requireContext(),
            getString(R.string.problem_occured_warning),
            { materialDialog: MaterialDialog, dialogAction: DialogAction ->
                dismissDialog(
                    materialDialog,
                    dialogAction
                )
            },
            null,
            R.string.warning_okay,
            R.string.info,
            false
        )
    }

    private fun dismissDialog(materialDialog: MaterialDialog, dialogAction: DialogAction) {
        materialDialog.dismiss()
    }

    private fun handleOldJobsPage(data: Pair<OldJobs?, Boolean?>) {
        // A fresh list per page holds only this page's new rows before they are handed to the
        // adapter.
        currentOldJobsList = arrayListOf()
        val total = data.first?.totalItemCount!!
        // Pages are counted at 10 items each from the reported total.
        pageCount = total.getPageNumber(10)
        // A single page means no scrolling fetch, so service rows load now. pageIndex moves from 2
        // to 3, past pageCount + 1, so the scroll listener never requests them again.
        if (pageCount == 1) {
            loadServiceRows()
            pageIndex++
        }
        val items = data.first?.items!!
        // Each new group heading becomes a String row followed by job items, and only the first
        // item's groupValue of each group is added. If previousGroupName is "A" and the groups are
        // "A" and "B", then A's values are added without a heading, followed by the heading "B"
        // and B's values. currentItemCount grows by 1 plus the two value sizes.
        val groups = items.groupBy { it.groupName }
        groups.forEach {
            if (previousGroupName != it.key!!) {
                previousGroupName = it.key!!
                currentOldJobsList.add(previousGroupName)
                currentItemCount++
            }
            currentOldJobsList.addAll(it.value[0].groupValue!!)
            currentItemCount += it.value[0].groupValue!!.size
        }
        adapter!!.addNewData(currentOldJobsList, data.second)
        // Refreshes the combined adapter after the rows are added.
        concatAdapter.notifyDataSetChanged()
        isLoading = false
        binding.loadingLayoutFullScreen.root.setVisible(false)
    }

    private fun handleEmptyState(data: Boolean) {
        if (data) {
            binding.noJobs.emptyDataTitle.setVisible(false)
            binding.noJobs.emptyDataSubtitle.text = getString(R.string.no_old_jobs_text)
            // With one page or none, the loader stays up until handleServiceRows hides it.
            if (pageCount > 1)
                binding.loadingLayoutFullScreen.root.setVisible(false)
            // The no-jobs message is shown along with the service rows.
            loadServiceRows()
            binding.noJobs.root.setVisible(true)
        }
    }

    /**
     * Opens the detail screen for the tapped job, with its id and status as extras.
     */
    override fun oldJobsItemClicked(oldJobId: Int, jobStatus: Int) {
        val intent = Intent(requireContext(), OldJobsDetailActivity::class.java)
        intent.putExtra("JOB_ID", oldJobId)
        intent.putExtra("OLD_JOB_STATUS_ID", jobStatus)
        startActivity(intent)
    }

    private fun storeUserId(user: User) {
        // Keeps the id for loadServiceRows.
        userId = user.userInfo!!.userId
    }

    private fun logError(e: Throwable) {
        // Failures of the user lookup are only logged at debug level, and userId then stays unset.
        Timber.d(e)
    }


}
