/*
 * Runs a step-by-step questionnaire for one service and turns each tap on the continue button into
 * the next step. That step can be another question page, a location or date page, an
 * email/login/register/phone sub-flow, card entry, job creation or payment. The service and its
 * pages load through QuestionsViewModel, and each page is pushed as a fragment onto a
 * FragNavController stack. Results come back from the view models through Rx subjects and LiveData
 * subscribed in onCreate, and those handlers push fragments, relabel the button or show errors.
 * The page index in QuestionsViewModel and the login step in LoginRegisterViewModel must stay in
 * line with the fragment stack: forward moves increment them, and back navigation decrements them
 * and pops the matching number of fragments.
 */
package com.pelravel.armutha.ui.questions

import com.pelravel.armutha.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityQuestionBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.FragmentLifecycleHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.KeyBoardHelper
import com.pelravel.armutha.helper.SpannableStringHelper
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.Utils
import com.pelravel.armutha.objects.Service
import com.pelravel.armutha.ui.main.MainActivity
import com.pelravel.armutha.ui.questions.dialog.DialogQuitQuestions
import com.pelravel.armutha.ui.questions.enum_.AddressConfigurationType
import com.pelravel.armutha.ui.questions.fragment.AskEmailFragment
import com.pelravel.armutha.ui.questions.fragment.AskLocationFragment
import com.pelravel.armutha.ui.questions.fragment.AskPhoneFragment
import com.pelravel.armutha.ui.questions.fragment.AskPhotoFragment
import com.pelravel.armutha.ui.questions.fragment.CallPreferenceFragment
import com.pelravel.armutha.ui.questions.fragment.CreditCardFragment
import com.pelravel.armutha.ui.questions.fragment.CustomSubscriptionFragment
import com.pelravel.armutha.ui.questions.fragment.DateSelectionFragment
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.ui.questions.fragment.QuestionLoginFragment
import com.pelravel.armutha.ui.questions.fragment.QuestionRegisterFragment
import com.pelravel.armutha.ui.questions.fragment.ReservationDateSelectionFragment
import com.pelravel.armutha.ui.questions.vm.LocationViewModel
import com.pelravel.armutha.ui.questions.vm.LoginRegisterViewModel
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.ui.questions.widgets.CreditCardBottomSheet
import com.pelravel.armutha.ui.questions.widgets.ProgressBarAnimation
import com.pelravel.armutha.ui.web.WebActivity
import com.pelravel.armutha.utils.Constants
import com.pelravel.armutha.utils.SourceFeatureEnum
import com.pelravel.armutha.utils.clickWithDebounce
import com.pelravel.armutha.utils.getVisible
import com.pelravel.armutha.utils.makeLink
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.armutha.validation.CreditCardValidator
import com.pelravel.core.extensions.hideKeyboard
import com.pelravel.data.service.models.BlockedKeywordsItem
import com.pelravel.data.service.models.BlockedKeywordsResponse
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.service.models.usermodel.CreditCardInfo
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.sentinelclient.SentinelHelper
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlin.math.ceil
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import timber.log.Timber

/**
 * Receives callbacks from question fragments, the quit dialog, the card bottom sheet and the
 * location fragment. The three view models come from viewModels(), so they live as long as this
 * activity, including across configuration changes.
 */
@AndroidEntryPoint(BaseActivity::class)
class QuestionActivity : Hilt_QuestionActivity(),
    QuestionFragment.QuestionAnsweredListener,
    DialogQuitQuestions.QuitQuestionsCallback,
    CreditCardBottomSheet.BottomSheetCallback,
    AskLocationFragment.ShowErrorMessageCallback {

    /**
     * When true, continue saves the user through updateUser instead of advancing, and both back
     * and close leave straight for MainActivity.
     */
    private var isEditMode = false
    /**
     * True while the new-card entry page is the current step. advanceToNextStep then validates
     * number, expiry and CVC before paying, and onBackPressed clears this flag together with
     * isCreditCardAdded.
     */
    private var isCreditCardStep: Boolean = false
    /**
     * Set only by a true creditCardAddedSubject emission. Once set, card validation is skipped and
     * the next continue pays with the existing card or creates the job first.
     */
    private var isCreditCardAdded: Boolean = false
    /**
     * Created at the start of onCreate, before any subscription can reach updateProgress, which
     * reads it.
     */
    private lateinit var progressAnim: ProgressBarAnimation

    /**
     * Receives button-tap tracking with screen name, button text, service id and job id; also
     * passed to FragmentLifecycleHelper.
     */
    @Inject
    lateinit var sentinelHelper: SentinelHelper

    /**
     * Assigned only in setupFragNav, where it builds fragNavController.
     */
    private var fragNavBuilder: FragNavController.Builder? = null
    /**
     * True while the email, login, register or phone pages are on screen. Continue then goes to
     * submitLoginRegisterStep, and back walks the LoginRegisterViewModel step instead of the
     * question pages.
     */
    private var isLoginFlow = false
    /**
     * Set just before handing over to a redirected service, so onDestroy keeps the fingerprint
     * that the new instance writes.
     */
    private var isRedirecting = false
    /**
     * Null until the ready signal arrives with true. Every push and pop uses a safe call, so
     * before then they leave the stack untouched.
     */
    private var fragNavController: FragNavController? = null

    private val binding: ActivityQuestionBinding by viewBinding()
    /**
     * Validates the unformatted card number in advanceToNextStep and maps the first six digits to
     * a brand name in showCreditCardInfo.
     */
    private val creditCardValidator: CreditCardValidator = CreditCardValidator()

    /**
     * QuestionsViewModel holds the pages, answers, service, job id and card data.
     * LocationViewModel answers the address questions. LoginRegisterViewModel holds the login
     * step: 0 email, 1 login, 2 register, 3 phone, matching pushLoginRegisterFragment.
     */
    private val questionsViewModel: QuestionsViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()
    private val loginRegisterViewModel: LoginRegisterViewModel by viewModels()

    /**
     * Writes a fresh fingerprint and starts loading the service. The page stays hidden behind the
     * loader with continue disabled until isReady emits. Every Rx subscription made here is passed
     * to add.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // create the progressbar animation
        progressAnim = ProgressBarAnimation(binding.questionProgressBar, 2500)

        // A new random fingerprint for each questionnaire instance, saved immediately. onDestroy
        // removes it again unless this instance handed over to a redirected service.
        dataSaver.putString(
            "a-funnel-fingerprint",
            UUID.randomUUID().toString()
        )
        dataSaver.save()

        // A missing or unreadable SEARCH_ITEM extra is logged and treated as null instead of
        // crashing onCreate.
        val searchItem: Service? = try {
            intent.getParcelableExtra("SEARCH_ITEM")
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
        // SERVICE_ID falls back to 0 when the intent does not carry it.
        val serviceId = intent.getIntExtra("SERVICE_ID", 0)
        // Starts loading the service; the outcome arrives through isReady below, not as a return
        // value.
        questionsViewModel.init(serviceId, searchItem)

        // Until setupFragNav runs, only the loader is visible and continue cannot be tapped.
        binding.questionFragmentContainer.setVisible(false)
        binding.loaderContainer.setVisible(true)
        binding.continueButton.isEnabled = false
        binding.continueButton.text = getString(R.string.continueTextAllCaps)

        // Keyboard show/hide toggles the SKU row and nudges the question list; see
        // onKeyboardVisibilityChanged.
        KeyboardVisibilityEvent.setEventListener(this) { isVisible: Boolean ->
            onKeyboardVisibilityChanged(isVisible)
        }

        // A true value builds the fragment stack; a false value shows an error dialog whose button
        // closes the activity.
        val readyDisposable = questionsViewModel.isReady().subscribe({
            setupFragNav(savedInstanceState, it)
        }, {
            logReadyError(it)
        })
        add(readyDisposable)

        // Each tap first hides any snackbar and is ignored while the loader flag is set. It then
        // tracks the tap and branches: edit mode saves the user, the login flow submits the
        // current login step, and the questionnaire validates the current page before moving on.
        binding.continueButton.clickWithDebounce {
            if (binding.customSnackBar.getVisible()) {
                binding.customSnackBar.setVisible(false)
            }

            // The flag is read with !!, so loaderSubject must already hold a value whenever the
            // button can be tapped.
            if (questionsViewModel.loaderSubject.value!!) return@clickWithDebounce

            // On the card step the tap is tracked under the credit card screen name; otherwise
            // under the question-based name chosen below.
            if (isCreditCardStep) {
                sentinelHelper.trackButtonTap(
                    screenName = getString(R.string.sentinel_credit_card),
                    buttonName = binding.continueButton.text.toString(),
                    serviceId = serviceId.toLong(),
                    jobId = questionsViewModel.jobId.toLong()
                )
            } else {
                // The tracked screen name is the first labelled question on the page. It falls
                // back to the generic name once everything is answered or no question has a label.
                val lastQuestion = if (!isLoginFlow) {
                    if (questionsViewModel.isAllQuestionsAnswered()) {
                        getString(R.string.cob)
                    } else {
                        val question =
                            questionsViewModel.currentQuestions.firstOrNull {
                                it.label != null
                            }
                        question?.label ?: getString(R.string.cob)
                    }
                } else { //register/login flow
                    getString(R.string.cob_login_signup_flow)
                }
                sentinelHelper.trackButtonTap(
                    screenName = lastQuestion,
                    buttonName = binding.continueButton.text.toString(),
                    serviceId = serviceId.toLong(),
                    jobId = questionsViewModel.jobId.toLong()
                )
            }

            // Edit mode takes priority over the login flow, which takes priority over the
            // questionnaire.
            if (isEditMode) {
                questionsViewModel.updateUser()
            } else if (isLoginFlow) {
                submitLoginRegisterStep()
            } else {
                // Once every page is answered, page validation is skipped and advanceToNextStep
                // decides between login, card entry, payment and job creation.
                if (!questionsViewModel.isAllQuestionsAnswered()) {
                    // An answer on this page can point to another service. A non-null, non-zero id
                    // restarts the questionnaire for that service instead of advancing.
                    val redirectServiceId = questionsViewModel.checkIsRedirect()
                    if (redirectServiceId != null && !redirectServiceId.equals(0)) {
                        // Marks the source feature as a redirection before the new questionnaire
                        // starts.
                        Constants.SOURCE_FEATURE = SourceFeatureEnum.REDIRECTION.value
                        val intent = IntentHelper.getQuestionIntent(
                            this,
                            redirectServiceId
                        )
                        // CLEAR_TOP plus finish replaces this screen. isRedirecting is set first,
                        // so this instance's onDestroy does not delete the new fingerprint.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        isRedirecting = true
                        startActivityWithAnim(intent, this)
                        finish()
                        return@clickWithDebounce
                    }
                    // Validation runs only when the page has a required question or a type 8
                    // question; otherwise the page advances unchecked.
                    val keywordsNeeded =
                        questionsViewModel.currentQuestions.filter { (it.required == true || it.typeId == 8) }
                    if (keywordsNeeded.isNotEmpty()) {
                        // Stops at the first unanswered question. Types 9 and 10 are checked by
                        // LocationViewModel, and a found address is stored on QuestionsViewModel.
                        // Every other type uses questionsViewModel.checkAnswered(), whose second
                        // Pair value picks a 2000 ms snackbar instead of the default duration.
                        questionsViewModel.currentQuestions.forEach {
                            val isAnswered =
                                if (it.typeId == 9 || it.typeId == 10) {
                                    val checkAnswered =
                                        locationViewModel.checkAnswered(it.typeId!!, false)
                                    if (checkAnswered != null) {
                                        questionsViewModel.setLocation(checkAnswered)
                                        Pair(true, false)
                                    } else
                                        Pair(false, false)
                                } else
                                    questionsViewModel.checkAnswered()

                            if (!isAnswered.first) {
                                showSnackbarMessage(
                                    getString(R.string.required_field),
                                    if (isAnswered.second == true) 2000L else null
                                )
                                return@clickWithDebounce
                            }
                        }

                        // currentQuestions cannot be empty here because keywordsNeeded was
                        // filtered from it. Only the first question is tested for type 8.
                        val question = questionsViewModel.currentQuestions[0]
                        // A non-empty type 8 answer goes through checkBlockKeywords with the
                        // loader on. onBlockedKeywordsResponse later advances or warns, and turns
                        // the loader off.
                        if (question.typeId == 8 && !question.answer.isNullOrEmpty()) {
                            // open the loader
                            questionsViewModel.loaderSubject.onNext(true)
                            questionsViewModel.checkBlockKeywords(
                                BlockedKeywordsItem(
                                    question.serviceId,
                                    question.answer
                                )
                            )
                        } else {
                            // Not type 8, or an empty answer: advance without the keyword check.
                            advanceToNextStep()
                        }
                    } else {
                        advanceToNextStep()
                    }
                } else {
                    advanceToNextStep()
                }
            }
        }

        // The back icon shares the system back logic; the close icon asks through the quit dialog.
        binding.questionBackIcon.setOnClickListener { onBackClicked(it) }
        binding.questionCloseIcon.setOnClickListener { onCloseClicked(it) }
        // One handler for each kind of failure. The email handler also moves the login step
        // forward on 401 and 404.
        questionsViewModel.loginErrorData.observe(this, ::onLoginError)
        questionsViewModel.questionErrorData.observe(this, ::onQuestionError)
        questionsViewModel.emailErrorData.observe(this, ::onEmailError)
        questionsViewModel.errorData.observe(this, ::onErrorResponse)
        questionsViewModel.paymentErrorData.observe(this, ::onPaymentError)
        questionsViewModel.createJobError.observe(this, ::onCreateJobError)
        // onUserDetailReceived picks the next page: call preference, job creation or card entry.
        // Errors only clear the loader.
        val receiveDisposable =
            questionsViewModel.userDetailReceived.subscribe({
                onUserDetailReceived(it)
            }, ::onUserDetailReceiveError)
        add(receiveDisposable)

        // Segment data drives the price label. onAnswered requests it again after every answer.
        val segmentDisposable =
            questionsViewModel.segmentSubject.subscribe(::updatePriceLayout, ::logSegmentError)
        add(segmentDisposable)

        // The loader flag drives the continue button's spinner and enabled state; !! assumes the
        // subject never emits null.
        val loadingDisposable = questionsViewModel.loaderSubject.subscribe({
            updateLoaderButton(it!!)
        }, {
            logLoaderError(it)
        })
        add(loadingDisposable)

        // A true value leads to the user check and the hand-off screens; a false value shows a
        // generic problem snackbar.
        val jobDisposable = questionsViewModel.createJobSubject.subscribe({
            onCreateJobRequested(it)
        }, {
            logCreateJobError(it)
        })
        add(jobDisposable)

        // The SKU title is replaced with each emitted value, null included.
        val skuDisposable = questionsViewModel.skuSubject.subscribe({
            showSku(it)
        }, {
            logSkuError(it)
        })
        add(skuDisposable)

        // Marks a new card as added, so the next continue pays instead of validating entry fields
        // again.
        val creditCardDisposable = questionsViewModel.creditCardAddedSubject.subscribe({
            onCreditCardAdded(it)
        }, {
            logCreditCardAddedError(it)
        })
        add(creditCardDisposable)

        // Separate from loaderSubject: this one swaps the whole fragment container for the
        // full-screen animation.
        val loaderDisposable = questionsViewModel.loaderContainer.subscribe({
            toggleLoaderContainer(it!!)
        }, {
            logLoaderContainerError(it)
        })
        add(loaderDisposable)

        // A stored card from the view model shows the card row and relabels continue for
        // completing the reservation.
        val creditCardInfo = questionsViewModel.creditCardSubject.subscribe({
            showCreditCardInfo(it)
        }, {
            logCreditCardError(it)
        })
        add(creditCardInfo)

        // Opens card entry when the view model asks for it.
        val redirectToCreditCard =
            questionsViewModel.redirectCreditCardScreenSubject.subscribe({
                onRedirectToCreditCard(it)
            }, {
                logRedirectCreditCardError(it)
            })
        add(redirectToCreditCard)

        // True disables continue and hides the card row; false re-enables continue.
        val notAvailableSubject = questionsViewModel.notAvailableSubject.subscribe({
            onNotAvailable(it!!)
        }, {
            logNotAvailableError(it)
        })
        add(notAvailableSubject)

        // Any emission returns to MainActivity; the value itself is not used.
        val redirectToJob = questionsViewModel.redirectToJob.subscribe({
            onRedirectToJob(it!!)
        }, {
            logRedirectToJobError(it)
        })
        add(redirectToJob)

        // Results of the type 8 keyword check started from the continue handler.
        questionsViewModel.blockedKeywordsLiveData.observe(this) { response ->
            onBlockedKeywordsResponse(response)
        }

        // Toggles the phone number info line under the call preference page.
        questionsViewModel.showCallPreferenceInfoLiveData.observe(this) { showPhoneAlertInfo ->
            setCallPreferenceInfoVisible(showPhoneAlertInfo)
        }

        // The helper instance is not stored by this activity.
        FragmentLifecycleHelper(this, sentinelHelper)
    }

    /**
     * Returns the inflated binding root as this screen's layout.
     */
    override fun getLayout(): View = binding.root

    /**
     * Location fragment errors share the snackbar; a null message falls back to the default error
     * text.
     */
    override fun showErrorMessage(message: String?) {
        showSnackbarMessage(message)
    }

    /**
     * A success value of null matches neither branch and shows nothing. In every case the loader
     * started by the continue handler is turned off.
     */
    private fun onBlockedKeywordsResponse(response: BlockedKeywordsResponse) {
        if (response.success == true) {
            advanceToNextStep()
        } else if (response.success == false) {
            DialogHelper.showMessage(
                this,
                response.errorMessage ?: getString(R.string.default_error),
                { dialog, _ -> dialog.dismiss() },
                null,
                R.string.warning_okay,
                R.string.info,
                false
            )
        }
        // Runs after both outcomes, so a warning leaves the button usable again on the same page.
        questionsViewModel.loaderSubject.onNext(false)
    }

    private fun setCallPreferenceInfoVisible(showPhoneAlertInfo: Boolean) {
        binding.callPreferenceTelNumberInfo.setVisible(showPhoneAlertInfo)
    }

    /**
     * Moves one page forward. The page index is incremented first, so each failure that stays on
     * the current page must call decrementPage to undo it. Outside the login flow this pushes the
     * next question fragment, or once every page is answered it starts login, validates a new
     * card, pays or creates the job. Inside the login flow it only creates the job at steps 1 or
     * 3.
     */
    private fun advanceToNextStep() {
        // The terms text is hidden on every advance; the branches below show it again where they
        // need it.
        binding.termsConditionsTv.setVisible(false)
        if (!isLoginFlow) {
            questionsViewModel.incrementPage()
            val isAllQuestionsAnswered = questionsViewModel.isAllQuestionsAnswered()
            if (!isAllQuestionsAnswered) {
                updateProgress()
                val question =
                    questionsViewModel.currentQuestions.firstOrNull()
                // The first question's type picks the fragment: 13 photo, 9 and 10 location (with
                // type 9 passed as the flag), 11 date, 12 call preference, the view model's
                // subscription type id a custom page, anything else QuestionFragment. Kotlin takes
                // the first matching branch, so a literal type listed above wins if the
                // subscription id equals it.
                when (question?.typeId) {
                    13 -> fragNavController?.pushFragment(AskPhotoFragment.newInstance())
                    9, 10 -> {
                        fragNavController?.let {
                            it.pushFragment(
                                AskLocationFragment.newInstance(
                                    question!!.typeId!!,
                                    question.typeId == 9,
                                    AddressConfigurationType.JobRequest.configurationType
                                )
                            )
                        }
                    }
                    11 -> {
                        // For a logged-in user with no call preference page pending, the label
                        // changes here. Business model 1 shows the terms and the send label; model
                        // 2 reads complete reservation only when stored cards exist.
                        if (TokenHelper.isUserLoggedIn(dataSaver) &&
                            !questionsViewModel.checkCallPreference()
                        ) {
                            if (questionsViewModel.service.serviceBusinessModel == 1) {
                                showTermsConditions()
                                binding.continueButton.text =
                                    getString(R.string.send_job_request_upper_case)
                            } else if (questionsViewModel.service.serviceBusinessModel == 2) {
                                if (questionsViewModel.creditCards.isNullOrEmpty())
                                    binding.continueButton.text =
                                        getString(R.string.continueTextAllCaps)
                                else
                                    binding.continueButton.text =
                                        getString(R.string.complete_reservation_upper_case)
                            }
                        }
                        // Business model 2 gets the reservation date picker; every other model
                        // gets the plain date picker.
                        if (questionsViewModel.service.serviceBusinessModel == 2) {
                            fragNavController?.pushFragment(ReservationDateSelectionFragment.newInstance())
                        } else {
                            fragNavController?.pushFragment(DateSelectionFragment.newInstance())
                        }
                    }
                    12 -> {
                        // removeDoNotCall(false) runs only when checkCallPreference reports true,
                        // before the call preference page is pushed.
                        if (questionsViewModel.checkCallPreference()) {
                            questionsViewModel.removeDoNotCall(false)
                        }
                        binding.continueButton.text =
                            getString(R.string.send_job_request_upper_case)
                        fragNavController?.pushFragment(CallPreferenceFragment.newInstance())
                    }
                    questionsViewModel.getSubscriptionPageCustomTypeId() -> {
                        fragNavController?.pushFragment(CustomSubscriptionFragment.newInstance())
                    }
                    else -> fragNavController?.pushFragment(QuestionFragment.newInstance())
                }
                KeyBoardHelper.hideKeyboard(this)
            } else if (TokenHelper.isUserLoggedIn(dataSaver)) {
                // New-card entry checks number, expiry and CVC in that order. The first failure
                // undoes the page increment and shows its message.
                if (isCreditCardStep && !isCreditCardAdded) {
                    if (!creditCardValidator.isValid(questionsViewModel.getUnformattedCreditCardNumber())) {
                        questionsViewModel.decrementPage()
                        showSnackbarMessage(getString(R.string.enter_valid_card))
                        return
                    }

                    if (!questionsViewModel.checkCardDate()) {
                        questionsViewModel.decrementPage()
                        showSnackbarMessage(getString(R.string.enter_valid_card_date))
                        return
                    }

                    // The CVC must be non-empty and at least 3 characters long, e.g. "12" fails
                    // and "123" passes.
                    if (Utils.isEmpty(questionsViewModel.cvcNumber) || questionsViewModel.cvcNumber?.length!! < 3) {
                        questionsViewModel.decrementPage()
                        showSnackbarMessage(getString(R.string.enter_valid_card_cvc))
                        return
                    }
                    KeyBoardHelper.hideKeyboard(this)
                    // The keyboard is closed before payment starts; the result returns through the
                    // payment subjects.
                    questionsViewModel.makePaymentWithNewCard()
                } else if (questionsViewModel.service.serviceBusinessModel == 1) {
                    fetchUserAndCreateJob()
                } else {
                    // With the stored-card row visible or a card just added, an existing job
                    // (jobId not 0) is paid with the stored card; otherwise the job is created
                    // first.
                    if (binding.questionCreditCardParent.getVisible() || isCreditCardAdded) {
                        if (questionsViewModel.jobId != 0) {
                            questionsViewModel.loaderSubject.onNext(true)
                            questionsViewModel.makePaymentWithExistingCard(questionsViewModel.jobId)
                        } else
                            fetchUserAndCreateJob()
                    } else {
                        // No card yet: card entry becomes the next page, and later continues
                        // validate it in the branch above.
                        fragNavController?.pushFragment(CreditCardFragment.newInstance())
                        isCreditCardStep = true
                        binding.continueButton.text =
                            getString(R.string.complete_reservation_upper_case)
                        showTermsConditions()
                    }
                }
            } else {
                // Not logged in: the login flow starts at whatever step LoginRegisterViewModel
                // currently holds.
                isLoginFlow = true
                pushLoginRegisterFragment()
            }
        } else if (loginRegisterViewModel.getLoginRegisterStep() == 3 ||
            loginRegisterViewModel.getLoginRegisterStep() == 1
        ) {
            // Reached only while isLoginFlow is true. Login steps 1 and 3 create the job; steps 0
            // and 2 do nothing here.
            fetchUserAndCreateJob()
        }
    }

    /**
     * Loads the app user and creates the job with their phone number; a failed load is only
     * logged.
     */
    private fun fetchUserAndCreateJob() {
        val userDetailDisposable = getAppUserDetail().subscribe({ user ->
            createJobWithUserPhone(user)
        }, { exception ->
            logFetchUserError(exception)
        })
        add(userDetailDisposable)
    }

    private fun logFetchUserError(exception: Throwable) {
        Timber.d(exception)
    }

    private fun createJobWithUserPhone(user: User) {
        // A user with no userInfo or phone number still creates the job, with an empty phone
        // string.
        val phoneNumber = user.userInfo?.phoneNumber ?: ""
        questionsViewModel.createJob(phoneNumber)
    }

    /**
     * Pushes the page for the current login step; a step outside 0 to 3 pushes nothing. Step 3,
     * the phone page, also shows the terms.
     */
    private fun pushLoginRegisterFragment() {
        when (loginRegisterViewModel.getLoginRegisterStep()) {
            0 -> {
                fragNavController?.pushFragment(AskEmailFragment.newInstance())
            }
            1 -> {
                fragNavController?.pushFragment(QuestionLoginFragment.newInstance())
            }
            2 -> {
                fragNavController?.pushFragment(QuestionRegisterFragment.newInstance())
            }
            3 -> {
                fragNavController?.pushFragment(AskPhoneFragment.newInstance())
                showTermsConditions()
            }
        }
    }

    /**
     * Shown only while the view model reports the terms as unsigned. The link text is built once,
     * on the first call that finds the view empty.
     */
    private fun showTermsConditions() {
        if (!questionsViewModel.isTermsAndConditionsSigned) {
            if (binding.termsConditionsTv.text.toString().isEmpty()) {
                setupTermsLinks()
            }
            binding.termsConditionsTv.setVisible(true)
        }
    }

    /**
     * Logged-in users see only a user agreement link, with wording for business model 1 or the
     * others. Guests see user agreement and privacy links inside the contract text for their
     * model.
     */
    private fun setupTermsLinks() {
        val partnerAgreement: String
        if (TokenHelper.isUserLoggedIn(dataSaver)) {
            partnerAgreement =
                if (questionsViewModel.service.serviceBusinessModel == 1) {
                    getString(R.string.accept_contract_bm1_without_privacy_link)
                } else {
                    getString(R.string.accept_contract_bm2_without_privacy_link)
                }
        } else {
            partnerAgreement =
                if (questionsViewModel.service.serviceBusinessModel == 1) {
                    getString(R.string.accept_contract)
                } else {
                    getString(R.string.accept_contract_bm2)
                }
        }
        if (TokenHelper.isUserLoggedIn(dataSaver)) {
            binding.termsConditionsTv.makeLink({
                openWebPage(
                    getString(R.string.user_agreement),
                    questionsViewModel.getUserAgreementLink()
                )
            }, null, getString(R.string.user_agreement), null, partnerAgreement)
        } else {
            binding.termsConditionsTv.makeLink({
                openWebPage(
                    getString(R.string.user_agreement),
                    questionsViewModel.getUserAgreementLink()
                )
            }, {
                openWebPage(
                    getString(R.string.privacy_policy),
                    questionsViewModel.getUserPrivacyLink()
                )
            }, getString(R.string.user), getString(R.string.privacy), partnerAgreement)
        }
    }

    /**
     * A null URL opens nothing; a null title is still passed through.
     */
    private fun openWebPage(title: String?, url: String?) {
        url?.let {
            Intent(this, WebActivity::class.java).run {
                putExtra("URL", url)
                putExtra("TITLE", title)
                startActivity(this)
            }
        }
    }

    /**
     * Submits the current login step. An already logged-in user leaves the flow at once: step back
     * to 0, isLoginFlow cleared and the questionnaire advanced. Clearing the flag first makes the
     * step handling below skip.
     */
    private fun submitLoginRegisterStep() {
        if (TokenHelper.isUserLoggedIn(dataSaver)) {
            loginRegisterViewModel.setLoginRegisterStep(0)
            isLoginFlow = false
            advanceToNextStep()
        }
        if (isLoginFlow) {
            when (loginRegisterViewModel.getLoginRegisterStep()) {
                0 -> {
                    // Step 0: a valid email turns the loader on before checkEmailExists.
                    // onEmailError, fed by emailErrorData, moves to step 1 on 401 and step 2 on
                    // 404.
                    if (questionsViewModel.checkEmailValid()) {
                        questionsViewModel.loaderSubject.onNext(true)
                        questionsViewModel.checkEmailExists()
                    } else {
                        showSnackbarMessage(getString(R.string.please_enter_valid_email))
                    }
                }
                // Step 1: login with the entered email and password.
                1 -> {
                    loginWithEmail()
                }
                2 -> {
                    // Step 2: the name fields must both be filled before moving to step 3, the
                    // phone page. For business model 1 the label then reads send job request.
                    if (questionsViewModel.checkPhoneCallRequired())
                        questionsViewModel.removeDoNotCall(true)
                    if (!questionsViewModel.checkNameOrSurnameEmpty()) {
                        loginRegisterViewModel.incrementStep()
                        pushLoginRegisterFragment()
                        KeyBoardHelper.hideKeyboard(this)
                        if (questionsViewModel.service.serviceBusinessModel == 1) {
                            binding.continueButton.text =
                                getString(R.string.send_job_request_upper_case)
                        }
                    } else {
                        showSnackbarMessage(getString(R.string.required_field))
                    }
                }
                3 -> {
                    // Step 3 checks the phone number before anything else.
                    if (!questionsViewModel.checkNumber()) {
                        showSnackbarMessage(getString(R.string.enter_valid_phone))
                    } else if (questionsViewModel.kvkkChecked != true && !"homerunLive".contains(
                            "homerun"
                        )
                    ) {
                        binding.questionFragmentContainer.findViewById<View>(R.id.kvkkErrorTv)
                            .setVisible(true)
                        binding.questionFragmentContainer.findViewById<LinearLayout>(R.id.kvkkError)
                            .setBackgroundResource(R.drawable.red_border)
                        hideKeyboard()
                    } else
                        questionsViewModel.createUser()
                }
            }
        }
    }

    /**
     * Needs a valid email and a non-empty password. When both are wrong, the password message is
     * shown.
     */
    private fun loginWithEmail() {
        if (questionsViewModel.checkEmailValid() && !TextUtils.isEmpty(
                questionsViewModel.password
            )
        ) {
            questionsViewModel.login()
        } else {
            showSnackbarMessage(
                getString(
                    if (TextUtils.isEmpty(questionsViewModel.password))
                        R.string.please_enter_password
                    else R.string.please_enter_valid_email
                )
            )
        }
    }

    /**
     * Opens MainActivity with OPEN_TAB set to 2 and CLEAR_TOP, which brings an existing
     * MainActivity forward and drops what is above it. Then it tracks the tap as save and
     * finishes.
     */
    private fun exitToMain() {
        Intent(this, MainActivity::class.java).run {
            putExtra("OPEN_TAB", 2)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
            IntentHelper.setBackwardsTranslateAnimation(this@QuestionActivity)
            sentinelHelper.trackButtonTap(
                screenName = getString(R.string.cob),
                buttonName = getString(R.string.save),
                serviceId = questionsViewModel.service.serviceId.toLong(),
                jobId = questionsViewModel.jobId.toLong()
            )
            finish()
        }
    }

    /**
     * Called by question fragments after an answer and once from setupFragNav. Every call
     * refreshes segment prices, but only a non-empty answer is tracked.
     */
    override fun onAnswered(question: String?, answer: String?) {
        if (binding.customSnackBar.getVisible()) {
            binding.customSnackBar.setVisible(false)
        }
        questionsViewModel.getSegments()
        if (!answer.isNullOrEmpty()) {
            sentinelHelper.trackButtonTap(
                screenName = question,
                buttonName = answer,
                buttonType = getString(R.string.cob_action)
            )
        }
    }

    /**
     * A null message shows the default error; a null duration leaves the snack bar to its own
     * default.
     */
    private fun showSnackbarMessage(message: String?, duration: Long? = null) {
        binding.customSnackBar.showSnackbar(message ?: getString(R.string.default_error), duration)
    }

    /**
     * Handles a choice from the card sheet. Index -1 validates the page, advances it unless every
     * page is answered, hides the card row, clears the selected card, then pays for an existing
     * job or creates one. Any other index switches to that card.
     */
    override fun onItemSelected(index: Int) {
        if (index == -1) {
            val isAnswered = questionsViewModel.checkAnswered()
            if (isAnswered.first) {
                if (!questionsViewModel.isAllQuestionsAnswered()) {
                    questionsViewModel.incrementPage()
                }
                binding.questionCreditCardParent.setVisible(false)
                questionsViewModel.setSelectedCreditCard(null)
                if (questionsViewModel.jobId != 0) {
                    questionsViewModel.makePaymentWithExistingCard(questionsViewModel.jobId)
                } else {
                    fetchUserAndCreateJob()
                }
            } else {
                showSnackbarMessage(
                    getString(R.string.required_field),
                    if (isAnswered.second == true) 2000L else null
                )
            }
        } else {
            questionsViewModel.getChangeCard(index)
        }
    }

    /**
     * Back is ignored while the loader flag is set and the full-screen loader is hidden. When the
     * full-screen loader is showing, back still works.
     */
    override fun onBackPressed() {
        if (!binding.loaderContainer.getVisible() && (questionsViewModel.loaderSubject.value!!)) {
            return
        }
        sentinelHelper.trackButtonTap(
            getString(R.string.cob),
            getString(R.string.sentinel_cob_back_pressed)
        )
        if (isEditMode)
            exitToMain()
        else {
            // Resets the button label, card row and terms text before any page is popped.
            binding.continueButton.text = getString(R.string.continueTextAllCaps)
            binding.questionCreditCardParent.setVisible(false)
            binding.termsConditionsTv.setVisible(false)
            fragNavController?.let {
                if (!it.isRootFragment) {
                    // popCount is how many fragments leave the stack; normally one.
                    var popCount = 1
                    // Leaving the card step also ends any login flow and forgets a newly added
                    // card.
                    if (isCreditCardStep) {
                        isLoginFlow = false
                        isCreditCardAdded = false
                        isCreditCardStep = false
                    }
                    if (!isLoginFlow) {
                        questionsViewModel.decrementPage()
                        updateProgress()
                        // A user who logged in inside this flow goes back past all of its pages at
                        // once. From step 1, three fragments go: email, login and the page pushed
                        // after them. From step 3, four go: email, register, phone and the page
                        // after.
                        if (loginRegisterViewModel.getLoginRegisterStep() == 1 && TokenHelper.isUserLoggedIn(
                                dataSaver
                            )
                        ) {
                            loginRegisterViewModel.setLoginRegisterStep(0)
                            popCount = 3
                        }
                        if (loginRegisterViewModel.getLoginRegisterStep() == 3 && TokenHelper.isUserLoggedIn(
                                dataSaver
                            )
                        ) {
                            loginRegisterViewModel.setLoginRegisterStep(0)
                            popCount = 4
                        }
                    } else {
                        // Inside the login flow, step 2 steps back twice to 0, because register is
                        // reached straight from email. Other steps go back one. At step 0 the flow
                        // ends and the page increment made when it began is undone.
                        if (loginRegisterViewModel.getLoginRegisterStep() > 0) {
                            if (loginRegisterViewModel.getLoginRegisterStep() == 2) {
                                loginRegisterViewModel.decrementStep()
                            }
                            loginRegisterViewModel.decrementStep()
                        } else {
                            isLoginFlow = false
                            questionsViewModel.decrementPage()
                        }
                    }
                    // A negative index means the first page was left, so the activity closes
                    // instead of popping.
                    if (questionsViewModel.index < 0) {
                        super.onBackPressed()
                    } else {
                        fragNavController?.popFragments(popCount)
                    }
                } else {
                    super.onBackPressed()
                }
            } ?: run {
                super.onBackPressed()
            }
            // The backwards animation runs on every non-edit back, including when the activity is
            // closing.
            IntentHelper.setBackwardsTranslateAnimation(this)
        }
    }

    /**
     * On true, loads the user and opens exactly one screen, then finishes: SMS verification,
     * password creation or request completed, tested in that order. Each gets the job id, service
     * id and name, and whether the business model is 2. A user needing both phone and password
     * confirmation goes to SMS first.
     */
    private fun onCreateJobRequested(start: Boolean) {
        if (start) {
            val isBookNow = questionsViewModel.service.serviceBusinessModel == 2
            val userDetailDisposable = getAppUserDetail().subscribe({ user ->
                val validUser = user.userInfo!!
                if (validUser.forceConfirmPhoneNumber != 0) {
                    val intent = Intent(this, SmsVerificationActivity::class.java).apply {
                        putExtra("IS_BOOK_NOW", isBookNow)
                        putExtra("SERVICE_NAME", questionsViewModel.service.name)
                        putExtra("SERVICE_ID", questionsViewModel.service.serviceId)
                        putExtra("JOB_ID", questionsViewModel.jobId)
                        putExtra("COMING_FROM_COB", true)
                    }
                    startActivityWithAnim(intent, this)
                    isVerificationOpened = true
                    finish()
                } else {
                    if (user.userInfo!!.forceConfirmPassword != 0) {
                        startActivityWithAnim(
                            IntentHelper.getCreatePasswordActivity(
                                this,
                                questionsViewModel.jobId,
                                true,
                                questionsViewModel.service.name,
                                questionsViewModel.service.serviceId,
                                isBookNow
                            ), this
                        )
                        finish()
                    } else {
                        startActivityWithAnim(
                            IntentHelper.getRequestCompletedActivity(
                                this,
                                questionsViewModel.jobId,
                                questionsViewModel.service.serviceId,
                                questionsViewModel.service.name,
                                isBookNow
                            ),
                            this
                        )
                        finish()
                    }
                }
            }, { exception ->
                logUserDetailError(exception)
            })
            add(userDetailDisposable)
        } else {
            showSnackbarMessage(getString(R.string.problem_occured_warning))
        }
    }

    private fun logUserDetailError(exception: Throwable) {
        Timber.d(exception)
    }

    /**
     * Set when the SMS verification screen is opened, just before this activity finishes.
     */
    var isVerificationOpened = false

    /**
     * Runs after user details arrive. It clears the loader and the login flow, then opens call
     * preference if needed. Otherwise it records the call preference and creates the job for model
     * 1, opens card entry when no card is stored, or with stored cards undoes one page, resets the
     * login step and pops two fragments.
     */
    private fun onUserDetailReceived(success: Boolean) {
        questionsViewModel.loaderSubject.onNext(false)
        isLoginFlow = false
        KeyBoardHelper.hideKeyboard(this)
        if (questionsViewModel.checkCallPreference()) {
            questionsViewModel.removeDoNotCall(true)
            binding.continueButton.text = getString(R.string.send_job_request_upper_case)
            fragNavController?.pushFragment(CallPreferenceFragment.newInstance())
        } else {
            questionsViewModel.updateCallPreference()
            if (questionsViewModel.service.serviceBusinessModel == 1) {
                fetchUserAndCreateJob()
            } else {
                if (questionsViewModel.creditCards.isNullOrEmpty()) {
                    fragNavController?.pushFragment(CreditCardFragment.newInstance())
                    isCreditCardStep = true
                    binding.continueButton.text =
                        getString(R.string.complete_reservation_upper_case)
                    showTermsConditions()
                } else {
                    questionsViewModel.decrementPage()
                    loginRegisterViewModel.setLoginRegisterStep(0)
                    fragNavController?.popFragments(2, null)
                }
            }
        }
    }

    /**
     * Only the loader is cleared; the user stays on the current page and can retry.
     */
    private fun onUserDetailReceiveError(exception: Throwable) {
        questionsViewModel.loaderSubject.onNext(false)
        Timber.d(exception)
    }

    private fun onErrorResponse(response: BaseResponse) {
        KeyBoardHelper.hideKeyboard(this)
        showSnackbarMessage(response.message)
    }

    /**
     * Undoes the page increment from advanceToNextStep, so the next continue retries the same
     * step.
     */
    private fun onPaymentError(response: BaseResponse) {
        questionsViewModel.decrementPage()
        KeyBoardHelper.hideKeyboard(this)
        showSnackbarMessage(response.message)
    }

    /**
     * Same recovery as a payment error, plus clearing the loader.
     */
    private fun onCreateJobError(response: BaseResponse) {
        questionsViewModel.loaderSubject.onNext(false)
        questionsViewModel.decrementPage()
        KeyBoardHelper.hideKeyboard(this)
        showSnackbarMessage(response.message)
    }

    /**
     * A question loading failure ends the screen: a toast and finish.
     */
    private fun onQuestionError(response: BaseResponse) {
        KeyBoardHelper.hideKeyboard(this)
        ToastHelper.showMessage(
            this,
            response.message ?: getString(R.string.default_error),
            0
        )
        finish()
    }

    /**
     * Result of the email check; the loader is cleared in every case. From step 0, a 404
     * increments twice to reach step 2, the register page, skipping login.
     */
    private fun onEmailError(response: BaseResponse) {
        KeyBoardHelper.hideKeyboard(this)
        when (response.type) {
            401 -> { //already registered user
                loginRegisterViewModel.incrementStep()
                pushLoginRegisterFragment()

                if (questionsViewModel.service.serviceBusinessModel == 1) {
                    binding.continueButton.text =
                        getString(R.string.send_job_request_upper_case)
                } else {
                    binding.continueButton.text =
                        getString(R.string.continueTextAllCaps)
                }
            }

            404 -> { // not registered user
                loginRegisterViewModel.incrementStep()
                loginRegisterViewModel.incrementStep()
                pushLoginRegisterFragment()
            }
            429 -> {
                showSnackbarMessage(getString(R.string.wait_before_try_again))
            }
            else -> {
                showSnackbarMessage(response.message)
            }
        }
        questionsViewModel.loaderSubject.onNext(false)
    }

    /**
     * A 401 shows the invalid password text; other types show the response message, or the default
     * error when it is null.
     */
    private fun onLoginError(response: BaseResponse) {
        KeyBoardHelper.hideKeyboard(this)
        questionsViewModel.loaderSubject.onNext(false)
        if (response.type == 401) {
            showSnackbarMessage(getString(R.string.error_invalid_password))
        } else {
            showSnackbarMessage(response.message)
        }
    }

    /**
     * At 70 or more, the completed percentage replaces the service name: 75 shows the percentage,
     * 60 shows the name. The bar animates to the new value.
     */
    private fun updateProgress() {
        val calculateProgression = questionsViewModel.calculateProgression()
        if (calculateProgression >= 70) {
            binding.questionServiceName.text =
                getString(R.string.percent_completed_upper_case, calculateProgression)
        } else {
            binding.questionServiceName.text = questionsViewModel.service.name
        }

        progressAnim.setProgress(calculateProgression)
    }

    /**
     * Loading swaps the label for a spinner and disables the button. Clearing it enables the
     * button again, including after onNotAvailable had disabled it.
     */
    private fun updateLoaderButton(isLoading: Boolean) {
        if (isLoading) {
            binding.continueButton.showLoading()
            binding.continueButton.hideText()
            binding.continueButton.isEnabled = false
        } else {
            binding.continueButton.hideAnimation()
            binding.continueButton.showText()
            binding.continueButton.isEnabled = true
        }
    }

    /**
     * Hides the loader, clears the loader flag and shows the service name. When ready, builds the
     * stack with QuestionFragment as root and slide animations, passing savedInstanceState so the
     * stack can restore. It then sets progress, requests segments and shows the discount text.
     */
    private fun setupFragNav(savedInstanceState: Bundle?, isReady: Boolean) {
        binding.questionFragmentContainer.setVisible(true)
        binding.loaderContainer.setVisible(false)
        binding.loadingAnimation.cancelAnimation()
        questionsViewModel.loaderSubject.onNext(false)
        binding.questionServiceName.text = questionsViewModel.service.name
        if (isReady) {
            fragNavBuilder = FragNavController.newBuilder(
                savedInstanceState,
                supportFragmentManager,
                R.id.questionFragmentContainer
            )
                .rootFragment(QuestionFragment.newInstance())
                .defaultTransactionOptions(
                    FragNavTransactionOptions.newBuilder()
                        .customAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_from_left,
                            R.anim.enter_from_left,
                            R.anim.exit_from_right,
                        ).build()
                )

            // Built only here, so every fragNavController call before this point did nothing.
            fragNavController = fragNavBuilder!!.build()
            updateProgress()
            onAnswered()
            setupDiscountText()
        } else {
            // Not ready: the dialog's only action dismisses it and finishes the activity.
            DialogHelper.showMessage(
                this,
                getString(R.string.default_error),
                { dialog, action -> closeDialogAndActivity(dialog, action) },
                null,
                R.string.warning_okay,
                R.string.info,
                false
            )
        }
    }

    private fun closeDialogAndActivity(dialog: MaterialDialog, act: DialogAction) {
        dialog.dismiss()
        finish()
    }

    /**
     * True disables and greys continue and hides the card row; false restores the colour and
     * enables it.
     */
    private fun onNotAvailable(isAccountInvalid: Boolean) {
        if (isAccountInvalid) {
            binding.questionCreditCardParent.setVisible(false)
            binding.continueButton.isEnabled = false
            binding.continueButton.disableColor()
        } else {
            binding.continueButton.enableColor()
            binding.continueButton.isEnabled = true
        }
    }

    private fun onRedirectToJob(redirect: Boolean) {
        KeyBoardHelper.hideKeyboard(this)
        exitToMain()
    }

    /**
     * A true value opens card entry the same way as the card branch of advanceToNextStep; false is
     * ignored.
     */
    private fun onRedirectToCreditCard(redirect: Boolean) {
        if (redirect) {
            isCreditCardStep = true
            fragNavController?.pushFragment(CreditCardFragment.newInstance())
            binding.continueButton.text = getString(R.string.complete_reservation_upper_case)
            showTermsConditions()
        }
    }

    /**
     * A card without last four digits changes nothing. Otherwise the row is shown, a tap on it
     * opens the card sheet, and the brand found from the first six digits picks the icon: VISA,
     * MASTER or MAESTRO, else a generic card.
     */
    private fun showCreditCardInfo(info: CreditCardInfo) {
        if (!Utils.isEmpty(info.lastFourDigits)) {
            binding.questionCreditCardParent.setVisible(true)
            showTermsConditions()
            binding.questionCreditCardParent.setOnClickListener { showCreditCardSheet(it) }
            binding.questionCreditCard.text = getString(
                R.string.credit_card_place_holder,
                info.lastFourDigits
            )
            binding.continueButton.text = getString(R.string.complete_reservation_upper_case)
            val cardTitle = creditCardValidator.getNameOfCardType(info.firstSixDigits)

            when (cardTitle) {
                "VISA" -> {
                    binding.creditCardIcon.setImageResource(R.drawable.icn_creditcard_visa)
                }
                "MASTER", "MAESTRO" -> {
                    binding.creditCardIcon.setImageResource(R.drawable.icn_creditcard_mastercard)
                }
                else -> {
                    binding.creditCardIcon.setImageResource(R.drawable.vc_credit_card)
                }
            }
        }
    }

    /**
     * The sheet receives this activity, the stored cards and dataSaver.
     */
    private fun showCreditCardSheet(it: View) {
        CreditCardBottomSheet().apply {
            setData(this@QuestionActivity, questionsViewModel.creditCards, dataSaver)
            show(supportFragmentManager, this.tag)
        }
    }

    /**
     * A true first value formats a fixed price from the first string plus the currency, at
     * reservation size. False formats a range from both strings, at quote size. Text longer than
     * 12 characters drops to the small size, and the SKU row shows only when the first string is
     * non-empty.
     */
    private fun updatePriceLayout(segmentData: Pair<Boolean, Pair<String?, String?>>) {
        val priceData =
            if (segmentData.first) {
                binding.questionPriceLayout.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.price_reservation)
                )
                getString(
                    R.string.currency_format,
                    segmentData.second.first,
                    getString(R.string.currency)
                )
            } else {
                binding.questionPriceLayout.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.price_quote)
                )
                getString(R.string.price_range, segmentData.second.first, segmentData.second.second)
            }

        binding.questionSkuParent.setVisible(!TextUtils.isEmpty(segmentData.second.first))
        if (priceData.length > 12) {
            binding.questionPriceLayout.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.price_quote_small)
            )
        }
        binding.questionPriceLayout.text = priceData
    }

    /**
     * The discount row appears only with non-empty discount text, and a tap shows the detail text.
     * For "Save 20% now" the highlighted word is "20%".
     */
    private fun setupDiscountText() {
        if (!Utils.isEmpty(questionsViewModel.service.discountRateText)) {
            binding.discountTextParent.setVisible(true)
            val text = questionsViewModel.service.discountRateText
            // the last word containing a percent sign is highlighted
            val percentage = text.split(' ').lastOrNull { it.contains('%') } ?: ""
            binding.discountRateText.text = SpannableStringHelper().setGreenColorSpannableString(
                this,
                questionsViewModel.service.discountRateText,
                percentage
            )
            binding.discountTextParent.setOnClickListener { showDiscountInfo(it) }
        } else {
            binding.discountTextParent.setVisible(false)
        }
    }

    /**
     * Only true is recorded, so false never clears an earlier true; back from the card step does
     * that.
     */
    private fun onCreditCardAdded(status: Boolean) {
        if (status) {
            isCreditCardAdded = true
        }
    }

    private fun logSegmentError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logLoaderError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logCreateJobError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun showSku(sku: String?) {
        binding.questionSkuTitle.text = sku
    }

    private fun logSkuError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logCreditCardAddedError(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * Loading hides the fragments and disables continue. Finishing shows them again but leaves the
     * enabled state to the loader flag handler.
     */
    private fun toggleLoaderContainer(loading: Boolean) {
        if (loading) {
            binding.questionFragmentContainer.setVisible(false)
            binding.loaderContainer.setVisible(true)
            binding.continueButton.isEnabled = false
            binding.loadingAnimation.playAnimation()
        } else {
            binding.questionFragmentContainer.setVisible(true)
            binding.loaderContainer.setVisible(false)
            binding.loadingAnimation.cancelAnimation()
        }
    }

    private fun logLoaderContainerError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logCreditCardError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logRedirectCreditCardError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logNotAvailableError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logRedirectToJobError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logReadyError(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * The SKU row is hidden while the keyboard is up. When the current page has a
     * questionRecycler, it is scrolled down 100 px in a posted task, after the current message is
     * handled.
     */
    private fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        binding.questionSkuParent.setVisible(!isKeyboardVisible)
        findViewById<RecyclerView>(R.id.questionRecycler)?.let { recyclerView ->
            binding.questionSkuParent.setVisible(!isKeyboardVisible)
            recyclerView.post {
                scrollRecyclerDown(recyclerView)
            }
        }
    }

    private fun scrollRecyclerDown(recyclerView: RecyclerView) {
        recyclerView.smoothScrollBy(0, 100)
    }

    /**
     * Reuses the quit dialog to show the discount details. Its callback is empty, so neither
     * button closes the questionnaire.
     */
    private fun showDiscountInfo(it: View?) {
        val questions = DialogQuitQuestions.newInstance(
            getString(R.string.gain),
            questionsViewModel.service.discountRateDetailText,
            false
        )
        questions.setCallback(object : DialogQuitQuestions.QuitQuestionsCallback {
            override fun closeQuestions(shouldClose: Boolean) {}
        })
        questions.show(supportFragmentManager, "")
    }

    /**
     * Edit mode exits straight away. Zero progress closes without asking; otherwise a confirmation
     * dialog shows how far the user is.
     */
    private fun onCloseClicked(it: View?) {
        if (isEditMode)
            exitToMain()
        else {
            val progression = questionsViewModel.calculateProgression()
            if (progression == 0) {
                closeQuestions(true)
            } else {
                // Rounds progress up to a multiple of 5: 42 gives 45, 95 stays 95, and 97 gives
                // 100.
                val localProgression = 5 * ceil(progression / 5.0)
                // On page index 0 the percentage text is empty.
                val localProgressionText = if (questionsViewModel.index == 0)
                    ""
                else
                    getString(
                        R.string.percent_completed,
                        localProgression.toInt()
                    )

                // At exactly 100 after rounding, the wording for one remaining question is used,
                // otherwise the one for a few questions, each in a business model 1 or model 2
                // variant.
                val localDescription =
                    if (questionsViewModel.service.serviceBusinessModel == 1) {
                        if (localProgression.toInt() == 100)
                            getString(R.string.answer_a_question_bm1, localProgressionText)
                        else
                            getString(R.string.answer_few_questions_bm1, localProgressionText)
                    } else {
                        if (localProgression.toInt() == 100)
                            getString(R.string.answer_a_question_bm2, localProgressionText)
                        else
                            getString(R.string.answer_few_questions_bm2, localProgressionText)
                    }

                val questions = DialogQuitQuestions.newInstance(
                    getString(R.string.are_you_sure),
                    localDescription,
                    true
                )
                // The answer comes back through closeQuestions on this activity.
                questions.setCallback(this)
                questions.show(supportFragmentManager, "")
            }
        }
    }

    private fun onBackClicked(it: View?) {
        onBackPressed()
    }

    /**
     * Confirming finishes the activity. The choice is tracked either way, and a tracking exception
     * is only logged.
     */
    override fun closeQuestions(shouldClose: Boolean) {
        if (shouldClose) {
            finish()
        }

        try {
            sentinelHelper.trackButtonTap(
                screenName = getString(R.string.sentinel_quit_questions_confirm),
                buttonName = getString(if (shouldClose) R.string.close else R.string.continueText),
                serviceId = questionsViewModel.service.serviceId.toLong(),
                jobId = questionsViewModel.jobId.toLong()
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the fingerprint written in onCreate, unless a redirected flow has replaced it.
        if (!isRedirecting) {
            dataSaver.remove("a-funnel-fingerprint")
        }
    }
}
