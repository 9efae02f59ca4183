/*
 * Shows a plain list of reviews in a RecyclerView. newInstance stores the list under
 * "REVIEWS_LIST", and onViewCreated reads it back and gives it to ReviewListAdapter with a
 * horizontal divider.
 */
package com.pelravel.armutha.ui.proprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.ui.proprofile.adapter.ReviewListAdapter
import com.pelravel.core.widgets.HorizontalDividerItemDecoration
import com.pelravel.data.service.models.ReviewsResponse

class ReviewListFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.fragment_review_list,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.reviewRecycler).apply {
            isNestedScrollingEnabled = false
            addItemDecoration(
                HorizontalDividerItemDecoration(
                    requireContext(), RecyclerView.HORIZONTAL
                )
            )
            // The !! requires the key, so this only works when newInstance was given a non-null
            // list.
            val reviewList = requireArguments().getParcelableArrayList<ReviewsResponse>("REVIEWS_LIST")!!

            adapter = ReviewListAdapter(reviewList)
        }
    }

    companion object {

        fun newInstance(reviews: List<ReviewsResponse>?): ReviewListFragment {
            val fragment = ReviewListFragment()
            val args = Bundle()
            // For a null list the key is left out and the Bundle stays empty.
            if(reviews != null) {
                args.putParcelableArrayList("REVIEWS_LIST", ArrayList(reviews))
            }
            fragment.arguments = args
            return fragment
        }
    }
}
