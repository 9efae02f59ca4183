/*
 * Shows a service pro's profile screen, opened with intent extras that name the profile, the pro
 * user and, optionally, a job and quote. onCreate reads those extras and starts three loads:
 * profile info through ProfileViewModel's LiveData, pro-team membership and the first page of
 * reviews through Rx streams. Each observer or subscriber binds its piece of the layout, and
 * showMoreInfo also fills the shared state (phoneNumber, businessModel, serviceId, hasActiveQuote)
 * that the click handlers and the options menu read later. Buttons, toolbar menu items and the
 * bottom sheet all go through onItemClicked, so one tap means the same thing whichever control
 * sent it.
 */
package com.pelravel.armutha.ui.profile

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.adapters.PhotoSliderAdapter
import com.pelravel.armutha.databinding.ActivityNewprofileBinding
import com.pelravel.armutha.helper.DateTimeFormatHelper
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.ImagePathHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ProNameHelper
import com.pelravel.armutha.helper.RatingBarHelper
import com.pelravel.armutha.helper.ShareHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.helper.setProContactAction
import com.pelravel.armutha.ui.profile.models.CommentCountModel
import com.pelravel.armutha.ui.profile.models.MoreInfoModel
import com.pelravel.armutha.ui.profile.models.ProfileActivityModel
import com.pelravel.armutha.ui.profile.models.VerificationInfoModel
import com.pelravel.armutha.ui.profile.vm.ProTeamViewModel
import com.pelravel.armutha.ui.profile.vm.ProfileViewModel
import com.pelravel.armutha.ui.profile.vm.ReviewsViewModel
import com.pelravel.armutha.ui.reviews.ReviewsActivity
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.Constants
import com.pelravel.armutha.utils.ProgressDrawable
import com.pelravel.armutha.utils.SourceFeatureEnum
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.armutha.widgets.CustomBottomSheetDialogFragment
import com.pelravel.data.service.models.ReviewsResponse
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.sentinelclient.SentinelHelper
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import timber.log.Timber

@AndroidEntryPoint(BaseServiceActivity::class)
class NewProfileActivity: Hilt_NewProfileActivity<ActivityNewprofileBinding, BaseResponse>(), AppBarLayout.OnOffsetChangedListener, CustomBottomSheetDialogFragment.BottomSheetCallback {

    override fun getLayout() = binding.root

    /**
     * Profile and job ids stay 0 when the extra is missing; a jobQuoteId of 0 makes the mail
     * action skip the quote screen, and serviceId stays 0 until showMoreInfo sets it from the
     * profile data.
     */
    var profileId = 0
    var proUserId: String? = null
    var serviceId = 0
    var jobId = 0
    var jobQuoteId = 0
    /**
     * Starts at 1 and is replaced by the profile's value in showMoreInfo; only the value 2 changes
     * the behaviour of the call and request actions, sending them to setProContactAction when no
     * phone number is known.
     */
    var businessModel = 1
    var businessName: String? = null

    var jobDate: String? = null
    /**
     * Tracks whether the collapsing app bar is scrolled far enough to show the toolbar action
     * groups; onCreateOptionsMenu reads it so a rebuilt menu keeps the current state.
     */
    var menuGroupShown = false
    var inProTeam = false
    var phoneFromQuote = false
    var oldJobsSource = false
    /**
     * Cache of the loaded reviews; while it is null, loadReviews goes to the network, and once it
     * is set, later taps open the reviews screen directly.
     */
    var reviews: List<ReviewsResponse>? = null
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityNewprofileBinding.inflate(layoutInflater) }
    val profileViewModel by viewModels<ProfileViewModel>()
    val proTeamViewModel by viewModels<ProTeamViewModel>()
    val reviewsViewModel by viewModels<ReviewsViewModel>()
    private var photoUrls: Array<String>? = null
    private var phoneNumber: String? = null

    /**
     * Kept from onCreateOptionsMenu so that updateMenuForOffset can toggle groups without
     * rebuilding the menu; it is null until the menu is first created, and the safe calls skip
     * those updates.
     */
    private var menu: Menu? = null

    @Inject
    lateinit var sentinelHelper: SentinelHelper


    /**
     * Three states taken from the profile data: null hides the call and mail buttons and the
     * contact menu group, true turns the main button into "get in touch" with a contact sheet, and
     * false leaves it as a quote request that opens the question flow.
     */
    private var hasActiveQuote: Boolean? = null

    /**
     * Must run after the ViewModel loads have started in onCreate; LiveData then delivers the
     * latest value once the activity is at least started, so results that arrive early still bind.
     */
    private fun initObservers(){
        profileViewModel.getProfilePhotoData().observe(this){
            bindProfilePhoto(it)
        }

        profileViewModel.getVerificationInfoData().observe(this){
            // The verification, more-info and profile-activity values are unwrapped with !!, so a
            // null posted on these streams throws here; photo and comment-count values may be
            // null.
            bindVerificationInfo(it!!)
        }

        profileViewModel.getMoreInfoData().observe(this){
            bindMoreInfo(it!!)
        }

        profileViewModel.getCommentCountInfoData().observe(this){
            bindCommentCount(it)
        }

        profileViewModel.getProfileActivityInfoData().observe(this){
            bindProfileActivity(it!!)
        }

        // Both error streams ignore the response body and show a fixed message; a profile error
        // uses the "pro not found" text, while a review error uses the generic problem text.
        reviewsViewModel.errorData.observe(this){
            showProblemOccurredError(it)
        }

        profileViewModel.errorData.observe(this){
            showProNotFoundError(it)
        }
    }

    private fun bindVerificationInfo(model: VerificationInfoModel){
        showVerificationInfo(model)
    }

    private fun bindMoreInfo(model: MoreInfoModel){
        showMoreInfo(model)
    }

    private fun bindCommentCount(model: CommentCountModel?){
        showCommentCount(model)
    }

    private fun bindProfileActivity(model: ProfileActivityModel){
        showProfileActivity(model)
    }

    private fun showProblemOccurredError(response: BaseResponse?) {
        showErrorDialog(getString(R.string.problem_occured_warning))
    }


    private fun showProNotFoundError(response: BaseResponse?) {
        showErrorDialog(getString(R.string.pro_not_found))
    }

    /**
     * The dialog is not cancelable (the last argument) and its single button closes the screen
     * through onWarningDialogOkay, so any load error ends this profile view.
     */
    private fun showErrorDialog(message: String) {
        DialogHelper.showMessage(this, message,
            MaterialDialog.SingleButtonCallback { dialog, which -> onWarningDialogOkay(dialog, which) }, null, R.string.warning_okay, R.string.info, false)
    }

    private fun onWarningDialogOkay(dialog: MaterialDialog, which: DialogAction) {
        // onBackPressed finishes the activity with the backwards animation before the dialog
        // itself is dismissed.
        onBackPressed()
        dialog.dismiss()
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ToolbarHelper.initToolbar(this, binding.toolbar, R.drawable.vc_back, true, null)

        binding.profileAppbar.addOnOffsetChangedListener(this)

        // Every read below uses the same extras bundle; when the activity starts with no extras,
        // nothing loads and only a stack trace is logged, so the screen stays in its loading
        // state.
        intent.extras?.let {
            profileId = it.getInt("PROFILE_ID", 0)
            proUserId = it.getString("PRO_USER_ID")
            jobQuoteId = intent.getIntExtra("JOB_QUOTE_ID", 0)
            jobId = intent.getIntExtra("JOB_ID", 0)
            businessName = intent.getStringExtra("BUSINESS_NAME")
            jobDate = intent.getStringExtra("JOB_DATE")
            phoneFromQuote = intent.getBooleanExtra("GET_PHONE_NUMBER_FROM_QUOTE", false)
            oldJobsSource = intent.getBooleanExtra("OLD_JOBS_SOURCE", false)
            // Old-jobs entries hide the get-service container and, in onItemClicked, also stop the
            // mail action from opening the quote screen.
            if (oldJobsSource) {
                binding.getServiceContainer.setVisible(false)
            }

            profileViewModel.getProfileInfo(profileId, TokenHelper.getToken(dataSaver))

            // The favourite button is shown as in the team first, before the membership check
            // answers; a false result switches it back, and on an error it stays in this state.
            showInProTeam()
            proTeamViewModel.isInProTeam(profileId, TokenHelper.getToken(dataSaver))
                .subscribe({ onProTeamMembershipChanged(it) }, { logError(it) }).apply { add(this) }

            // Fetches reviews without opening the reviews screen, only to fill the first-review
            // card.
            loadReviews(false)

        } ?: Timber.d(Exception())

        binding.profileSeeAllReviewsTv.setOnClickListener { onSeeAllReviewsClick(it) }
        binding.profileActionButtons.profileCallContainer.setOnClickListener { onCallButtonClick(it) }
        binding.profileActionButtons.profileShareContainer.setOnClickListener { onShareButtonClick(it) }
        binding.profileActionButtons.profileMailContainer.setOnClickListener { onMailButtonClick(it) }
        binding.profileActionButtons.profileFavoriteContainer.setOnClickListener { onFavoriteButtonClick(it) }
        binding.profileProfileThumbnail.setOnClickListener { onProfileThumbnailClick(it) }
        binding.animationButton.setOnClickListener { onRequestQuoteClick(it) }
        // The main button keeps its loading animation until showMoreInfo has the quote state and
        // sets its label.
        binding.animationButton.showLoading()
        initObservers()

    }

    private fun onSeeAllReviewsClick(view: View){
        loadReviews(true)
    }

    private fun onCallButtonClick(view: View){
        onItemClicked(view.id)

    }

    private fun onShareButtonClick(view: View){
        onItemClicked(view.id)
    }

    private fun onMailButtonClick(view: View){
        onItemClicked(view.id)
    }

    private fun onFavoriteButtonClick(view: View){
        onItemClicked(view.id)
    }

    private fun onProfileThumbnailClick(view: View){
        // photoUrls is set only by showProfilePhoto, so before the profile photo data arrives a
        // thumbnail tap does nothing; afterwards the array holds one entry, shown at index 0.
        if (photoUrls != null && photoUrls!!.isNotEmpty()) {
            IntentHelper.openFullScreenImageActivity(this, photoUrls!!, 0, isUserPhoto = true)
        }
    }

    private fun onRequestQuoteClick(view: View){
        // With an active quote and business model 2, the pro contact action runs when no phone
        // number is known; otherwise a bottom sheet offers call or message, reporting back through
        // onItemSelected.
        if (hasActiveQuote != null && hasActiveQuote == true) {
            if (businessModel == 2 && TextUtils.isEmpty(phoneNumber)) {
                this.setProContactAction(jobDate)
            } else {
                CustomBottomSheetDialogFragment().let {
                    it.setCallback(this)
                    it.show(supportFragmentManager, it.tag)
                }
            }
        } else {
            // The global source-feature value is set before the question screen opens; serviceId
            // comes from the profile data, so it is still 0 if the tap comes before that data
            // arrives.
            Constants.SOURCE_FEATURE = SourceFeatureEnum.MY_JOBS.value
            IntentHelper.openQuestionActivity(this, serviceId)
        }
    }

    private fun onProTeamMembershipChanged(it: Boolean){
        if (it) {
            showInProTeam()
        } else {
            showNotInProTeam()
        }
    }

    private fun logError(it: Throwable){
        Timber.d(it)
    }

    private fun onAddToProTeamSuccess(){
        showInProTeam()
    }

    private fun logAddToProTeamError(it: Throwable){
        Timber.d(it)
    }

    private fun onRemoveFromProTeamSuccess(){
        showNotInProTeam()
    }

    private fun logRemoveFromProTeamError(it: Throwable){
        Timber.d(it)
    }

    /**
     * Used as the filter in loadReviews, so an empty list never reaches onReviewsLoaded.
     */
    private fun hasReviews(it: List<ReviewsResponse>): Boolean {
        return it.size > 0
    }

    /**
     * The list is cached before anything else, so a later loadReviews call skips the network;
     * it[0] is reachable because hasReviews has already dropped empty lists.
     */
    private fun onReviewsLoaded(shouldOpen: Boolean, it: List<ReviewsResponse>){
        reviews = it
        showFirstReview(it[0])
        if (shouldOpen) {
            openReviewsScreen()
        }
    }

    private fun logReviewsError(it: Throwable){
        Timber.d(it)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        menu.setGroupVisible(R.id.main_menu_group, menuGroupShown)
        // The contact group needs both a known quote state and a collapsed app bar; for example, a
        // collapsed bar with hasActiveQuote null shows the main group but not the contact group.
        menu.setGroupVisible(R.id.main_menu_group_contact, hasActiveQuote != null && menuGroupShown)
        // The favourite icon colour is recomputed on each menu build, which is why showInProTeam
        // and showNotInProTeam call invalidateOptionsMenu.
        menu.findItem(R.id.action_favorite).icon.setColorFilter(
            if (inProTeam)
                ContextCompat.getColor(this, R.color.heart_red)
            else
                ContextCompat.getColor(this, R.color.menu_item_color),
            PorterDuff.Mode.SRC_ATOP
        )
        this.menu = menu

        return true
    }

    override fun onBackPressed() {
        finish()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, internalOffset: Int) {
        val scrollRange = appBarLayout.totalScrollRange
        // Turns the app bar offset into a collapse fraction: with a scroll range of 400 and an
        // offset of -300 the factor is 300 / 400 = 0.75.
        val factor = abs(internalOffset).toFloat() / scrollRange.toFloat()
        updateMenuForOffset(factor)
    }

    fun updateMenuForOffset(offsetFactor: Float) {
        // Groups change only when the fraction crosses the threshold, and menuGroupShown guards
        // both branches so the menu is touched once per crossing rather than on every scroll
        // event; 0.75 shows the groups, 0.5 hides them.
        if (offsetFactor >= 0.657f) {
            if (!menuGroupShown) {
                menuGroupShown = true
                menu?.setGroupVisible(R.id.main_menu_group, true)
                // The contact group follows the same quote rule as onCreateOptionsMenu, so both
                // paths give the same menu.
                menu?.setGroupVisible(R.id.main_menu_group_contact, hasActiveQuote != null)
            }
        } else {
            if (menuGroupShown) {
                menuGroupShown = false
                menu?.setGroupVisible(R.id.main_menu_group, false)
                menu?.setGroupVisible(R.id.main_menu_group_contact, false)
            }
        }
    }

    /**
     * Single handler for the button row, the toolbar items and the bottom sheet; each case pairs a
     * menu item id with its button container id, so both controls behave the same.
     */
    fun onItemClicked(id: Int) {
        when(id) {
            R.id.action_call, R.id.profileCallContainer -> {
                // Only business model 2 checks for a missing number first; other models dial
                // phoneNumber as it stands. The tap is tracked in every case, with the job id
                // widened to Long.
                when(businessModel) {
                    2 ->
                        if (phoneNumber.isNullOrEmpty()) {
                            this.setProContactAction(jobDate)
                        } else {
                            ArmutUtils.callAction(this, phoneNumber)
                        }
                    else -> ArmutUtils.callAction(this, phoneNumber)
                }
                sentinelHelper.trackButtonTap(
                    screenName = getString(R.string.sentinel_screen_pro_profile),
                    buttonName = getString(R.string.sentinel_call),
                    jobId = jobId.toLong())
            }
            R.id.action_share, R.id.profileShareContainer -> {
                // profileLink is read from the ViewModel when the tap happens, so sharing uses
                // whatever link the profile load has set by then.
                ShareHelper.share(this, "", profileViewModel.profileLink)
            }
            R.id.action_mail, R.id.profileMailContainer -> {
                // When there is no quote to open, or the screen came from old jobs, a missing
                // phoneNumber falls back to the pro contact action.
                if (jobQuoteId != 0 && !oldJobsSource)
                    openNewQuoteScreen()
                else if (phoneNumber.isNullOrEmpty())
                    this.setProContactAction(jobDate)
                else
                    IntentHelper.sendSMS(this, "", phoneNumber!!)
            }
            R.id.action_favorite, R.id.profileFavoriteContainer -> {
                // inProTeam decides the direction of the toggle; the flag and the UI change only
                // when the server call succeeds.
                if (!inProTeam)
                    addToProTeam2()
                else
                    removeFromProTeam2()
            }
        }
    }

    /**
     * Index 0 of the contact sheet maps to the call action and 1 to the mail action; other indexes
     * do nothing.
     */
    override fun onItemSelected(index: Int) {
        when(index) {
            0 -> onItemClicked(R.id.profileCallContainer)
            1 -> onItemClicked(R.id.profileMailContainer)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_call, R.id.action_share, R.id.action_mail, R.id.action_favorite -> {
                onItemClicked(item.itemId)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The result is applied on success through showInProTeam, which also refreshes the menu icon;
     * a failure is only logged, so the favourite UI keeps its old state.
     */
    fun addToProTeam2() {
        proTeamViewModel.addToProTeam(profileId, TokenHelper.getToken(dataSaver))
            .subscribe({ onAddToProTeamSuccess() }, { logAddToProTeamError(it) }).apply { add(this) }
    }

    fun removeFromProTeam2() {
        proTeamViewModel.removeFromProTeam(profileId, TokenHelper.getToken(dataSaver))
            .subscribe({ onRemoveFromProTeamSuccess() }, { logRemoveFromProTeamError(it) }).apply { add(this) }
    }

    /**
     * Updates the flag, the button tint and its label together, then has the options menu rebuilt
     * so the toolbar heart matches.
     */
    fun showInProTeam(){
        inProTeam = true
        binding.profileActionButtons.profileFavoriteImage.setColorFilter(ContextCompat.getColor(this@NewProfileActivity, R.color.heart_red), PorterDuff.Mode.SRC_ATOP)
        binding.profileActionButtons.profileFavoriteTv.text = getString(R.string.my_pro_team)
        invalidateOptionsMenu()
    }

    fun showNotInProTeam() {
        inProTeam = false
        binding.profileActionButtons.profileFavoriteImage.setColorFilter(ContextCompat.getColor(this@NewProfileActivity, R.color.menu_item_color), PorterDuff.Mode.SRC_ATOP)
        binding.profileActionButtons.profileFavoriteTv.text = getString(R.string.add_favorite)
        invalidateOptionsMenu()
    }

    fun openNewQuoteScreen(){
        IntentHelper.openNewQuoteActivity(this, jobId, jobQuoteId)
    }

    fun openReviewsScreen(){
        val intent = Intent(this, ReviewsActivity::class.java)
        intent.putExtra("PRO_USER_ID", proUserId)
        intent.putExtra("SERVICE_ID", serviceId)
        // The reviews screen receives a fixed tab count of 3 along with the pro user and service
        // ids.
        intent.putExtra("TAB_COUNT", 3)
        startActivityWithAnim(intent, this)
    }

    fun showFirstReview(response: ReviewsResponse){
        // The ratings bar's layered drawable is recoloured before the rating is set; this needs
        // the progress drawable to be a LayerDrawable, or the cast throws.
        RatingBarHelper.changeColor(this, binding.profileRatingBar.progressDrawable as LayerDrawable,
                R.color.gray, android.R.color.white, R.color.green_regular)

        // rating and createDate are unwrapped with !!, so a review without either throws here.
        binding.profileRatingBar.rating = response.rating!!.toFloat()
        binding.profileRatingBar.visibility = View.VISIBLE

        // The create date is parsed from the UTC Windows-style string and then formatted as day,
        // month name and year.
        binding.profileFirstCommentDateTv.text = DateTimeFormatHelper.dateToDayVisualMonthYear(DateTimeFormatHelper.stringToDateFromUtcWindowsFormat(response.createDate!!))
        binding.profileFirstCommentNameTv.text = response.displayName
        binding.profileFirstCommentTv.text = response.review

        // An empty review text is replaced by the "no comment" string in grey italics, so a rating
        // without words still fills the card.
        if (!TextUtils.isEmpty(response.review)) {
            binding.profileFirstCommentTv.text = response.review
            binding.profileFirstCommentTv.setTextColor(ContextCompat.getColor(this, R.color.black))
        } else {
            binding.profileFirstCommentTv.text = getString(R.string.no_comment)
            binding.profileFirstCommentTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
            binding.profileFirstCommentTv.setTypeface(null, Typeface.ITALIC)
        }
    }

    /**
     * With no cached list, a fetch is made and the screen opens only after it succeeds when
     * openReviewsScreen is true; if the pro has no reviews, the filter drops the result, the cache
     * stays null and each tap fetches again.
     */
    fun loadReviews(openReviewsScreen: Boolean) {
        // If reviews was already loaded, don't do unnecessary network call
        // Only show first review if the pro has at least one review
        if (reviews == null)
            // proUserId is unwrapped with !!, so this needs the PRO_USER_ID extra.
            reviewsViewModel.getReviews(proUserId!!, TokenHelper.getToken(dataSaver))
                .filter { hasReviews(it) }
                .subscribe({ onReviewsLoaded(openReviewsScreen, it) }, { logReviewsError(it) }).apply { add(this) }
        else
            openReviewsScreen()
    }

    fun showVerificationInfo(model: VerificationInfoModel) {

        // The whole verification block becomes visible, and each row is then shown only for a
        // check the model marks as done.
        binding.verification.profileVerificationLl.visibility = View.VISIBLE

        binding.verification.profileVerificationEmailContainer.visibility = if (model.isEmailVerified) View.VISIBLE else View.GONE
        binding.verification.profileVerificationPhoneContainer.visibility = if (model.isPhoneVerified) View.VISIBLE else View.GONE
        binding.verification.profileVerificationFacebookContainer.visibility = if (model.isFacebookVerified) View.VISIBLE else View.GONE
        binding.verification.profileVerificationHomeAddressContainer.visibility = if (model.isHomeAddressVerified) View.VISIBLE else View.GONE
        binding.verification.profileVerificationCheckContainer.visibility = if (model.isBackgroundChecked) View.VISIBLE else View.GONE
        binding.verification.profileVerificationSecScrContainer.visibility = if (model.isSecurityScreeningCompleted) View.VISIBLE else View.GONE
        binding.verification.profileVerificationCreditCardContainer.visibility = if (model.isCreditCardVerified) View.VISIBLE else View.GONE
    }

    fun showMoreInfo(model: MoreInfoModel) {
        binding.moreInfo.profileMoreInfoContainer.visibility = View.VISIBLE
        // When the caller asked for the quote's phone number, the PHONE_NUMBER extra wins over the
        // profile's number, even if that extra is absent.
        phoneNumber = if (phoneFromQuote) intent.getStringExtra("PHONE_NUMBER") else model.phoneNumber
        businessModel = model.businessModel

        if (!TextUtils.isEmpty(model.servicesProvided)) {
            binding.moreInfo.profileServicesTitleTv.visibility = View.VISIBLE
            binding.moreInfo.profileServicesTextTv.visibility = View.VISIBLE
            binding.moreInfo.profileServicesTextTv.text = model.servicesProvided
        } else {
            binding.moreInfo.profileServicesTitleTv.visibility = View.GONE
            binding.moreInfo.profileServicesTextTv.visibility = View.GONE
        }

        // Badge holders get both the text row and the header icon; without a badge the icon is
        // INVISIBLE rather than GONE, so it keeps its place in the layout.
        if (model.isProviderBadges) {
            binding.moreInfo.profileBadgeTextContainer.visibility = View.VISIBLE
            binding.moreInfo.profileBadgeTextTv.text=getString(R.string.awarded_pro, model.businessName)
            binding.profileBadgeIcon.visibility = View.VISIBLE
        } else {
            binding.moreInfo.profileBadgeTextContainer.visibility = View.GONE
            binding.profileBadgeIcon.visibility = View.INVISIBLE
        }

        // A business name passed in the intent wins; otherwise the name is built by ProNameHelper
        // from the profile's business name.
        binding.profileProfileName.text = if (businessName.isNullOrEmpty()) ProNameHelper.getProName(null, this, model.businessName) else businessName

        if (!TextUtils.isEmpty(model.locationName)) {
            binding.moreInfo.profileLocationTitleTv.visibility = View.VISIBLE
            binding.moreInfo.profileLocationTextTv.visibility = View.VISIBLE
            binding.moreInfo.profileLocationTextTv.text = model.locationName
        } else {
            binding.moreInfo.profileLocationTitleTv.visibility = View.GONE
            binding.moreInfo.profileLocationTextTv.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.payments)){
            binding.moreInfo.profilePaymentTypesTitleTv.visibility = View.VISIBLE
            binding.moreInfo.profilePaymentTypesTextTv.visibility = View.VISIBLE
            binding.moreInfo.profilePaymentTypesTextTv.text = model.payments
        } else {
            binding.moreInfo.profilePaymentTypesTitleTv.visibility = View.GONE
            binding.moreInfo.profilePaymentTypesTextTv.visibility = View.GONE
        }
        // A start date of "0" is treated like an empty value and hides the row.
        if (!model.professionStartDate.isNullOrEmpty() && model.professionStartDate != "0") {
            binding.moreInfo.profileProfessionStartTitleTv.visibility = View.VISIBLE
            binding.moreInfo.profileProfessionStartTextTv.visibility = View.VISIBLE
            binding.moreInfo.profileProfessionStartTextTv.text = model.professionStartDate
        } else {
            binding.moreInfo.profileProfessionStartTitleTv.visibility = View.GONE
            binding.moreInfo.profileProfessionStartTextTv.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.serviceDescription)) {
            binding.moreInfo.profileAboutTitleTv.visibility = View.VISIBLE
            binding.moreInfo.profileAboutTextTv.visibility = View.VISIBLE
            binding.moreInfo.profileAboutTextTv.text = model.serviceDescription
        } else {
            binding.moreInfo.profileAboutTitleTv.visibility = View.GONE
            binding.moreInfo.profileAboutTextTv.visibility = View.GONE
        }



        // These fields are read later by onRequestQuoteClick, onItemClicked and the menu, so they
        // are set before the menu is invalidated, and the menu rebuild then sees the new quote
        // state.
        serviceId = model.serviceId
        hasActiveQuote = model.hasActiveQuoteForUser
        invalidateOptionsMenu()
        // The loading animation started in onCreate stops here, and the label is chosen next: "get
        // in touch" only when hasActiveQuote is true, otherwise the quote label.
        binding.animationButton.hideAnimation()
        if (hasActiveQuote == null) {
            // With no quote state, the call and mail buttons and their dividers are removed,
            // leaving share and favourite in the row.
            binding.profileActionButtons.profileCallContainer.visibility = View.GONE
            binding.profileActionButtons.profileCallDivider.visibility = View.GONE
            binding.profileActionButtons.profileMailContainer.visibility = View.GONE
            binding.profileActionButtons.profileMailDivider.visibility = View.GONE
            binding.animationButton.text = getString(R.string.get_quote_upper_case)
        } else {
            if (hasActiveQuote!!) {
                binding.animationButton.text = getString(R.string.get_in_touch_upper_case)
            } else {
                binding.animationButton.text = getString(R.string.get_quote_upper_case)
            }
        }
        binding.profileActionButtons.profileActionButtonsContainer.visibility = View.VISIBLE
    }

    fun showProfileActivity(model: ProfileActivityModel) {
        binding.profileActivityContainer.visibility = View.VISIBLE
        binding.profileCompletedJobsContainer.visibility = View.VISIBLE
        // The completed-jobs line is always shown, even when the count is 0, while the
        // response-time and repeat-customer rows appear only when they have a value.
        binding.profileCompletedJobsTv.text = getString(R.string.completed_jobs, model.numberOfCompletedJobs)

        if (!TextUtils.isEmpty(model.averageResponseTimeText)) {
            binding.profileAvgResponseContainer.visibility = View.VISIBLE
            binding.profileAvgResponseTv.text = model.averageResponseTimeText
        } else {
            binding.profileAvgResponseContainer.visibility = View.GONE
        }

        if (model.repeatFamily > 0) {
            binding.profileRepeatContainer.visibility = View.VISIBLE
            binding.profileRepeatTv.text = getString(R.string.repeat_customer, model.repeatFamily)
        } else {
            binding.profileRepeatContainer.visibility = View.GONE
        }
    }

    fun showCommentCount(model: CommentCountModel?) {
        // A null model and a count of 0 are handled alike: the comment block and overall rating
        // are hidden and the top label reads "no customer comment".
        if (model != null && model.numberOfComments > 0) {
            binding.profileCommentContainer.visibility = View.VISIBLE
            binding.profileOverallRatingbar.visibility = View.VISIBLE
            binding.profileCommentDivider.visibility = View.VISIBLE

            // Both the see-all link and the first-comment card are hidden when the quote state is
            // null, even though the count and rating still show.
            if (model.hasActiveQuoteForUser == null) {
                binding.profileSeeAllReviewsTv.visibility = View.GONE
                binding.profileFirstCommentContainer.visibility = View.GONE
            } else {
                binding.profileSeeAllReviewsTv.visibility = View.VISIBLE
                binding.profileFirstCommentContainer.visibility = View.VISIBLE
            }

            // The average is printed with one decimal in the device locale, so 4.25 can appear as
            // 4.3 or 4,3.
            binding.profileAvgRatingTv.text = String.format(Locale.getDefault(), "%.1f", model.averageRating)
            RatingBarHelper.changeColor(this, binding.profileOverallRatingbar.progressDrawable as LayerDrawable,
                R.color.gray, android.R.color.white, R.color.green_regular)

            binding.profileOverallRatingbar.rating = model.averageRating.toFloat()
            binding.profileCommentCountTv.text = getString(R.string.approved_comments, model.numberOfComments)
            binding.profileCommentCountTvTop.text = getString(R.string.approved_comments, model.numberOfComments)
            binding.profileSatisfactionRateTv.text = getString(R.string.satisfaction_rate, model.satisfactionRate)
            binding.profileSatisfactionRateMsgTv.text = getString(R.string.satisfaction_rate_detail, model.numberOfCompletedJobs, model.satisfiedCount)

            // A new ProgressDrawable with the three greens and a background colour is built on
            // each call and given to the satisfaction bar before its progress is set.
            val pDrawable = ProgressDrawable(
                ContextCompat.getColor(this, R.color.green_dark),
                ContextCompat.getColor(this, R.color.green_regular),
                ContextCompat.getColor(this, R.color.green_light),
                ContextCompat.getColor(this, R.color.proggress_bg)
            )
            binding.profileSatisfactionRatePb.progressDrawable = pDrawable
            binding.profileSatisfactionRatePb.progress = model.satisfactionRate
        } else {
            binding.profileCommentContainer.visibility = View.GONE
            binding.profileOverallRatingbar.visibility = View.GONE
            binding.profileCommentCountTvTop.text = getString(R.string.no_customer_comment)
        }
    }

    fun showPhotos(photos: List<String>?) {
        // A null or empty list hides the whole photo pager; otherwise the adapter gets the photos
        // as an array.
        if (photos != null && photos.size > 0) {

            val photoArray = photos.toTypedArray()
            val adapter = PhotoSliderAdapter(this, photoArray)
            val direction = if(binding.photosRecyclerView.layoutDirection == Gravity.END) Gravity.END else Gravity.START
            // A new snap helper is attached each time photos are shown, using the direction chosen
            // on the line above.
            GravitySnapHelper(direction).attachToRecyclerView(binding.photosRecyclerView)
            binding.photosRecyclerView.setAdapter(adapter)
            binding.profilePagerContainer.visibility = View.VISIBLE

        } else {
            binding.profilePagerContainer.visibility = View.GONE
        }
    }

    fun showProfilePhoto(url: String?, firstImage: String?){
        binding.profileProfileThumbnail.loadImage(url, R.drawable.default_users_7, false)
        // Only the first image is stored for the full-screen viewer, replaced by an empty string
        // when it is null, so the thumbnail click always has exactly one entry to open.
        photoUrls = arrayOf(firstImage ?: "")
    }

    /**
     * The first item of the pair is a raw path: it is turned into a thumbnail URL by
     * ImagePathHelper, while the unchanged path goes to the full-screen viewer; the second item
     * feeds the photo slider.
     */
    private fun bindProfilePhoto(it: Pair<String?, List<String>?>) {
        showProfilePhoto(ImagePathHelper.getUserProfilePicture(it.first),
            it.first)
        showPhotos(it.second)
    }

}
