/*
 * Shows the detail screen for one service. It reads the service id, the name and an optional image
 * URL from the fragment arguments, sizes the header image, asks ServiceDetailViewModel for the
 * details and collects serviceDetailState while the view is at least STARTED. Loading states
 * toggle the action button's loading animation. A success fills in the counts, the rating line,
 * the image and a review slider through bindServiceDetails, and an error shows a dialog that
 * finishes the activity. The action button either opens ProListActivity or starts the question
 * screen with request code 999, and an OK result for that request finishes the hosting activity.
 */
package com.pelravel.armutha.ui.servicedetail.fragment

import com.pelravel.armutha.fragments.BasicFragment
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.RatingSliderPagerAdapter
import com.pelravel.armutha.databinding.FragmentServiceDetailsBinding
import com.pelravel.armutha.enums.BusinessModel
import com.pelravel.armutha.helper.AdjustEventHelper
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.SpannableStringHelper
import com.pelravel.armutha.ui.prolist.ProListActivity
import com.pelravel.armutha.ui.reviews.ReviewsActivity
import com.pelravel.armutha.ui.servicedetail.ServiceDetailsActivity
import com.pelravel.armutha.ui.servicedetail.vm.ServiceDetailViewModel
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.armutha.widgets.AnimationButton
import com.pelravel.data.service.models.ReviewsResponse
import com.pelravel.data.service.models.ServiceDetailsResponse
import com.pelravel.data.utils.Resource
import com.pelravel.sentinelclient.SentinelHelper
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import java.text.NumberFormat

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

import timber.log.Timber

@AndroidEntryPoint(BasicFragment::class)
class ServiceDetailsActivityFragment : Hilt_ServiceDetailsActivityFragment() {

    override fun setTag() {
        TAG = "SERVICE_DETAIL_FRAGMENT"
    }


    @Inject
    lateinit var adjustEventHelper: AdjustEventHelper
    @Inject
    lateinit var sentinelHelper: SentinelHelper


    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * hierarchy after its view is destroyed.
     */
    private var _binding: FragmentServiceDetailsBinding? = null

    /**
     * Throws NullPointerException outside the onCreateView to onDestroyView window; code that can
     * run later goes through _binding or view null checks instead.
     */
    private val binding get() = _binding!!

    private val viewModel: ServiceDetailViewModel by viewModels()
    /**
     * Stays 0 until onViewCreated reads SERVICE_ID, and getInt also yields 0 when the argument is
     * missing.
     */
    private var serviceId = 0
    private var serviceName: String? = null
    /**
     * screenWidth and imageHeight are computed in onViewCreated and reused in bindServiceDetails
     * to build the sized server image path.
     */
    private var screenWidth = 0
    private var imageHeight = 0
    private var imageUrl: String? = null
    /**
     * Keeps the product view event to one per fragment instance, because bindServiceDetails runs
     * again whenever a Success is collected after the view restarts.
     */
    private var productViewTracked = false

    private fun openReviews() {
        val intent = Intent(activity, ReviewsActivity::class.java)
        intent.putExtra("TAB_COUNT", 1)
        intent.putExtra("SERVICE_ID", serviceId)
        // The cast requires the fragment to be hosted by ServiceDetailsActivity and throws
        // ClassCastException otherwise.
        requireContext().startActivityWithAnim(intent, activity as ServiceDetailsActivity)
    }

    private fun initObservers() {
        // Collection is tied to the view lifecycle, so it is cancelled with the view.
        // repeatOnLifecycle stops it on STOPPED and starts a fresh collect on each return to
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.serviceDetailState.collect {
                    when (it) {
                        is Resource.Loading -> {
                            // A Loading state carries a flag: true starts the button's loading
                            // animation and false hides it.
                            if (it.status) {
                                binding.animationButton.showLoading()
                            } else if(!it.status) {
                                binding.animationButton.hideAnimation()
                            }
                        }
                        is Resource.Success -> {
                            // A non-null payload of another type would throw ClassCastException
                            // here, and a null payload reaches bindServiceDetails as null.
                            bindServiceDetails(it.data as ServiceDetailsResponse?)
                        }
                        is Resource.Error -> {
                            Timber.d(Throwable(it.apiError.message))
                            // Every error ends in the dialog, whose button finishes the activity.
                            showSentinelError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills every detail view from one response and returns without touching views when the
     * fragment has no view.
     */
    private fun bindServiceDetails(serviceDetails: ServiceDetailsResponse?) {
        if (!productViewTracked) {
            adjustEventHelper.trackViewProductCriteoEvent(serviceId)
            productViewTracked = true
        }
        val view = view

        // Hides the loading overlay only while the binding still exists.
        _binding?.let { binding.loadingLayout.visibility = View.GONE }
        if (view != null) {
            // Switches the ViewSwitcher from its first child to its second child, which holds the
            // content.
            view.findViewById<ViewSwitcher>(R.id.placeholderSwitcher).displayedChild = 1
            // These !! reads throw NullPointerException when the response, the provider count, the
            // completed job count, the review count or the business model is null.
            val numberOfCustomers = serviceDetails?.numberOfProviders!!
            val numberOfApprovedComments = serviceDetails.numberOfCompletedJobs!!
            val totalReviewCount = serviceDetails.totalReviewCount!!
            val businessModel = serviceDetails.businessModel!!
            setupActionButton(view, businessModel)
            val collapsingToolbarLayout =
                view.findViewById<View>(R.id.collapsingToolbarLayout) as CollapsingToolbarLayout
            collapsingToolbarLayout.title = serviceDetails.longName
            val serviceTitle = view.findViewById<View>(R.id.serviceTitle) as TextView
            val serviceNumberView = view.findViewById<View>(R.id.serviceNumber) as TextView
            val ratingTitle = view.findViewById<View>(R.id.ratingTitle) as TextView
            val serviceImageView = view.findViewById<View>(R.id.serviceImage) as ImageView
            val guaranteeLayout =
                view.findViewById<View>(R.id.guaranteeLayout) as ConstraintLayout
            if (!"homerunLive".contains("homerun")) {
                guaranteeLayout.visibility = View.VISIBLE
            }

            // For country code TR or SA the singular name is used, and for every other value the
            // plural name is used. In both cases the string resource stays when the server field
            // is null.
            val countryCode =
                dataSaver.getString("COUNTRY_CODE")
            var professionalsTxt: String? = getString(R.string.professional)
            if (countryCode == "TR" || countryCode == "SA") {
                if (serviceDetails.serviceProfessionalSingular != null) {
                    professionalsTxt = serviceDetails.serviceProfessionalSingular
                }
            } else {
                if (serviceDetails.serviceProfessionalsPlural != null) {
                    professionalsTxt = serviceDetails.serviceProfessionalsPlural
                }
            }
            // Formats with the default locale, so 12345 becomes "12,345" under a US locale. The
            // same formatted text is passed to the helper so it can find the number inside the
            // sentence.
            val number1Prefix = NumberFormat.getInstance().format(numberOfCustomers)
            val professionalReady =
                getString(R.string.professional_ready, number1Prefix, professionalsTxt)
            val numberBefore = SpannableStringHelper().setGreenColorSpannableString(
                requireContext(),
                professionalReady,
                number1Prefix
            )

            // A zero count hides the line instead of showing "0".
            if (numberOfCustomers == 0) {
                serviceTitle.visibility = View.GONE
            } else {
                serviceTitle.text = numberBefore
            }

            val number2Prefix = NumberFormat.getInstance().format(numberOfApprovedComments)
            val peopleTrustText = getString(
                R.string.people_trust_armut,
                number2Prefix,
                serviceName
            )

            val numberBeforeHiredList =
                SpannableStringHelper().setGreenColorSpannableString(
                    requireContext(), peopleTrustText, number2Prefix
                )

            if (numberOfApprovedComments == 0) {
                serviceNumberView.visibility = View.GONE
            } else {
                serviceNumberView.text = numberBeforeHiredList
            }

            // The rating uses plain toString while the count uses locale formatting, so the two
            // numbers can use different separators.
            val rateNumber = serviceDetails.averageRating.toString()
            val totalRatingNumber = NumberFormat.getInstance().format(totalReviewCount)
            val averageScoreAndApprovedComments = getString(
                R.string.average_score_and_approved_comments,
                rateNumber, totalRatingNumber
            )

            val reviewString =
                SpannableStringHelper().setGreenColorSpannableString(
                    requireContext(), averageScoreAndApprovedComments,
                    rateNumber
                )
            // The review count is shown bold and green as well
            val startOfRating = averageScoreAndApprovedComments.indexOf(rateNumber)
            // indexOf returns the first match, which can fall inside the rating text. For example,
            // in "4.5 average from 5 reviews" the count "5" is first found at index 2, inside
            // "4.5", which spans indexes 0 to 2. The check below then searches again from index 3
            // and finds the later "5".
            var startOfApprovedComments =
                averageScoreAndApprovedComments.indexOf(totalRatingNumber)
            if (startOfRating >= 0 && startOfApprovedComments >= startOfRating &&
                startOfApprovedComments < startOfRating + rateNumber.length
            ) {
                startOfApprovedComments = averageScoreAndApprovedComments.indexOf(
                    totalRatingNumber, startOfRating + rateNumber.length
                )
            }
            val endOfApprovedComments = startOfApprovedComments + totalRatingNumber.length

            val boldReview = StyleSpan(Typeface.BOLD)
            // setSpan needs a non-negative start, so the formatted string must contain the count;
            // flag 0 sets no span flags.
            reviewString.setSpan(
                boldReview,
                startOfApprovedComments,
                startOfApprovedComments + totalRatingNumber.length,
                0
            )

            // The colour of R.color.green_regular is applied over the same range as the bold span.
            val blackColor = ContextCompat.getColor(requireContext(), R.color.green_regular)
            reviewString.setSpan(
                ForegroundColorSpan(blackColor), startOfApprovedComments,
                endOfApprovedComments, 0
            )

            if (totalReviewCount == 0) {
                ratingTitle.visibility = View.GONE
            } else {
                ratingTitle.text = reviewString
            }

            // The server image is used only when the IMAGE_URL argument is missing or empty, so an
            // image shown from the argument is never replaced.
            if (imageUrl.isNullOrEmpty()) {
                // With a width of 1080 and a height of 720 the path becomes
                // "/images/services/tr:h-720,w-1080/" followed by the server image name. The
                // string is built even when that name is null but is only loaded when it is
                // present.
                val finalImageUrl =
                    "/images/services/tr:h-" + imageHeight + ",w-" + screenWidth + "/" + serviceDetails.imageUrl
                if (serviceDetails.imageUrl != null) {
                    serviceImageView.visibility = View.VISIBLE
                    // Failures from the image load are logged so the review slider below still
                    // gets bound.
                    try {
                        Picasso.with(activity).load(
                            String.format(
                                "%1\$s%2\$s",
                                "https://cdn.homeservices.example",
                                finalImageUrl
                            )
                        ).noPlaceholder()
                            .error(R.drawable.gray_color_gradient)
                            .into(serviceImageView)
                    } catch (exception: Exception) {
                        Timber.d(exception)
                    }
                }
            }
            val lastComments = serviceDetails.lastReviews
            val ratingsSlider = view.findViewById<View>(R.id.ratingsSlider) as RecyclerView
            val seeAllReviewsButton = view.findViewById<View>(R.id.seeAllReviewsButton) as TextView
            if (lastComments != null && lastComments.isNotEmpty()) {
                // At most the first four reviews go to the slider
                val lastCommentsPromos = ArrayList<ReviewsResponse>()
                // Six reviews give a slider of four, and two reviews give a slider of two.
                if (lastComments.size > 3) {
                    lastCommentsPromos.addAll(
                        listOf(
                            lastComments[0],
                            lastComments[1],
                            lastComments[2],
                            lastComments[3]
                        )
                    )
                } else {
                    for (y in lastComments) {
                        lastCommentsPromos.add(y)
                    }
                }
                val ratingSliderAdapter =
                    RatingSliderPagerAdapter(requireContext(), lastCommentsPromos)
                ratingsSlider.adapter = ratingSliderAdapter
                // Lets cards draw into the RecyclerView padding, so neighbouring cards stay
                // visible at the edges.
                ratingsSlider.clipToPadding = false
                ratingsSlider.visibility = View.VISIBLE
                // In RTL layouts the reading start is the right edge, and START is resolved against
                // the layout direction, so snapping to START aligns the first card there.
                val snapHelperStart = GravitySnapHelper(Gravity.START)
                snapHelperStart.attachToRecyclerView(ratingsSlider)
                // The see-all listener is attached only when there are reviews to show.
                seeAllReviewsButton.setOnClickListener { openReviews() }
            } else {
                // INVISIBLE keeps the space of the hidden views in the layout, while GONE, used
                // for the count lines above, removes it.
                view.findViewById<TextView>(R.id.commentsTitle).visibility = View.INVISIBLE
                ratingsSlider.visibility = View.INVISIBLE
                seeAllReviewsButton.visibility = View.INVISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Non-OK results return early and never reach super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) return
        // 999 is the request code used by openQuestionScreen, so a finished question flow also
        // closes this screen with the backward animation.
        if (requestCode == 999) {
            requireActivity().finish()
            IntentHelper.setBackwardsTranslateAnimation(requireActivity())
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        _binding = FragmentServiceDetailsBinding.inflate(inflater, container, false)

        // A font loading failure is only logged, and the view is still returned with default
        // fonts.
        try {
            ArmutUtils.setFont(
                binding.root,
                ArmutUtils.loadFont(
                    requireActivity().assets,
                    getString(R.string.font_pera_regular)
                )
            )
        } catch (exception: Exception) {
            Timber.d(exception)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null activity skips the toolbar setup, and a non-null activity that is not an
        // AppCompatActivity throws ClassCastException.
        val appCompatActivity = activity as AppCompatActivity?
        appCompatActivity?.setSupportActionBar(binding.toolbar)
        val actionBar = appCompatActivity?.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        serviceName = requireArguments().getString("SERVICE_NAME")
        serviceId = requireArguments().getInt("SERVICE_ID")
        imageUrl =
            requireArguments().getString("IMAGE_URL")

        // An image passed in the arguments is shown at once, and bindServiceDetails then skips
        // loading the server image.
        if (imageUrl != null && imageUrl!!.isNotEmpty()) {
            Picasso.with(activity).load(imageUrl)
                .error(R.drawable.gray_color_gradient)
                .placeholder(R.drawable.gray_color_gradient).into(binding.serviceImage)
        }
        // Shared element transitions pair views by transitionName, so this must match the name
        // used by the launching screen.
        binding.serviceImage.transitionName =
            getString(R.string.activity_transition_image)


        screenWidth =
            ArmutUtils.getScreenSize(activity)[0]
        val oneAndHalf = 1.5
        // Height is two thirds of the width, truncated toward zero: 1080 gives 720 and 1081 gives
        // 720.
        imageHeight = (screenWidth.toDouble() / oneAndHalf).toInt()
        // The cast requires the image's parent to be a RelativeLayout.
        val layoutParameters = binding.serviceImage
            .layoutParams as RelativeLayout.LayoutParams
        layoutParameters.width = screenWidth
        layoutParameters.height = imageHeight
        binding.serviceImage.layoutParams = layoutParameters

        if (serviceName != null) {
            // This title comes from the arguments and is later replaced by longName when the
            // details arrive.
            binding.collapsingToolbarLayout.title = serviceName
            binding.collapsingToolbarLayout.setCollapsedTitleTypeface(
                ArmutUtils.loadFont(
                    requireActivity().assets,
                    getString(R.string.font_pera_regular)
                )
            )
            binding.collapsingToolbarLayout.setExpandedTitleTypeface(
                ArmutUtils.loadFont(
                    requireActivity().assets,
                    getString(R.string.font_pera_bold)
                )
            )
        }
        binding.commentsTitle.typeface = ArmutUtils.loadFont(
            resources.assets,
            getString(R.string.font_pera_bold)
        )

        // The overlay is shown before the request starts and is hidden in bindServiceDetails.
        binding.loadingLayout.visibility = View.VISIBLE
        viewModel.getServiceDetail(serviceId)
        initObservers()
    }


    /**
     * Only business models 1 and 2 set a text in the when block, and any other value keeps the
     * button's current text. A value equal to BusinessModel.BNC.value then replaces the text and
     * sends the click to ProListActivity.
     */
    private fun setupActionButton(view: View, businessModel: Int) {
        val animationButton = view.findViewById<View>(R.id.animationButton) as AnimationButton
        animationButton.hideAnimation()
        // Button text depends on the business model
        when (businessModel) {
            1 -> {
                val text = getString(R.string.collect_quote)
                animationButton.text = text
            }
            2 -> {
                val appointmentTxt = getString(R.string.make_reservation_upper_case)
                animationButton.text = appointmentTxt
            }
        }

        if (businessModel == BusinessModel.BNC.value) {
            val showProsText = getString(R.string.see_avaliable_pros)
            animationButton.text = showProsText
            animationButton.setOnClickListener {
                val proListIntent = Intent(activity, ProListActivity::class.java)
                // All extras of the activity's launching intent are copied, so the pro list
                // receives the same arguments this screen got.
                proListIntent.putExtras(requireActivity().intent)
                startActivity(proListIntent)
            }
        } else {
            animationButton.setOnClickListener {
                openQuestionScreen()
            }
        }
    }

    private fun showSentinelError() {
        // Skipped when the fragment is detached, where requireContext and requireActivity would
        // throw.
        if (isAdded) {
            val errorTxt = requireActivity().getString(R.string.sentinel_api_error)

            DialogHelper.showMessage(
                requireContext(),
                errorTxt, { _, _ ->
                    requireActivity().finish()
                }, null, R.string.ok, R.string.info, false
            )
        }
    }

    private fun openQuestionScreen() {
        val questionsIntent =
            IntentHelper.getQuestionIntent(requireContext(), serviceId)
        // A tracking failure is only logged, so the question screen still opens.
        try {

            sentinelHelper.trackButtonTap(
                requireActivity() as ServiceDetailsActivity,
                _binding?.animationButton?.text, serviceId.toLong()
            )
        } catch (exception: Exception) {
            Timber.d(exception)
        }
        // The result comes back to onActivityResult under request code 999, and the forward
        // animation is applied after the start call.
        startActivityForResult(questionsIntent, 999)
        IntentHelper.setTranslateAnimation(requireActivity())
    }
}
