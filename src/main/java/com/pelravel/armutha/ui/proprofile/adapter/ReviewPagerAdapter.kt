/*
 * Supplies three review tabs, each a ReviewListFragment over the same reviews in a different
 * order, with tab titles taken from string resources.
 */
package com.pelravel.armutha.ui.proprofile.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelravel.armutha.R
import com.pelravel.armutha.ui.proprofile.ReviewListFragment
import com.pelravel.data.service.models.ReviewsResponse

class ReviewPagerAdapter(
    fm: FragmentManager,
    private val ctx: Context,
    private val reviewList: ArrayList<ReviewsResponse>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Tab 1 gets a copy sorted by rating from high to low, and tab 2 from low to high. Tab 0 and
     * any other position get reviewList in the order it was passed.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            1 -> ReviewListFragment.newInstance(reviewList.sortedByDescending { it.rating })
            2 -> ReviewListFragment.newInstance(reviewList.sortedBy { it.rating })
            else -> ReviewListFragment.newInstance(reviewList)
        }
    }

    /**
     * Positions beyond 2 get an empty title, and getCount keeps the pager to positions 0 through
     * 2.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {

            0 -> ctx.getString(R.string.last_comments)
            1 -> ctx.getString(R.string.best_comments)
            2 -> ctx.getString(R.string.worst_comments)

            else -> ""
        }
    }

    override fun getCount(): Int = 3
}
