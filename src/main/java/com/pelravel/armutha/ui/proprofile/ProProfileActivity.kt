/*
 * Shows a provider's profile with its price, photos, reviews and badges, and lets the user
 * continue to a new question for that service. onCreate reads the PROFILE_ID, PRICE and SERVICE_ID
 * extras, writes the formatted price into two call-to-action cards, configures the recyclers and
 * starts loadProfile. The profile callback fills the header, photo grid, share link and badges,
 * then chains into loadRatings, which builds the star-distribution bars and a three-review
 * preview. Both subscriptions are handed to add(...). A scroll listener slides the lower card out
 * while the upper card is on screen, and both cards' continue buttons start the same question
 * intent.
 */
package com.pelravel.armutha.ui.proprofile

import com.pelravel.armutha.BaseActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityProProfileBinding
import com.pelravel.armutha.databinding.BncCtaCardViewBinding
import com.pelravel.armutha.helper.CurrencyFormatter
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ShareHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.proprofile.adapter.ProfilePhotoItemAdapter
import com.pelravel.armutha.ui.proprofile.adapter.ReviewListAdapter
import com.pelravel.armutha.ui.proprofile.vm.ProProfileViewModel
import com.pelravel.armutha.ui.questions.bnc.NewQuestionActivity
import com.pelravel.armutha.utils.isEllipsized
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.widgets.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * The generated Hilt base extends BaseActivity. Implementing OnImageClickListener lets the photo
 * adapter report taps back to this activity.
 */
@AndroidEntryPoint(BaseActivity::class)
class ProProfileActivity :
    Hilt_ProProfileActivity(),
    ProfilePhotoItemAdapter.OnImageClickListener {

    /**
     * Hilt fills this during super.onCreate, so it is first read in onCreate after that call.
     */
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * A position of -1 is ignored. The viewer gets the full photoUrls list rather than the six
     * thumbnails, and indexes still match because the grid shows the first six in order.
     */
    override fun onClick(image: String?, position: Int) {
        if (position > -1) {
            IntentHelper.openFullScreenImageActivity(this, photoUrls.toTypedArray(), position, true)
        }
    }

    private val viewModel: ProProfileViewModel by viewModels()
    lateinit var binding: ActivityProProfileBinding
    /**
     * These three start at 0 or 0.0 and are overwritten from the extras. They become null when the
     * intent has no extras at all.
     */
    private var serviceId: Int? = 0
    private var price: Double? = 0.0
    private val upperConstraintSet = ConstraintSet()
    private val lowerConstraintSet = ConstraintSet()
    private var profileId: Int? = 0
    private var photoUrls: MutableList<String> = mutableListOf()

    /**
     * Lazy, so the card is looked up only after setContentView has assigned binding.
     */
    val upperCardBinding by lazy {
        BncCtaCardViewBinding.bind(binding.upperCardView.findViewById(R.id.cardItem))
    }
    private val lowerCardBinding by lazy {
        BncCtaCardViewBinding.bind(binding.lowerCardView.findViewById(R.id.cardItemBottom))
    }


    @SuppressLint("CheckResult")
    private fun loadRatings(
        userId: String,
        averageRating: Float?,
        businessName: String?,
    ) {
        // Reviews are grouped by rating.roundToInt(), so every rating must be non-null, and a 4.5
        // rating lands in the five-star group. Ratings that round outside 1 to 5 match no bar but
        // still count in list.size.
        add(viewModel.getRatings(userId).subscribe(
            { list ->
                // Group reviews by their rounded star rating
                val ratingGroups = list.groupBy { it.rating!!.roundToInt() }
                val fiveStarList = ratingGroups[5] ?: arrayListOf()
                val fourStarList = ratingGroups[4] ?: arrayListOf()
                val threeStarList = ratingGroups[3] ?: arrayListOf()
                val twoStarList = ratingGroups[2] ?: arrayListOf()
                val oneStarList = ratingGroups[1] ?: arrayListOf()

                // This guard keeps 0/0 off the bars. That division gives NaN, and roundToInt
                // throws on NaN.
                if (list.isNotEmpty()) {
                    // Each bar shows its share as a percentage: 5 five-star reviews out of 8 gives
                    // 0.625 * 100 = 62.5, which rounds to 63.
                    binding.customerReviews.profileRating5Star.setProgress(((fiveStarList.size.toFloat() / list.size.toFloat()).toFloat() * 100).roundToInt())
                    binding.customerReviews.profileRating4Star.setProgress(((fourStarList.size.toFloat() / list.size.toFloat()).toFloat() * 100).roundToInt())
                    binding.customerReviews.profileRating3Star.setProgress(((threeStarList.size.toFloat() / list.size.toFloat()).toFloat() * 100).roundToInt())
                    binding.customerReviews.profileRating2Star.setProgress(((twoStarList.size.toFloat() / list.size.toFloat()).toFloat() * 100).roundToInt())
                    binding.customerReviews.profileRating1Star.setProgress(((oneStarList.size.toFloat() / list.size.toFloat()).toFloat() * 100).roundToInt())
                } else {
                    binding.customerReviews.profileRating5Star.setProgress(0)
                    binding.customerReviews.profileRating4Star.setProgress(0)
                    binding.customerReviews.profileRating3Star.setProgress(0)
                    binding.customerReviews.profileRating2Star.setProgress(0)
                    binding.customerReviews.profileRating1Star.setProgress(0)
                }
                binding.customerReviews.text5StarCount.text = getString(
                    R.string.in_paranthesis,
                    fiveStarList.size.toString()
                )
                binding.customerReviews.text4StarCount.text = getString(
                    R.string.in_paranthesis,
                    fourStarList.size.toString()
                )
                binding.customerReviews.text3StarCount.text = getString(
                    R.string.in_paranthesis,
                    threeStarList.size.toString()
                )
                binding.customerReviews.text2StarCount.text = getString(
                    R.string.in_paranthesis,
                    twoStarList.size.toString()
                )
                binding.customerReviews.text1StarCount.text = getString(
                    R.string.in_paranthesis,
                    oneStarList.size.toString()
                )

                // Only the first three reviews are previewed. The dialog below receives the whole
                // list.
                val reviewListAdapter = ReviewListAdapter(list.take(3))
                binding.reviewRecycler.adapter = reviewListAdapter

                // The profile's own average is shown when present, and "-" is shown otherwise.
                binding.customerReviews.profileAvgRatingTv.text = averageRating?.toString() ?: "-"
                binding.customerReviews.profileCommentCountTv.text =
                    getString(R.string.approved_review, list.size.toString())
                binding.customerReviews.profileSeeAllReviewsTv.setVisible(list.isNotEmpty())

                binding.customerReviews.profileSeeAllReviewsTv.setOnClickListener {
                    val dialog = ReviewListDialogFragment.newInstance(
                        list,
                        averageRating ?: list.map { it.rating!!.toDouble() }.average().toFloat(),
                        businessName
                    )
                    dialog.show(supportFragmentManager, dialog.tag)
                }

            }, { e -> Timber.d(e) }
        ))
    }


    override fun getLayout(): View = binding.root

    /**
     * A three-column grid is used for photos. Nested scrolling is turned off on both lists so they
     * scroll with the enclosing NestedScrollView.
     */
    private fun setupRecyclers() {
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.photoItemRecycler.apply {
            layoutManager = (gridLayoutManager)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
        }

        binding.reviewRecycler.isNestedScrollingEnabled = false

        val divider = HorizontalDividerItemDecoration(this, 0)
        binding.reviewRecycler.addItemDecoration(divider)

        // Posted so the card has been measured; before layout its height is 0 and the translation
        // would do nothing.
        binding.lowerCardView.post { resetLowerCardPosition() }
        // isOverlapping records the last state so an animation starts only when visibility flips,
        // not on every scroll event.
        var isOverlapping = false
        val hitRect = Rect()
        binding.nestedScrollView.getHitRect(hitRect)

        // Hide the lower card while the upper card is on screen, show it otherwise
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val heightVisible: Boolean = binding.upperCardView.getLocalVisibleRect(hitRect)
            if (heightVisible) {
                if (!isOverlapping) {
                    binding.lowerCardView
                        .animate()
                        .translationY(binding.lowerCardView.height.toFloat())
                        .setDuration(200L)
                    isOverlapping = true
                }
            } else {
                if (isOverlapping) {
                    binding.lowerCardView
                        .animate()
                        .translationY(0F)
                        .setDuration(200L)
                    isOverlapping = false
                }
            }
        })
    }

    /**
     * A zero duration moves the lower card to its hidden offset at once.
     */
    private fun resetLowerCardPosition() {
        binding.lowerCardView.animate()
            .translationY(binding.lowerCardView.height.toFloat())
            .setDuration(0)
    }

    private fun onUpperContinueClicked(view: View) {
        openNewQuestion()
    }

    private fun onLowerContinueClicked(view: View) {
        openNewQuestion()
    }

    /**
     * The shared path for both continue buttons starts the question screen, then applies the
     * translate transition through IntentHelper.
     */
    private fun openNewQuestion() {
        startActivity(createQuestionIntent())
        IntentHelper.setTranslateAnimation(this)
    }

    /**
     * The content view is set here through DataBindingUtil so binding is available to every later
     * step. setupRecyclers installs the GridLayoutManager that the profile callback later casts
     * and adjusts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        shouldSetContent = false
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_profile)
        setupToolbar()
        // getInt and getDouble return 0 or 0.0 for a missing key. The whole value is null when
        // extras is null, which loadProfile's profileId!! does not accept.
        profileId = intent.extras?.getInt("PROFILE_ID", 0)
        price = intent.extras?.getDouble("PRICE")
        serviceId = intent.extras?.getInt("SERVICE_ID")
        loadProfile()

        // Both cards get the same text, built from the formatter's price and the currency string.
        val priceFormat =
            getString(R.string.currency_format, currencyFormatter.formatPrice(price), getString(R.string.currency))
        upperCardBinding.price.text = priceFormat
        lowerCardBinding.price.text = priceFormat

        setupRecyclers()

        // Each set copies the layout's current constraints before its own connections are added.
        upperConstraintSet.clone(binding.constraintLayout)
        lowerConstraintSet.clone(binding.constraintLayout)

        upperConstraintSet.connect(R.id.upperCardView, ConstraintSet.TOP, R.id.shareProfile, ConstraintSet.BOTTOM, 0)
        upperConstraintSet.connect(R.id.divider2, ConstraintSet.TOP, R.id.upperCardView, ConstraintSet.BOTTOM, 0)
        // In this set the upper card is pinned to the parent's bottom and divider2 moves up under
        // shareProfile.
        lowerConstraintSet.connect(R.id.upperCardView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        lowerConstraintSet.connect(R.id.divider2, ConstraintSet.TOP, R.id.shareProfile, ConstraintSet.BOTTOM, 0)


        upperCardBinding.continueButton.setOnClickListener { onUpperContinueClicked(it) }
        lowerCardBinding.continueButton.setOnClickListener { onLowerContinueClicked(it) }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarLayout.root
        ToolbarHelper.initToolbar(this, toolbar, R.drawable.vc_back, true, null)
    }

    /**
     * Every item is reported as handled. Only the home ids trigger back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home, R.id.home -> onBackPressed()
        }
        return true
    }


    /**
     * The delay gives the description time to lay out with its bound text before it is measured
     * for ellipsis.
     */
    private fun scheduleEllipsisCheck() {
        binding.serviceDescription.postDelayed({
            showMoreDescriptionIfEllipsized()
        }, 500)
    }

    /**
     * The "show more" control only becomes visible and clickable when the text is actually cut
     * off.
     */
    private fun showMoreDescriptionIfEllipsized() {
        val isEllipsized = binding.serviceDescription.isEllipsized()
        if (isEllipsized) {
            binding.showMoreDescription.setVisible(true)
            binding.showMoreDescription.setOnClickListener {
                expandDescription()
            }
        }
    }

    /**
     * Clearing ellipsize and lifting maxLines to Integer.MAX_VALUE shows the full text, and the
     * now useless control is hidden.
     */
    private fun expandDescription() {
        binding.serviceDescription.ellipsize = null
        binding.showMoreDescription.setVisible(false)
        binding.serviceDescription.maxLines = Integer.MAX_VALUE
    }

    @SuppressLint("CheckResult")
    private fun loadProfile() {
        // The profile must carry userId and pictureUrl, which are both unwrapped with !!. The
        // ratings request is started first and runs on its own subscription.
        add(viewModel.getProfile(profileId!!).subscribe(
            { response ->
                loadRatings(response.userId!!, response.averageRating, response.businessName)

                //setup toolbar
                binding.toolbarLayout.root.findViewById<TextView>(R.id.toolbar_title).apply {
                    text = response.serviceName
                    setTextColor(ContextCompat.getColor(this.context, R.color.text_default))
                }
                binding.profileImage.loadImage(response.userPicUrl, R.drawable.default_users_7, true)

                binding.profile = response
                // This replaces the list that onClick and the see-all link read, so they always
                // use the latest profile's photos.
                photoUrls = response.pictureUrl!!.toMutableList()
                val adapter = ProfilePhotoItemAdapter(photoUrls.take(6).toMutableList(), this, false)

                // A single photo spans all 3 columns. With two or more photos each takes 1 column,
                // so six photos fill two rows.
                val lookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (adapter.data.size == 1) 3 else 1
                    }
                }
                val manager = (binding.photoItemRecycler.layoutManager as GridLayoutManager)
                manager.spanSizeLookup = lookup

                binding.photoItemRecycler.adapter = adapter

                binding.shareProfile.setOnClickListener {
                    //share
                    val text = getString(R.string.share)
                    // The link is built only at tap time, from the stored DOMAIN value and the
                    // profile path, so profileUrl!! is checked then.
                    val domain = dataSaver.getString("DOMAIN")
                    ShareHelper.share(this, text, "https://$domain${response.profileUrl!!}")
                }
                // The see-all link is shown only when photos were cut off, for example 7 photos
                // against the 6 thumbnails.
                if (photoUrls.size > 6) {
                    binding.profileSeeAllPhotosTv.setVisible(true)
                }
                binding.profileSeeAllPhotosTv.setOnClickListener {
                    IntentHelper.openFullScreenImageListActivity(this, photoUrls.toTypedArray(), true)
                }
                scheduleEllipsisCheck()

                // Only the first badge is used, and its title goes to both the large and the small
                // badge.
                response.providerBadges?.firstOrNull()?.let {
                    binding.recommendedBadge.setVisible(true)
                    binding.recommendedBadgeSmall.setVisible(true)
                    binding.recommendedBadgeText.text = it.title
                    binding.recommendedBadgeSmallText.text = it.title
                }
            }, { e -> Timber.d(e) }
        ))
    }

    /**
     * The same three values that came in as extras are passed on to the question screen.
     */
    private fun createQuestionIntent() = Intent(this, NewQuestionActivity::class.java).apply {
        putExtra("SERVICE_ID", serviceId)
        putExtra("PROFILE_ID", profileId)
        putExtra("PRICE", price)
    }
}
