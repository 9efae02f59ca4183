/*
 * Shows a bottom-anchored dialog that lists reviews passed in through its arguments, with a
 * per-star breakdown, a sort drop-down and star-row filters. newInstance packs the list, average
 * rating and business name into a Bundle, and onViewCreated reads them back under the same keys.
 * For each review it parses the creation date, counts the review into one of five rating buckets,
 * and fills the count labels and progress bars. It then hands the list to ReviewListAdapter.
 * Drop-down picks go to the adapter's sortBy, and tapping a star row toggles that row and
 * refilters through selectedRatings.
 */
package com.pelravel.armutha.ui.proprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.DialogReviewListBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.ui.proprofile.adapter.ReviewListAdapter
import com.pelravel.armutha.ui.questions.adapter.TextSpinnerAdapter
import com.pelravel.armutha.utils.setBottomGravity
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.core.widgets.HorizontalDividerItemDecoration
import com.pelravel.data.service.models.ReviewsResponse

class ReviewListDialogFragment : DialogFragment() {
    private val bindingDelegate = viewBinding(DialogReviewListBinding::bind)
    private val binding: DialogReviewListBinding by bindingDelegate

    /**
     * Assigned in onViewCreated only after the drop-down listener is attached, so that listener
     * relies on this being set before any selection callback runs.
     */
    private lateinit var reviewListAdapter: ReviewListAdapter
    /**
     * Holds the full unfiltered list from the arguments; it is passed again on every filter call
     * alongside selectedRatings.
     */
    private lateinit var reviewList:List<ReviewsResponse>

    /**
     * Star values (1–5) of the rows currently toggled on; a value is added when its row becomes
     * selected and removed when it is deselected.
     */
    private val selectedRatings = mutableListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the frameless style and theme
        // to apply.
        setStyle(STYLE_NO_FRAME, R.style.SlateDialogTheme)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_review_list, container)
        dialog?.setCancelable(true)
        dialog?.setBottomGravity()

        val color = ContextCompat.getColor(requireContext(),R.color.transparent)
        applyStatusBarColor(color)

        return view
    }

    private fun applyStatusBarColor(color: Int){
        // statusBarColor only takes effect once the window draws system bar backgrounds, so the
        // flag is added first.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = color
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleText(binding.title)

        binding.backIcon.setOnClickListener (::onBackIconClick)

        // The key must match the one newInstance writes; a missing list throws here because of the
        // !!.
        reviewList = arguments?.getParcelableArrayList<ReviewsResponse>("REVIEWS_LIST")!!
        // Index 0 is the 5-star bucket and index 4 the lowest, matching the order of the three id
        // lists below.
        val reviewCountList = mutableListOf(0, 0, 0, 0, 0)

        // Count reviews per star bucket: 5, [4,5), [3,4), [2,3), below 2
        reviewList.forEach { review ->
            review.date = TimeUtils.fromTime.parse(review.createDate!!)!!.time

            if(review.rating == 5.0){
                reviewCountList[0] += 1
            }
            if(review.rating!! >= 4.0 && review.rating!! < 5.0){
                reviewCountList[1] += 1
            }
            if(review.rating!! >= 3.0 && review.rating!! < 4.0){
                reviewCountList[2] += 1
            }
            if(review.rating!! >= 2.0 && review.rating!! < 3.0){
                reviewCountList[3] += 1
            }
            if(review.rating!! < 2.0) {
                reviewCountList[4] += 1
            }
        }

        // These three lists are parallel: position i in each refers to the same star row as
        // reviewCountList[i].
        val reviewCountIds = listOf(R.id.text5StarCount, R.id.text4StarCount, R.id.text3StarCount, R.id.text2StarCount, R.id.text1StarCount)
        val ratingBar = listOf(R.id.profileRating5Star, R.id.profileRating4Star, R.id.profileRating3Star, R.id.profileRating2Star, R.id.profileRating1Star)
        val starRow = listOf(R.id.fiveStarRow, R.id.fourStarRow, R.id.threeStarRow, R.id.twoStarRow, R.id.oneStarRow)

        val size = reviewCountList.size

        for (i in 0 until size) {
            val textView: AppCompatTextView = view.findViewById(reviewCountIds[i])
            val reviewCount = reviewCountList[i]
            textView.text = getString(R.string.in_paranthesis, reviewCount.toString())
            val progressBar: ProgressBar = view.findViewById(ratingBar[i])
            // Share of all reviews in this bucket as a percentage, e.g. 3 of 12 reviews gives 0.25
            // × 100 = 25. With an empty list 0f/0 is NaN, which toInt turns into 0.
            progressBar.progress = ((reviewCount.toFloat() / reviewList.size) * 100).toInt()

            val row: View = view.findViewById(starRow[i])
            // The loop index is captured so the click handler knows which row was tapped.
            row.setOnClickListener { start -> onStarRowClick(i, start) }
        }

        binding.dropDownView.apply {
            // The label order defines the positions that onItemSelected passes to sortBy (0 last,
            // 1 best, 2 worst), so it must stay in step with the adapter.
            adapter = TextSpinnerAdapter(
                context,
                listOf(getString(R.string.last_comments), getString(R.string.best_comments), getString(R.string.worst_comments))
            )
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                    reviewListAdapter.sortBy(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }

        binding.reviewRecycler.isNestedScrollingEnabled = false

        binding.reviewRecycler.addItemDecoration(
            HorizontalDividerItemDecoration(
                requireContext(), RecyclerView.HORIZONTAL
            )
        )

        reviewListAdapter = ReviewListAdapter(reviewList)
        binding.reviewRecycler.adapter = reviewListAdapter

        (binding.commentCountText).text = "(${reviewList.size})"

        // getFloat returns 0f when the key is absent.
        val avgRating = requireArguments().getFloat(AVERAGE_RATING)
        binding.ratingText.text = avgRating.toString()
        binding.ratingBar.rating = avgRating
        // Both labels start at the full count; only totalReviews is later rewritten by
        // updateFilter.
        binding.showingReviews.text = getString(R.string.total_review,reviewList.size)
        binding.totalReviews.text = getString(R.string.filtered_review,reviewList.size)
    }

    private fun onBackIconClick(view: View){
        dismiss()
    }

    private fun onStarRowClick(i: Int, view: View) {
        // Converts the row index to its star value: row 0 (five stars) gives 5 and row 4 gives 1.
        toggleStarSelection(view, 5 - i)
    }

    private fun toggleStarSelection(view: View, rating: Int) {
        // The view's selected state is the source of truth; updateFilter reads it right after
        // flipping it to decide whether to add or remove the rating.
        view.isSelected = !view.isSelected
        updateFilter(view, rating)
    }

    private fun updateFilter(view: View, rating: Int) {
        if (view.isSelected) {
            selectedRatings.add(rating)
        } else {
            selectedRatings.remove(rating)
        }

         // The adapter's filter result is shown in the totalReviews label.
         val formatted = reviewListAdapter.filter(selectedRatings, reviewList)
        val textView: AppCompatTextView? = this.view?.findViewById(R.id.totalReviews)
        textView?.text = getString(R.string.filtered_review,formatted)
    }

    private fun setTitleText(view: AppCompatTextView) {
        val businessName = requireArguments().getString("BUSINESS_NAME")
        // Falls back to the generic reviews title when no business name was passed.
        view.text = businessName ?: getString(R.string.customer_reviews)
    }

    companion object {
        const val AVERAGE_RATING = "AVERAGE_RATING"
        fun newInstance(ratingList: List<ReviewsResponse>, averageRating: Float, businessName: String?) =
            ReviewListDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("REVIEWS_LIST", ArrayList(ratingList))
                    putFloat(AVERAGE_RATING, averageRating)
                    putString("BUSINESS_NAME", businessName)
                }
            }
    }
}
