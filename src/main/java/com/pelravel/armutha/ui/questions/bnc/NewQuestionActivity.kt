/*
 * Runs a step-by-step question flow for one service. A loading screen shows until the view model
 * reports ready. After that, each Continue tap validates the visible fragment, moves the view
 * model's page index forward and pushes the fragment that matches the next question's type. Once
 * every question is answered, a logged-out user goes to login/registration; otherwise the user
 * details are loaded and a job is created. The create-job result then opens a completion,
 * SMS-verification or password screen. The page index, progress bar, header text, button label and
 * currentFragment are kept in step on both forward and back moves.
 */
package com.pelravel.armutha.ui.questions.bnc

import com.pelravel.armutha.BaseActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityNewQuestionBinding
import com.pelravel.armutha.helper.DialogHelper
import com.pelravel.armutha.helper.FragmentLifecycleHelper
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.KeyBoardHelper
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.ui.questions.SmsVerificationActivity
import com.pelravel.armutha.ui.questions.bnc.fragment.LoadingFragment
import com.pelravel.armutha.ui.questions.bnc.fragment.NewAskLocationFragment
import com.pelravel.armutha.ui.questions.bnc.fragment.NewAskPhotoFragment
import com.pelravel.armutha.ui.questions.bnc.fragment.NewCallPreferenceFragment
import com.pelravel.armutha.ui.questions.bnc.fragment.NewDateSelectionFragment
import com.pelravel.armutha.ui.questions.bnc.fragment.NewQuestionFragment
import com.pelravel.armutha.ui.questions.bnc.model.QuestionValidation
import com.pelravel.armutha.ui.questions.bnc.vm.COBCustomViewModel
import com.pelravel.armutha.ui.questions.bnc.vm.NewQuestionsViewModel
import com.pelravel.armutha.ui.questions.dialog.DialogQuitQuestions
import com.pelravel.armutha.ui.questions.enum_.AddressConfigurationType
import com.pelravel.armutha.ui.questions.fragment.QuestionFragment
import com.pelravel.armutha.ui.questions.widgets.ProgressBarAnimation
import com.pelravel.armutha.utils.clickWithDebounce
import com.pelravel.armutha.utils.startActivityWithAnim
import com.pelravel.core.base.BaseFragment
import com.pelravel.sentinelclient.SentinelHelper
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.math.ceil
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import timber.log.Timber

/**
 * Holds the question fragments on a FragNavController stack and receives answer callbacks from
 * question fragments and the quit dialog's choice.
 */
@AndroidEntryPoint(BaseActivity::class)
class NewQuestionActivity : Hilt_NewQuestionActivity(),
    QuestionFragment.QuestionAnsweredListener,
    DialogQuitQuestions.QuitQuestionsCallback {
    /**
     * Inflated once, on first access, with no synchronization, so it must only be touched from the
     * main thread; getLayout hands its root to the base class.
     */
    private val binding: ActivityNewQuestionBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityNewQuestionBinding.inflate(layoutInflater) }
    private val newQuestionsViewModel: NewQuestionsViewModel by viewModels()
    private val cobViewModel: COBCustomViewModel by viewModels()
    /**
     * Assigned in onCreate with a 2500 duration; updateProgressUi animates the bar through it.
     */
    lateinit var progressAnim: ProgressBarAnimation

    lateinit var fragNavBuilder: FragNavController.Builder
    var fragNavController: FragNavController? = null
    /**
     * Set when a valid Continue tap starts advancing. It is cleared once the next fragment is
     * pushed or the flow reaches login/job creation, so taps in between are ignored on top of the
     * 1000 ms debounce.
     */
    private var isSubmitting = false

    /**
     * Attached only while the keyboard is open; the first scroll after that drops the 330 bottom
     * padding that setRecyclerPadding applies back to 0.
     */
    private val keyboardScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView.setPadding(8, 0, 8, 0)
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * The fragment that Continue validates and that error snackbars are shown on. The isReady
     * observer assigns it first, so it must not be read before the first question appears.
     */
    lateinit var currentFragment: BaseFragment

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    override fun getLayout(): View {
        return binding.root
    }

    private fun setupCloseIcon() {
        binding.questionCloseIcon.setOnClickListener {
            val percentage = newQuestionsViewModel.calculateProgression()
            if (percentage != 0) {
                // Rounds up to the next multiple of 5: 42 gives ceil(8.4) = 9, so 45, while 40
                // stays 40.
                val roundedPercentage = 5 * ceil(percentage / 5.0).toInt()

                val dialog = DialogQuitQuestions.newInstance(getString(R.string.are_you_sure), buildWarningText(roundedPercentage), true)
                dialog.setCallback(this)
                dialog.show(supportFragmentManager, "")
            } else {
                // With no progress, the flow closes at once without asking for confirmation.
                closeQuestions(true)
            }
        }
    }

    override fun closeQuestions(shouldClose: Boolean) {
        // finish only schedules the end of the activity, so the choice is still tracked below for
        // both close and continue; any exception from tracking is only logged.
        if (shouldClose) finish()

        try {
            val lastButton = getString(R.string.sentinel_quit_questions_confirm)
            val lastTap = getString(if (shouldClose) R.string.close else R.string.continueText)

            sentinelHelper.trackButtonTap(lastButton, lastTap, newQuestionsViewModel.service.serviceId?.toLong(), newQuestionsViewModel.jobId.toLong())

        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cobViewModel.getLink()
        // A missing SERVICE_ID extra falls back to 0.
        val serviceId = intent.getIntExtra("SERVICE_ID", 0)

        setupKeyboardListener()
        progressAnim = ProgressBarAnimation(binding.questionProgressBar, 2500)

        // LoadingFragment is the root and stays under every question, which lets onBackPressed
        // tell the first question apart from the bottom of the stack.
        fragNavBuilder = FragNavController.newBuilder(savedInstanceState, supportFragmentManager, R.id.questionFragmentContainer)
            .rootFragment(LoadingFragment.newInstance())
            .defaultTransactionOptions(
                FragNavTransactionOptions.newBuilder().customAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_from_left,
                    R.anim.enter_from_left,
                    R.anim.exit_from_right
                ).build()
            )
        fragNavController = fragNavBuilder.build()

        // The observers are attached after init; LiveData still delivers a value set earlier once
        // the activity is started.
        newQuestionsViewModel.init(serviceId)

        observeViewModel()


        with(binding.continueButton) {
            text = getString(R.string.continueTextAllCaps)
            clickWithDebounce(1000L) {
                println("currentFragment:${currentFragment.javaClass.simpleName}")
                if (!isSubmitting) {
                    // A passing check advances. A failing check still leads to login or job
                    // creation when the view model reports every question answered; otherwise the
                    // tap does nothing.
                    if ((currentFragment as QuestionValidation).checkValidation()) {
                        isSubmitting = true
                        advanceQuestion()
                    } else {
                        if (newQuestionsViewModel.isAllQuestionsAnswered()) {
                            if (!TokenHelper.isUserLoggedIn(dataSaver)) {
                                openLoginRegister()
                            } else {
                                loadUserAndCreateJob()
                            }
                        }
                    }
                }
            }
        }
        binding.questionBackIcon.setOnClickListener {
            onBackPressed()
        }

        setupCloseIcon()

        // Constructed only for what its constructor does; the instance is not kept.
        FragmentLifecycleHelper(this, sentinelHelper)
    }

    /**
     * The profile id and price extras default to 0 and 0.0, and a missing phone number is sent as
     * an empty string. The job callback stores whether the terms were signed in cobViewModel. A
     * failure to load the user is only logged, so no job request is made.
     */
    private fun loadUserAndCreateJob() {
        val profileId = intent.getIntExtra("PROFILE_ID", 0)
        val price = intent.getDoubleExtra("PRICE", 0.0)

        add(
            getAppUserDetail()
                .subscribe({
                    newQuestionsViewModel.createJob(it.userInfo?.phoneNumber
                        ?: "", cobViewModel.tncId, cobViewModel.sendTermsAndConditionsWithJobCreation, profileId, price) {
                        cobViewModel.isTermsAndConditionsSigned = it
                    }
                }, {
                    Timber.d(it)
                })
        )
    }

    private fun setupKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(
            this
        ) { isOpen ->
            setRecyclerPadding(isOpen)
        }
    }

    /**
     * The list is looked up by id on each keyboard change and is skipped when the current fragment
     * has none. The 330 bottom padding is reapplied every time, and the scroll listener is present
     * only while the keyboard is open.
     */
    private fun setRecyclerPadding(isOpen: Boolean) {
        val idRecycler = findViewById<RecyclerView>(R.id.questionRecycler)
        idRecycler?.apply {
            setPadding(8, 0, 8, 330)
            if (isOpen) {
                addOnScrollListener(keyboardScrollListener)
            } else {
                removeOnScrollListener(keyboardScrollListener)
            }
        }
    }

    /**
     * At 70 percent or more the header shows the completion percentage instead of the service
     * name; for example, 75 shows the percent text and 65 shows the name.
     */
    private fun updateProgressUi() {
        val percentage = newQuestionsViewModel.calculateProgression()

        if (percentage >= 70) {
            binding.questionServiceName.text = getString(R.string.percent_completed_upper_case, percentage)
        } else {
            binding.questionServiceName.text = newQuestionsViewModel.service.name
        }
        progressAnim.setProgress(percentage)
    }

    /**
     * Picks a fragment from the type of the first current question. An empty list gives a null
     * type, which falls to the plain question fragment. The push clears isSubmitting so Continue
     * works again.
     */
    private fun pushNextQuestionFragment() {
        val nextQuestion = newQuestionsViewModel.getCurrentQuestions().firstOrNull()
        currentFragment = when (nextQuestion?.typeId) {
            // Types 9 and 10 share a fragment; the boolean argument is true only for 9.
            9 -> NewAskLocationFragment.newInstance(nextQuestion.typeId!!, nextQuestion.typeId == 9, AddressConfigurationType.JobRequest.configurationType)
            10 -> NewAskLocationFragment.newInstance(nextQuestion.typeId!!, nextQuestion.typeId == 9, AddressConfigurationType.JobRequest.configurationType)
            // For a logged-in user without a call preference, the label depends on the business
            // model. Model 1 gets the send-request label. Model 2 gets the reservation label only
            // when credit cards exist, otherwise Continue. Any other model keeps the current
            // label.
            11 -> {
                if (TokenHelper.isUserLoggedIn(dataSaver) && !newQuestionsViewModel.checkCallPreference()) {
                    when {
                        newQuestionsViewModel.service.serviceBusinessModel == 1 -> {
                            with(binding.continueButton) {
                                text = getString(R.string.send_job_request_upper_case)
                            }
                        }
                        newQuestionsViewModel.service.serviceBusinessModel == 2 -> {
                            with(binding.continueButton) {
                                when {
                                    newQuestionsViewModel.creditCards.isEmpty() -> {
                                        text = getString(R.string.continueTextAllCaps)
                                    }
                                    else -> {
                                        text = getString(R.string.complete_reservation_upper_case)
                                    }
                                }
                            }
                        }
                    }
                }

                // The terms are shown a second later, and only if this date fragment is still
                // current, since the as? cast yields null otherwise.
                NewDateSelectionFragment.newInstance().also {
                    Handler().postDelayed({
                        (currentFragment as? NewDateSelectionFragment)?.showTermsAndConditions()
                    }, 1000)
                }
            }
            12 -> {
                // Entering the call-preference step with a call preference present calls
                // removeDoNotCall(false) before the fragment is shown.
                if (newQuestionsViewModel.checkCallPreference()) {
                    newQuestionsViewModel.removeDoNotCall(false)
                }
                with(binding.continueButton) {
                    text = getString(R.string.send_job_request_upper_case)
                }
                NewCallPreferenceFragment.newInstance()
            }
            13 -> NewAskPhotoFragment.newInstance()
            else -> NewQuestionFragment.newInstance()
        }
        fragNavController?.pushFragment(currentFragment)
        isSubmitting = false
    }


    @SuppressLint("StringFormatInvalid")
    private fun buildWarningText(percentage: Int): String {
        val index = if (newQuestionsViewModel.index == 0) "" else getString(R.string.percent_completed, percentage)
        return when (newQuestionsViewModel.service.serviceBusinessModel) {
            1 -> {
                if (percentage == 100) {
                    getString(R.string.answer_a_question_bm1, index)
                } else {
                    getString(R.string.answer_few_questions_bm1, index)
                }
            }
            else -> {
                if (percentage == 100) {
                    getString(R.string.answer_a_question_bm2, index)
                } else {
                    getString(R.string.answer_few_questions_bm2, index)
                }
            }
        }
    }


    override fun onBackPressed() {
        // Above the root, the page index steps back first and the progress is refreshed. If the
        // index drops below 0, the activity handles back itself; otherwise the top fragment is
        // popped. Back from the first question over LoadingFragment takes the index from 0 to -1
        // and so leaves the flow.
        if (fragNavController?.let { !it.isRootFragment } == true) {
            newQuestionsViewModel.decrementPage()
            updateProgressUi()

            if (newQuestionsViewModel.index < 0) {
                super.onBackPressed()
            } else {
                fragNavController?.popFragment()
                syncCurrentFragment()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * After a pop, currentFragment must point at the now-visible fragment so that Continue
     * validates it. A fragment of any unlisted type, such as LoadingFragment, leaves the previous
     * value unchanged.
     */
    private fun syncCurrentFragment() {
        val current: Fragment? = fragNavController?.getCurrentFrag()
        if (current is NewAskPhotoFragment) {
            currentFragment = fragNavController?.getCurrentFrag() as NewAskPhotoFragment
        } else if (current is NewAskLocationFragment) {
            currentFragment = fragNavController?.getCurrentFrag() as NewAskLocationFragment
        } else if (current is NewDateSelectionFragment) {
            currentFragment = fragNavController?.getCurrentFrag() as NewDateSelectionFragment
        } else if (current is NewCallPreferenceFragment) {
            currentFragment = fragNavController?.getCurrentFrag() as NewCallPreferenceFragment
        } else if (current is NewQuestionFragment) {
            currentFragment = fragNavController?.getCurrentFrag() as NewQuestionFragment
        }
    }

    /**
     * The login screen receives the service, job, rounded progress and the same warning text the
     * quit dialog would show.
     */
    private fun openLoginRegister() {
        resultLauncher.launch(Intent(this, LoginRegisterActivity::class.java).apply {
            putExtra("SERVICE_NAME", newQuestionsViewModel.service.name)
            putExtra("SERVICE_ID", newQuestionsViewModel.service.serviceId)
            putExtra("JOB_ID", newQuestionsViewModel.jobId)
            // Unlike the close icon path, zero or negative values pass through unrounded.
            val percentage = newQuestionsViewModel.calculateProgression().let {
                if (it > 0) {
                    5 * ceil(it / 5.0).toInt()
                } else {
                    it
                }
            }
            putExtra("PERCENTAGE", percentage)
            putExtra("WARNING_TEXT", buildWarningText(percentage))
            putExtra("BUSINESS_MODEL", newQuestionsViewModel.service.serviceBusinessModel)
        })
    }

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Hide keyboard
                KeyBoardHelper.hideKeyboard(this)

                // With a call preference present, the flow goes on to the call-preference step
                // with the send-request label; otherwise the preference is updated and the job is
                // created straight away.
                if (newQuestionsViewModel.checkCallPreference()) {
                    newQuestionsViewModel.removeDoNotCall(true)
                    binding.continueButton.text = getString(R.string.send_job_request_upper_case)
                    currentFragment = NewCallPreferenceFragment.newInstance()
                    fragNavController?.pushFragment(currentFragment)
                } else {
                    newQuestionsViewModel.updateCallPreference()
                    loadUserAndCreateJob()
                }
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                // Cancelling steps the page back, matching the increment that advanceQuestion
                // makes before it opens login.
                newQuestionsViewModel.decrementPage()
            }
        }

    private fun observeViewModel() {
        // Pushes the first question on top of the loading root and sets the first value of
        // currentFragment.
        newQuestionsViewModel.isReady().observe(this, {
            updateProgressUi()
            currentFragment = NewQuestionFragment.newInstance()
            fragNavController?.pushFragment(currentFragment)
        })
        newQuestionsViewModel.loaderSubject.observe(this, {
            updateLoadingState(it)
        })
        // success true advances as a valid Continue tap would; false shows the error message in a
        // dialog; null does nothing.
        cobViewModel.blockedKeywordsLiveData.observe(this, {
            if (it.success == true) {
                advanceQuestion()
            } else if (it.success == false) DialogHelper.showMessage(
                this, it.errorMessage ?: "",
                { dialog, action ->
                    dialog.dismiss()
                }, null,
                positiveText = R.string.warning_okay,
                title = R.string.info
            )
        })
        // A successful job creation fetches the user again to choose the next screen; a failed one
        // shows a snackbar on the current fragment.
        add(newQuestionsViewModel.getCreateJobSubject().subscribe({ isSuccess ->
            if (isSuccess) {
                // Only business model 2 is passed on as having card payment.
                val isCreditCardAvailable = newQuestionsViewModel.service.serviceBusinessModel == 2
                getAppUserDetail().subscribe(
                    {
                        // Both flags at 0 open the completion screen. A set phone flag wins over a
                        // set password flag and opens SMS verification. Only a set password flag
                        // opens password creation. Each branch finishes this activity.
                        if (it.userInfo!!.forceConfirmPhoneNumber == 0 && it.userInfo!!.forceConfirmPassword == 0) {
                            startActivityWithAnim(
                                IntentHelper.getRequestCompletedActivity(
                                    this,
                                    newQuestionsViewModel.jobId,
                                    newQuestionsViewModel.service.serviceId!!,
                                    newQuestionsViewModel.service.name!!,
                                    isCreditCardAvailable
                                ),
                                this
                            )
                            finish()
                        } else if (it.userInfo!!.forceConfirmPhoneNumber != 0) {
                            val intent = Intent(this, SmsVerificationActivity::class.java).apply {
                                putExtra("IS_BOOK_NOW", isCreditCardAvailable)
                                putExtra("SERVICE_NAME", newQuestionsViewModel.service.name)
                                putExtra("SERVICE_ID", newQuestionsViewModel.service.serviceId)
                                putExtra("JOB_ID", newQuestionsViewModel.jobId)
                                putExtra("COMING_FROM_COB", true)
                            }
                            startActivityWithAnim(intent, this)
                            finish()
                        } else {
                            startActivityWithAnim(
                                IntentHelper.getCreatePasswordActivity(
                                    this,
                                    newQuestionsViewModel.jobId,
                                    true,
                                    newQuestionsViewModel.service.name!!,
                                    newQuestionsViewModel.service.serviceId!!,
                                    isCreditCardAvailable
                                ),
                                this
                            )
                            finish()
                        }
                    },
                    {
                        Timber.d(it)
                    }
                )

            } else {
                (currentFragment as QuestionValidation).showSnackBar(getString(R.string.problem_occured_warning))
            }
        }, {
            Timber.d(it)
        }))
        // The loader is stopped and the page index stepped back, so the last question stays
        // current for another try.
        newQuestionsViewModel.createJobError.observe(this, {
            newQuestionsViewModel.loaderSubject.postValue(false)
            newQuestionsViewModel.decrementPage()
            KeyBoardHelper.hideKeyboard(this@NewQuestionActivity)
            (currentFragment as QuestionValidation).showSnackBar(it.message)
        })
        newQuestionsViewModel.errorData.observe(this, {
            // A service or question loading error closes the flow, as in QuestionActivity.
            ToastHelper.showMessage(this, it.message ?: getString(R.string.default_error), 0)
            finish()
        })
    }

    /**
     * While loading, the button shows its animation and is disabled, so no further taps reach the
     * click handler.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        with(binding.continueButton) {
            if (isLoading) {
                showLoading()
                hideText()
                isEnabled = false
            } else {
                hideAnimation()
                showText()
                isEnabled = true
            }
        }
    }

    /**
     * Moves the page forward before checking completion, so the check sees the question that was
     * just answered. A remaining question pushes the next fragment; otherwise isSubmitting is
     * cleared here, because no fragment push follows.
     */
    private fun advanceQuestion() {
        newQuestionsViewModel.incrementPage()
        updateProgressUi()

        if (!newQuestionsViewModel.isAllQuestionsAnswered()) {
            pushNextQuestionFragment()
        } else {
            isSubmitting = false
            if (!TokenHelper.isUserLoggedIn(dataSaver)) {
                openLoginRegister()
            } else {
                loadUserAndCreateJob()
            }
        }
    }

    override fun onAnswered(question: String?, answer: String?) {
        // Null or empty answers are not tracked.
        if (answer.isNullOrEmpty()) return

        sentinelHelper.trackButtonTap(question, answer, null, null, null, null, null, null, null, getString(R.string.cob_action))
    }
}
