/*
 * Shows the list of pros for the service id passed in the intent. onCreate shows the shimmer,
 * starts the initial load and observes ProListViewModel for later list updates, filter count,
 * loading state and errors. The first successful load builds a fresh adapter, while later updates
 * reuse it. After each initial load, the selected level-1 area is copied into AreaLevelViewModel.
 * Any error response shows a toast and closes the screen.
 */
package com.pelravel.armutha.ui.prolist

import com.pelravel.armutha.BaseActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityProListBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.prolist.adapter.ProListAdapter
import com.pelravel.armutha.ui.prolist.adapter.ProListItem
import com.pelravel.armutha.ui.prolist.fragment.ProListFilterBottomSheetDialogFragment
import com.pelravel.armutha.ui.prolist.vm.AreaLevelViewModel
import com.pelravel.armutha.ui.prolist.vm.ProListViewModel
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.widgets.HorizontalDividerItemDecoration
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt generates Hilt_ProListActivity on top of BaseActivity, so the injected fields are set once
 * super.onCreate has run.
 */
@AndroidEntryPoint(BaseActivity::class)
class ProListActivity : Hilt_ProListActivity() {

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    /**
     * The binding is built on first access. NONE skips locking because views are only touched on
     * the main thread.
     */
    private val binding: ActivityProListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProListBinding.inflate(layoutInflater)
    }
    private val proListViewModel by viewModels<ProListViewModel>()
    private val areaLevelViewModel by viewModels<AreaLevelViewModel>()

    override fun getLayout(): View {
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the extra is missing. handleProListUpdate reads the same extra
        // again, so both adapter paths get the same id.
        val serviceId = intent.getIntExtra("SERVICE_ID", 0)
        setupToolbar()
        addListDivider()
        binding.actionButton.setScrollableView(binding.proListRecyclerView)

        binding.actionButton.setOnClickListener({ view ->
            showFilterSheet(view)
        })

        binding.proListRecyclerView.setVisible(false)
        // The shimmer stays up until the initial load finishes or shimmerLoaderLiveData changes
        // it.
        binding.shimmerViewContainer.setVisible(true)

        // On success, handleProListLoaded builds the list. A failure is only logged, and the
        // shimmer stays visible.
        add(proListViewModel.getProList(serviceId).subscribe(
            { handleProListLoaded(serviceId, it) },
            { logProListError(it) }
        ))

        // These observers follow this activity's lifecycle and fire only while it is at least
        // started.
        proListViewModel.prolist.observe(this, { handleProListUpdate(it) })
        proListViewModel.countLiveData.observe(this, { updateActionButtonCount(it) })
        proListViewModel.shimmerLoaderLiveData.observe(this, { updateShimmerVisibility(it) })
        proListViewModel.errorData.observe(this, { handleErrorResponse(it) })
        add(proListViewModel.getQuestions().subscribe(
            { handleQuestions(it) },
            { logQuestionsError(it) }
        ))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        ToolbarHelper.initToolbar(this, binding.toolbar.root, R.drawable.vc_back, true, null)
        // The title ends up empty when SERVICE_NAME is absent.
        val toolbarTitle = binding.toolbar.root.findViewById<View>(R.id.toolbar_title) as TextView
        toolbarTitle.text = intent.getStringExtra("SERVICE_NAME")
    }

    private fun addListDivider() {
        // This runs once per onCreate. A second call would stack another divider, because
        // decorations add up.
        binding.proListRecyclerView.addItemDecoration(
            HorizontalDividerItemDecoration(this, 24)
        )
    }

    private fun showFilterSheet(v: View) {
        // Each click builds a new sheet. Its tag is still null before show, so it is shown without
        // a tag.
        val modalBottomSheet = ProListFilterBottomSheetDialogFragment()
        modalBottomSheet.show(supportFragmentManager, modalBottomSheet.tag)
    }

    private fun handleQuestions(questions: List<ControlServiceModel>?) {

    }

    private fun logQuestionsError(error: Throwable) {
        Timber.d(error)
    }

    private fun handleProListLoaded(serviceId: Int, list: List<ProListItem>) {
        // The selection is synced before the views change, so the area-level view model matches
        // this load.
        syncAreaLevel()
        if (list.isNotEmpty()) {
            binding.proListRecyclerView.setVisible(true)
            // Each successful initial load replaces any earlier adapter.
            binding.proListRecyclerView.adapter =
                ProListAdapter(list, serviceId, currencyFormatter, sentinelHelper)
            binding.noProAvailable.setVisible(false)
        } else {
            binding.proListRecyclerView.setVisible(false)
            binding.noProAvailable.setVisible(true)
        }
        // The shimmer is hidden in both branches, whether or not pros were found.
        binding.shimmerViewContainer.setVisible(false)
    }

    private fun syncAreaLevel() {
        // Only handleProListLoaded calls this, so later selection changes reach AreaLevelViewModel
        // only on the next initial load.
        areaLevelViewModel.selectedAreaLevel1 = proListViewModel.selectedAreaLevel1
    }

    private fun logProListError(error: Throwable) {
        Timber.d(error)
    }

    private fun handleProListUpdate(list: List<ProListItem>) {
        // Updates reuse the existing adapter, or create one when the initial load did not set one.
        if (list.size > 0) {
            // as? gives null when no adapter is set or the adapter has another type.
            val adapter = binding.proListRecyclerView.adapter as? ProListAdapter
            if (adapter == null) {
                binding.proListRecyclerView.adapter = ProListAdapter(
                    list, intent.getIntExtra("SERVICE_ID", 0), currencyFormatter, sentinelHelper
                )
            } else {
                adapter.updateData(list)
            }
            binding.noProAvailable.setVisible(false)
        } else {
            // The recycler view stays visible and keeps its previous items. Only the empty message
            // is shown.
            binding.noProAvailable.setVisible(true)
        }
    }

    private fun updateActionButtonCount(count: Int) {
        // For example, a count of 3 shows "3", while 0 or a negative count clears the label.
        if (count > 0) {
            binding.actionButton.setText(count.toString())
        } else {
            binding.actionButton.setText("")
        }
    }

    private fun updateShimmerVisibility(isLoading: Boolean) {
        // The list and the shimmer are always in opposite states.
        binding.proListRecyclerView.setVisible(!isLoading)
        binding.shimmerViewContainer.setVisible(isLoading)
    }

    private fun handleErrorResponse(errorResponse: BaseResponse) {
        ToastHelper.showMessage(
            this,
            errorResponse.message ?: getString(R.string.default_error),
            Toast.LENGTH_LONG
        )
        // Every error response ends this activity.
        finish()
    }
}
