/*
 * Shows a list of reviews, either handed in through the fragment arguments or taken from the
 * lastReviews of a service detail that ServiceDetailViewModel loads. newInstance writes the
 * argument bundle, and onViewCreated reads it back by the same keys to choose between the two
 * sources. Both paths sort the list by section number through getSortedList, then put it in a
 * ReviewsAdapter on the list view. Errors from the view model state are logged and shown in a
 * dialog.
 */
package com.pelravel.armutha.ui.reviews.fragment

import com.pelravel.armutha.fragments.BasicFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.ReviewsAdapter
import com.pelravel.armutha.databinding.FragmentReviewsBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.ui.reviews.ReviewsActivity
import com.pelravel.armutha.ui.servicedetail.vm.ServiceDetailViewModel
import com.pelravel.data.service.models.ReviewsResponse
import com.pelravel.data.utils.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BasicFragment::class)
class ReviewsFragment : Hilt_ReviewsFragment() {

    companion object {
        /**
         * The keys written here must match the ones onViewCreated reads. When reviews is null, no
         * list is stored, so the argument path later finds nothing and shows no list.
         */
        fun newInstance(
            sectionNumber: Int,
            userId: String,
            serviceId: Int,
            reviews: List<ReviewsResponse>?
        ): ReviewsFragment {
            val fragment = ReviewsFragment()

            fragment.arguments = Bundle().apply {
                putInt("section_number", sectionNumber)
                putString("PRO_USER_ID", userId)
                putInt("SERVICE_ID", serviceId)
                reviews?.let { putParcelableArrayList("REVIEWS_LIST", ArrayList(it)) }
            }

            return fragment
        }
    }

    override fun setTag() {
        TAG = "REVIEWS_FRAGMENT"
    }

    private val binding by viewBinding(FragmentReviewsBinding::bind)

    /**
     * viewModels() scopes the view model to this fragment instance, so each reviews tab loads its
     * own service detail.
     */
    private val viewModel: ServiceDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reviews, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userId = requireArguments().getString("PRO_USER_ID")
        // getInt returns 0 when the key is absent, so a bundle without SERVICE_ID would request
        // service 0.
        val serviceId = requireArguments().getInt("SERVICE_ID")
        val sectionNumber = requireArguments().getInt("section_number")

        // Without a user id the reviews are loaded from the service detail,
        // otherwise the list passed in the arguments is shown.
        if (userId.isNullOrEmpty()) {
            viewModel.getServiceDetail(serviceId)
        } else {
            requireArguments().getParcelableArrayList<ReviewsResponse>("REVIEWS_LIST")?.let { reviewsList ->
                setupListView(getSortedList(sectionNumber, reviewsList))
            }
        }

        // Observers start in both branches, so the argument path still reacts to anything
        // serviceDetailState emits.
        initObservers(sectionNumber)
    }

    private fun initObservers(
        sectionNumber: Int
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on each return
            // to it, so no collection runs against a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(viewModel) {
                    serviceDetailState.collect { resource ->
                        when (resource) {
                            is Resource.Success -> {
                                // A null data or lastReviews leaves the current adapter in place.
                                resource.data?.lastReviews?.let { reviews ->
                                    val adapter = ReviewsAdapter(activity as ReviewsActivity,
                                        getSortedList(sectionNumber = sectionNumber,
                                            list = reviews.toMutableList()))
                                    binding.commentsListView.adapter = adapter
                                }
                            }
                            is Resource.Error -> {
                                Timber.d(Throwable(resource.apiError.message))
                                showErrorDialog()
                            }
                            is Resource.Loading -> {
                                // A false status means loading has ended, so the switcher shows
                                // child 1, the same child setupListView selects.
                                if (!resource.status) {
                                    binding.viewSwitcher.displayedChild = 1
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Section 2 sorts by rating descending, section 3 ascending.
    private fun getSortedList(
        sectionNumber: Int, list: List<ReviewsResponse>
    ): List<ReviewsResponse> {
        // For ratings [3, 5, 1], section 2 gives [5, 3, 1] and section 3 gives [1, 3, 5]. Section
        // 1 and any other number keep the incoming order. The sorts return new lists and leave the
        // input untouched.
        return when (sectionNumber) {
            1 -> list
            2 -> list.sortedByDescending { it.rating }
            3 -> list.sortedBy { it.rating }
            else -> list
        }
    }

    private fun setupListView(list: List<ReviewsResponse>) {
        // The cast needs the fragment to be attached to a ReviewsActivity. Any other host, or no
        // host, makes it throw.
        val adapter = ReviewsAdapter(activity as ReviewsActivity, list)
        binding.commentsListView.adapter = adapter
        binding.viewSwitcher.displayedChild = 1
    }

    private fun showErrorDialog() {
        // dismissDialog is passed as the dialog's callback, so pressing the button only closes the
        // dialog.
        DialogHelper.showMessage(requireContext(),
            getString(R.string.problem_occured_warning),
            ::dismissDialog,
            null,
            R.string.warning_okay,
            R.string.info,
            false)
    }

    /**
     * The parameter types match the callback that DialogHelper.showMessage expects. The chosen
     * action is ignored.
     */
    private fun dismissDialog(
        materialDialog: MaterialDialog, dialogAction: DialogAction
    ) {
        materialDialog.dismiss()
    }
}
