/*
 * Shows a user's reviews in a tabbed pager whose tab count comes from the launching intent. When a
 * user id is passed, onCreate first loads reviews through the view model and builds the pager only
 * after a non-null result arrives; otherwise it builds the pager at once with no review list. Each
 * page is a ReviewsFragment given a one-based position, the ids and the shared list. Back
 * navigation pops the fragment back stack before finishing with a reverse transition.
 */
package com.pelravel.armutha.ui.reviews

import com.pelravel.armutha.BaseActivity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityReviewsBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.ui.profile.vm.ReviewsViewModel
import com.pelravel.armutha.ui.reviews.fragment.ReviewsFragment
import com.pelravel.data.service.models.ReviewsResponse
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class ReviewsActivity : Hilt_ReviewsActivity() {

    private val viewModel: ReviewsViewModel by viewModels()

    /**
     * Inflated on first access and reused afterwards, so getLayout and onCreate work on the same
     * views.
     */
    private val binding: ActivityReviewsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReviewsBinding.inflate(layoutInflater)
    }

    override fun getLayout(): View {
        return binding.root
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
            IntentHelper.setBackwardsTranslateAnimation(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = ""
        }

        // The double-bang throws if the intent carries no extras; a missing user id becomes empty
        // and takes the no-fetch branch, while service id and tab count default to 1.
        val extra = intent.extras!!
        val userId = extra.getString("PRO_USER_ID", "")
        val serviceId = intent.getIntExtra("SERVICE_ID", 1)
        val tabCount = intent.getIntExtra("TAB_COUNT", 1)

        if (userId.isNotBlank()) {
            // The subscription is handed to add; a failure is only logged, so the pager then never
            // gets an adapter.
            add(viewModel.getReviews(userId, TokenHelper.getToken(dataSaver))
                .subscribe({
                    it?.also { reviews ->
                        showReviews(tabCount, userId, serviceId, reviews)
                    }
                }, {
                    Timber.d(it)
                }))
        } else {
            showReviews(tabCount, userId, serviceId)
        }

    }

    private fun showReviews(
        tabCount: Int,
        userId: String,
        serviceId: Int,
        reviews: List<ReviewsResponse>? = null
    ) {
        val sectionsPagerAdapter = SectionsPagerAdapter(
            supportFragmentManager,
            tabCount,
            userId,
            serviceId,
            reviews
        )
        binding.pager.adapter = sectionsPagerAdapter

        // Posted so the tabs are linked to the pager on a later main-thread pass, after the
        // adapter is set.
        binding.tabLayout.post {
            binding.tabLayout.setupWithViewPager(binding.pager)
        }

        // With one tab the tab strip is hidden and the toolbar shows a fixed title instead.
        if (tabCount == 1) {
            binding.tabLayoutParent.visibility = View.GONE
            binding.toolbarTitle.text = getString(R.string.latest_comments)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home behaves like back, then still falls through to the default handling.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    inner class SectionsPagerAdapter(
        fm: FragmentManager,
        private val tabCount: Int,
        val userId: String,
        val serviceId: Int,
        val reviews: List<ReviewsResponse>?
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment =
            ReviewsFragment.newInstance(position + 1, userId, serviceId, reviews)

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return getString(R.string.last_comments)
                1 -> return getString(R.string.best_comments)
                2 -> return getString(R.string.worst_comments)
            }
            // Positions past 2, such as with a tab count of 4, get no title.
            return null
        }

        override fun getCount(): Int {
            return tabCount
        }
    }
}
