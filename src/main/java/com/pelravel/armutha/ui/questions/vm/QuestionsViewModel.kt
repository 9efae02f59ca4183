/*
 * Drives a paged job request form. init loads the service and its questions, groups them into
 * pages and signals readySubject. The screen then moves through the pages with incrementPage and
 * decrementPage, while checkAnswered, getSegments and currentQuestions work on the page at index.
 * Answers are stored inside the ControlServiceModel objects themselves, so collectAnswers and
 * answersWithId read them back from questions. Results reach the screen through BehaviorSubjects
 * and LiveData rather than return values. A job is made through createJob for a signed-in user,
 * through createUser (account and job in one chain) or through makePaymentWithNewCard, and
 * business model 2 follows the job with a card payment.
 */
package com.pelravel.armutha.ui.questions.vm

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.pelravel.armutha.R
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.helper.AdjustEventHelper
import com.pelravel.armutha.helper.FirebaseAnalyticsHelper
import com.pelravel.armutha.helper.PhoneNumberHelper
import com.pelravel.armutha.helper.PriceConvertHelper
import com.pelravel.armutha.helper.RemoteConfigHelper
import com.pelravel.armutha.helper.ResourceManager
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.Utils
import com.pelravel.armutha.manager.DeviceTokenManager
import com.pelravel.armutha.objects.Service
import com.pelravel.armutha.ui.questions.widgets.DateValidator
import com.pelravel.armutha.utils.Constants
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.extensions.deleteNonNumericCharacters
import com.pelravel.core.extensions.isValidEmail
import com.pelravel.core.helper.SingleLiveEvent
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.AuthRepository
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.repository.JobSegmentRepository
import com.pelravel.data.repository.LocaleResourcesRepository
import com.pelravel.data.repository.LoggerRepository
import com.pelravel.data.repository.PaymentRepository
import com.pelravel.data.repository.ServiceMasterRepository
import com.pelravel.data.repository.ServiceQuestionRepository
import com.pelravel.data.repository.TermsConditionsRepository
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.AuthRequest
import com.pelravel.data.service.models.BlockedKeywordsItem
import com.pelravel.data.service.models.BlockedKeywordsResponse
import com.pelravel.data.service.models.ControlJobsValuesItem
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.ControlServiceValueOptionModel
import com.pelravel.data.service.models.CountryResponse
import com.pelravel.data.service.models.CreateJobRequest
import com.pelravel.data.service.models.CreateJobResponse
import com.pelravel.data.service.models.CreateUserRequest
import com.pelravel.data.service.models.DistrictResponse
import com.pelravel.data.service.models.JobSegmentRequest
import com.pelravel.data.service.models.JobSegmentResponse
import com.pelravel.data.service.models.LocaleResourcesResponse
import com.pelravel.data.service.models.PaymentCardViewModel
import com.pelravel.data.service.models.PaymentMarketplaceViewModel
import com.pelravel.data.service.models.PaymentMarketplaceWithUnregisteredCardViewModel
import com.pelravel.data.service.models.ServiceItem
import com.pelravel.data.service.models.TermsConditionsResponse
import com.pelravel.data.service.models.TokenExchangeRequest
import com.pelravel.data.service.models.TokenResponse
import com.pelravel.data.service.models.UpdateUserRequest
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.service.models.usermodel.CreditCardInfo
import com.pelravel.data.service.models.usermodel.User
import com.pelravel.data.service.models.usermodel.UserInfo
import com.pelravel.sentinelclient.SentinelHelper
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.math.ceil

/**
 * Holds all form state for one service in mutable fields. The screen writes many of them directly
 * (phoneNumber, country, password, card number, cvc, monthYear, consent flags), and the request
 * builders read them later. Those builders are buildCreateUserRequest, answersWithId and
 * submitUnregisteredCardPayment. Every network chain ends by writing fields or emitting on a
 * subject, so callers must read the getters or observe the subjects to see results.
 */
@HiltViewModel
class QuestionsViewModel @Inject constructor(
    private val questionRepository: ServiceQuestionRepository,
    private val dataSaver: DataSaver,
    private val application: ArmutHAApp,
    private val usersRepository: UsersRepository,
    private val jobRepository: JobRepository,
    private val authRepository: AuthRepository,
    private val gson: Gson,
    private val deviceTokenManager: DeviceTokenManager,
    private val jobSegmentRepository: JobSegmentRepository,
    private val serviceMasterRepository: ServiceMasterRepository,
    private val localeResourcesRepository: LocaleResourcesRepository,
    private val adjustEventHelper: AdjustEventHelper,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    private val paymentRepository: PaymentRepository,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val sentinelHelper: SentinelHelper,
    private val resourceManager: ResourceManager,
    private val termsConditionsRepository: TermsConditionsRepository,
    private val loggerRepository: LoggerRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Set by prepareQuestionGroups to the last typeId 12 question it meets.
     * loadCallPreferenceValues replaces its options with the country list. updateCallPreference
     * and setCallPrefSelection fill its selectedIndex, which buildCreateUserRequest and
     * answersWithId then read.
     */
    var callPref: ControlServiceModel? = null
    private var name: String? = null
    private var lastName: String? = null
    /**
     * Position of the current page in questions. It starts at 0 and reaches questions.size once
     * the last page is passed, which is what isAllQuestionsAnswered tests. Reading
     * currentQuestions at that value would go past the last page.
     */
    var index = 0

    /**
     * Assigned inside init's chain. Any method that reads serviceBusinessModel, serviceId or
     * phoneCallRequired needs that chain to have emitted first, and isServiceInitialized reports
     * whether it has.
     */
    lateinit var service: Service
    /**
     * Stays -1 until init runs, and is only read by the error log in currentQuestions.
     */
    private var serviceId = -1

    /**
     * Pages of questions, each page ordered by order. It stays null until init finishes, unless
     * the init block restores a non-empty list from savedStateHandle.
     */
    private var questions: List<List<ControlServiceModel>>? = null

    var phoneNumber: String? = null

    private var email: String? = null

    /**
     * Zero means no job has been created yet. makePaymentWithNewCard tests for it, so a repeated
     * card payment reuses the job created by an earlier attempt instead of creating another.
     */
    var jobId = 0

    /**
     * Stays -1 until a terms response carries an id. Every sendTermsAndConditionsInfo call sends
     * the value it holds at that moment.
     */
    private var tncId = -1

    private var similarJob: Boolean? = null

    /**
     * Becomes true when the server reports the terms as already signed or a terms send completes.
     * The screen reads it through isTermsAndConditionsSigned.
     */
    private var termsAndConditionsSigned: Boolean = false

    /**
     * Set by getLink for a signed-in user whose terms are not reported as signed. createJob then
     * sends the terms right after the job is created.
     */
    private var sendTermsAndConditionsWithJobCreation: Boolean = false
    /**
     * answersWithId skips empty entries, so the leading empty id is never sent with a job.
     */
    private var imageIds: MutableList<String> = mutableListOf("")


    private var imageUrls: MutableList<String> = mutableListOf("")

    var uniqueJobId: String? = null

    /**
     * Must be assigned by a segment response before duration or the business model 2 branch of
     * getSegmentPrices reads it, because reading an unassigned lateinit property throws.
     */
    lateinit var skuSize: String

    private lateinit var skuSizeUnit: String

    /**
     * Chosen by the screen. checkNumber needs it to validate the phone number, and
     * buildCreateUserRequest takes its defaultPhoneCode.
     */
    var country: CountryResponse? = null

    private var userAgreementLink: String? = null

    private var userPrivacyLink: String? = null

    var consentLink: String? = null

    var consentChecked: Boolean = false

    var kvkkChecked: Boolean? = null

    private var selectedCreditCard: CreditCardInfo? = null
    /**
     * Holds only the latest getSegments request. It is disposed before a new one starts, so a
     * slower earlier response cannot overwrite the prices from a newer one.
     */
    private var segmentDisposable: Disposable = CompositeDisposable()
    /**
     * Subtracted from the page count in calculateProgression, so the bar reaches 100 on the last
     * page rather than one page later.
     */
    private var pageOffset = 1
    /**
     * True until the first getSegments response is handled. Only that response, on page 0, may
     * apply a default to the current page and start a second request.
     */
    private var firstSegmentLoad = true
    /**
     * Receives true once the questions are loaded and non-empty, and false when the server returns
     * none. A failed load emits nothing.
     */
    private val readySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val loaderContainerSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val userDetailReceivedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val loaderSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val nextDefaultValueSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val createJobSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * The first value tells a single price (business model 2) from a min and max range. The second
     * holds the formatted price and an empty string, or the formatted min and max. A failed
     * request emits (false, ("", "")).
     */
    val segmentSubject: BehaviorSubject<Pair<Boolean, Pair<String?, String?>>> = BehaviorSubject.create()
    val emailErrorData: MutableLiveData<BaseResponse> = MutableLiveData()
    val loginErrorData: MutableLiveData<BaseResponse> = MutableLiveData()
    val questionErrorData: MutableLiveData<BaseResponse> = MutableLiveData()
    val paymentErrorData: MutableLiveData<BaseResponse> = MutableLiveData()
    val skuSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val creditCardSubject: BehaviorSubject<CreditCardInfo> = BehaviorSubject.create()
    val redirectCreditCardScreenSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val notAvailableSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val creditCardAddedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val countrySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val redirectToJobSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Posted once getSegmentPrices has written prices and discounts into the options.
     */
    val updateItemPricesLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private var marketingLtvPrediction: Double? = null

    val createJobError: MutableLiveData<BaseResponse> = MutableLiveData()

    val blockedKeywordsLiveData: MutableLiveData<BlockedKeywordsResponse> = MutableLiveData()

    private val showTermsLiveData: MutableLiveData<TermsConditionsResponse> = MutableLiveData()

    var showCallPreferenceInfoLiveData = MutableLiveData(false)
    /**
     * Stays -1 until a business model 2 segment response sets it to that response's price.
     */
    var priceToPass = -1

    var password: String = ""

    /**
     * Holds the date and time picked for a typeId 11 question. answersWithId joins selectedDate
     * and selectedTime with a space, and checkAnswered requires selectedDate for the categories
     * that send a date.
     */
    var dateItem: ControlServiceValueOptionModel =
        ControlServiceValueOptionModel(null, null, null, null, null, null, null, -99)

    var creditCardNumber: String = ""

    var cvcNumber: String = ""

    var monthYear: String = ""
    private var skuSizeText: String = ""
    private var priceText: String = ""

    /**
     * When non-empty, this value is placed first in collectAnswers and removed from the
     * multi-select values. prepareQuestionGroups sets it from the frequency option whose id equals
     * subscriptionQuestionWeeklyId.
     */
    private var firstAnswerForJobSegment: String = ""

    /**
     * Copied from the typeId 8 answer each time checkAnswered runs on a page holding one.
     */
    var jobDetail: String? = ""

    /**
     * init compares this with remoteConfigHelper.variantId. Only a different value makes init copy
     * the variant and experiment ids, which createUser and createJobObservable then pass to the
     * server; otherwise both stay null.
     */
    private var defaultVariantId: String? = "-1"
    private var experimentId: String? = null
    private var variantId: String? = null
    private var paymentMarketplaceViewModel = PaymentMarketplaceWithUnregisteredCardViewModel()
    private val paymentCardViewModel = PaymentCardViewModel()
    /**
     * Read once when the view model is built. login and createUser build their token URLs from it,
     * while the guest token call in login reads IDENTITY_URL again from dataSaver.
     */
    private var identityUrl: String = dataSaver.getString("IDENTITY_URL")
    /**
     * Resource keys that getLink asks localeResourcesRepository for, when building the privacy and
     * promotional consent links for logged-out users.
     */
    private var privacyKey: String = "Privacy"
    private var promotionalKey: String = "PromotionalContactText"
    /**
     * Passed into the placeholder model that prepareQuestionGroups adds for the subscription page.
     * The screen reads it through getSubscriptionPageCustomTypeId.
     */
    private val subscriptionPageCustomTypeId = -42
    /**
     * Matched against question ids in prepareQuestionGroups. Only when both the frequency and the
     * subscription question are found is the subscription page set up.
     */
    val frequencyQuestionId = 116
    val subscriptionQuestionId = 962
    val frequencyQuestionSingleTimeId = 710
    /**
     * Id of the frequency option whose value prepareQuestionGroups copies into
     * firstAnswerForJobSegment.
     */
    private val subscriptionQuestionWeeklyId = 708
    private var frequencyQuestion: ControlServiceModel? = null
    private var subscriptionQuestion: ControlServiceModel? = null
    /**
     * Set when the call preference is asked outside the pages. It decides both the page filter and
     * whether answersWithId appends callPref.
     */
    var callPreferenceRequired = false

    /**
     * Restores the pages that setServiceQuestion saved, after the process is recreated. An empty
     * saved list counts as none, so questions stays null until init loads them again.
     */
    init {
        questions = savedStateHandle.get<ArrayList<List<ControlServiceModel>>>("questions")
            ?.ifEmpty { null }
            ?.toMutableList()
    }

    /**
     * Builds the answer strings for a segment request from page 0 up to and including index, with
     * firstAnswerForJobSegment placed first. Only typeId 1, 4, 5 and 6 contribute. Types 1 and 4
     * give the value at selectedIndex, and 5 and 6 give every selected value. Example: first
     * answer W, a type 1 answer A on page 0, and a type 5 question on page 1 with W and B
     * selected, at index 1, give [W, A, B].
     */
    fun collectAnswers(): MutableList<String> {
        val answers = mutableListOf<String>()
        if (!TextUtils.isEmpty(firstAnswerForJobSegment)) {
            answers.add(firstAnswerForJobSegment)
        }
        // Any exception ends both loops, and the answers gathered so far are still returned. When
        // index equals questions.size, for example, every page is read and the lookup one past the
        // end throws.
        try {
            for (i in 0..index) {
                for (q in questions!![i]) {
                    when (q.typeId!!) {
                        1, 4 -> {
                            if (q.selectedIndex != null) {
                                answers.add(q.values!![q.selectedIndex!!].value!!)
                            }
                        }

                        5, 6 -> {
                            var mValues = q.values?.filter { val2 -> val2.selected == true }?.map { val2 ->
                                val2.value!!
                            }!!
                            // The first answer is already at the front of the list, so it is
                            // dropped here to keep it from appearing twice.
                            if (!TextUtils.isEmpty(firstAnswerForJobSegment)) {
                                mValues = mValues.filter { v -> v != firstAnswerForJobSegment }
                            }
                            answers.addAll(mValues)
                        }

                        else -> {}
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }

        return answers
    }

    /**
     * Lets callers check before touching service, since reading an unassigned lateinit property
     * throws.
     */
    fun isServiceInitialized() = this::service.isInitialized

    val isTermsAndConditionsSigned get() = termsAndConditionsSigned

    fun getSendTermsAndConditionsWithJobCreation(): Boolean {
        return sendTermsAndConditionsWithJobCreation
    }

    fun getTncId() = tncId

    fun getEmail() = email

    fun getName() = name

    fun getLastName() = lastName

    val images: MutableList<String> get() = imageUrls

    fun getFrequencyQuestion() = frequencyQuestion

    fun getSubscriptionQuestion() = subscriptionQuestion

    fun getSubscriptionQuestionWeeklyId() = subscriptionQuestionWeeklyId

    fun getSubscriptionPageCustomTypeId() = subscriptionPageCustomTypeId

    fun getUserAgreementLink() = userAgreementLink

    fun getUserPrivacyLink() = userPrivacyLink

    fun getMarketingLtvPrediction() = marketingLtvPrediction

    fun getSmartCalendarValues() = smartCalendarValues

    fun isSimilarJob() = similarJob

    fun isReady(): BehaviorSubject<Boolean> = readySubject

    fun getSelectedCreditCard() = selectedCreditCard

    val loaderContainer: BehaviorSubject<Boolean> get() = loaderContainerSubject

    val redirectToJob: BehaviorSubject<Boolean> get() = redirectToJobSubject

    val getCountrySubject: BehaviorSubject<Boolean> get() = countrySubject

    val userDetailReceived: BehaviorSubject<Boolean> get() = userDetailReceivedSubject

    fun getShowTermsAndConditionsLiveData(): MutableLiveData<TermsConditionsResponse> = showTermsLiveData

    /**
     * Removes the spaces the card field shows, e.g. "1234 5678" becomes "12345678".
     * submitUnregisteredCardPayment sends this form.
     */
    fun getUnformattedCreditCardNumber() = creditCardNumber.replace(" ", "")

    fun getFirstAnswerForJobSegment() = firstAnswerForJobSegment

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    fun setDateModel(dateItem: ControlServiceValueOptionModel) {
        this.dateItem = dateItem

    }

    fun setFirstAnswerForJobSegment(firstAnswerForJobSegment: String) {
        this.firstAnswerForJobSegment = firstAnswerForJobSegment
    }

    fun setFrequencyQuestion(frequencyQuestion: ControlServiceModel?) {
        this.frequencyQuestion = frequencyQuestion
    }

    fun setSubscriptionQuestion(subscriptionQuestion: ControlServiceModel?) {
        this.subscriptionQuestion = subscriptionQuestion
    }

    fun setMarketingLtvPrediction(marketingLtvPrediction: Double?) {
        this.marketingLtvPrediction = marketingLtvPrediction
    }

    fun setSelectedCreditCard(selectedCreditCard: CreditCardInfo?) {
        this.selectedCreditCard = selectedCreditCard
    }

    fun setSmartCalendarValues(smartCalendarValues: List<ControlJobsValuesItem>?) {
        this.smartCalendarValues = smartCalendarValues
    }

    fun setSimilarJob(similarJob: Boolean?) {
        this.similarJob = similarJob
    }

    fun setTncId(tncId: Int) {
        this.tncId = tncId
    }

    fun setTermsAndConditionsSigned(isTermsAndConditionsSigned: Boolean) {
        this.termsAndConditionsSigned = isTermsAndConditionsSigned
    }

    fun setSendTermsAndConditionsWithJobCreation(sendTermsAndConditionsWithJobCreation: Boolean) {
        this.sendTermsAndConditionsWithJobCreation = sendTermsAndConditionsWithJobCreation
    }

    fun setUserAgreementLink(userAgreementLink: String?) {
        this.userAgreementLink = userAgreementLink
    }

    fun setUserPrivacyLink(userPrivacyLink: String?) {
        this.userPrivacyLink = userPrivacyLink
    }

    /**
     * imageIds and imageUrls start with an empty entry, and new entries are appended after it.
     * images returns that empty entry too.
     */
    fun setImageId(uniqueJobId: String, imageUrl: String, imageId: String) {
        this.uniqueJobId = uniqueJobId
        imageIds.add(imageId)
        imageUrls.add(imageUrl)
    }

    /**
     * Uses the priceText and skuSizeText left by the last business model 2 getSegments response.
     * Before one arrives both are empty, and only a newline and the day are emitted.
     */
    fun setSelectedDay(selectedDay: String) {
        skuSubject.onNext("$priceText$skuSizeText\n$selectedDay")
    }

    private var smartCalendarValues: List<ControlJobsValuesItem>? = null
    /**
     * Also writes the pages into savedStateHandle as an ArrayList, which the init block reads back
     * under the same "questions" key.
     */
    fun setServiceQuestion(questionList: List<List<ControlServiceModel>>) {
        questions = questionList
        savedStateHandle["questions"] = ArrayList(questionList)
    }

    fun incrementPage() {
        ++index
    }

    fun decrementPage() {
        --index
    }

    /**
     * True once index has moved past the last page. It needs questions to be loaded.
     */
    fun isAllQuestionsAnswered() = index >= questions!!.size

    /**
     * Maps the page position onto 25 to 100. Example: 5 pages at index 2 give 25 + 2 / 4 × 75 =
     * 62.5, truncated to 62. Index 4 gives exactly 100, and index 5 would give 118, which the cap
     * brings back to 100. With no questions it returns 0.
     */
    fun calculateProgression(): Int {
        if (questions == null) {
            return 0
        }
        val progression = ((25 + (index.toFloat() / (questions!!.size - pageOffset) * 75)).toInt())
        return progression.coerceAtMost(100)
    }

    /**
     * When questions is null, it first sends an error log carrying serviceId and then reaches the
     * !! access.
     */
    val currentQuestions: List<ControlServiceModel> get() {
        if (questions == null) logError(Exception("serviceId:$serviceId"))
        return questions!![index]
    }

    @SuppressLint("CheckResult")
    fun logError(error: Exception) {
        val userId = dataSaver.getString("USER_ID")
        val className: String = QuestionsViewModel::class.java.simpleName
        loggerRepository.sendLog(
            4,
            error,
            userId,
            className,
            "Error",
            "release",
            System.getProperty("LOGGER_URL", "https://logs.example/api/logger/log"),
            "AndroidHA"
        )
            .compose(Transformers.applyCompletableSchedulers())
            .subscribe({ }, { Timber.d(it) })
    }

    /**
     * Sets the location only on the first question of the current page, after sending that
     * question and the location to logError. An empty page leaves everything unchanged.
     */
    fun setLocation(selectedLocation: DistrictResponse) {
        val currentQuestion = currentQuestions.firstOrNull()
        logError(Exception("{currentQuestion:$currentQuestion,selectedLocation:$selectedLocation}"))
        currentQuestion?.location = selectedLocation
    }

    /**
     * Every question on every page gets the same location and typeId 9, so selectedLocation
     * finds it from the first question.
     */
    fun setLocationData(stateId: Int?, cityId: Int?, districtId: Int?) {
        for (questions in questions!!) for (q in questions) {
            q.location = DistrictResponse(
                stateId = stateId,
                cityId = cityId,
                districtId = districtId
            )
            q.typeId = 9
        }
    }

    /**
     * Returns the location of the first typeId 9 question across all pages, or null when there is
     * none. After setLocationData this is the first question of page 0.
     */
    val selectedLocation: DistrictResponse? get() {
        for (questions in questions!!) for (q in questions) if (q.typeId!! == 9) return q.location
        return null
    }

    @SuppressLint("CheckResult")
    fun getSegmentPrices(firstQuestion: ControlServiceModel) {
        // Prices are cleared first, so every option shows 0 until the new responses arrive.
        firstQuestion.values?.forEach {
            it.itemPrice = 0
        }
        Observable.fromIterable(firstQuestion.values!!)
            .flatMap { serviceValueOptionModel: ControlServiceValueOptionModel ->
                val jobSegmentRequest = JobSegmentRequest()
                jobSegmentRequest.businessModel = service.serviceBusinessModel
                jobSegmentRequest.serviceId = service.serviceId
                // Example: answers [W, A, B], with A selected in firstQuestion and option C being
                // priced. A is removed from position 1. The first answer W is searched only after
                // position 0, so it stays. C is then inserted back at position 1, giving [W, C,
                // B]. With nothing selected, the option's value is appended instead.
                val answers = collectAnswers().toMutableList()
                val firstMatch = firstQuestion.values!!
                    .firstOrNull { v: ControlServiceValueOptionModel -> v.selected == true }?.let {
                        removeFirstMatch(
                            answers,
                            it.value!!
                        )
                    } ?: -1
                removeFirstMatch(answers, firstAnswerForJobSegment)
                if (firstMatch != -1) answers.add(
                    firstMatch,
                    serviceValueOptionModel.value!!
                ) else answers.add(
                    serviceValueOptionModel.value!!
                )
                jobSegmentRequest.answers = answers
                // Zipping each option with its own response makes the price land on the option
                // that was asked about, whatever order the responses come back in.
                Observable.zip(
                    Observable.just(serviceValueOptionModel),
                    jobSegmentRepository.getSegment(
                        jobSegmentRequest,
                        TokenHelper.getToken(dataSaver)
                    )
                        .compose(Transformers.applySchedulers()),
                    BiFunction { model: ControlServiceValueOptionModel, response: JobSegmentResponse ->
                        if (service.serviceBusinessModel == 2 && skuSize.isEmpty()) {
                            skuSize = response.skuSize!!
                        }
                        model.itemPrice = response.price
                        model
                    })
            }
            .toList()
            .retryWhen { it: Flowable<Throwable> ->
                val retryCount = AtomicInteger()
                // The counter starts at 0, so the first two errors resubscribe the whole list of
                // requests and the third is passed on.
                it.flatMap { e -> if (retryCount.getAndIncrement() != 2) Flowable.just("") else Flowable.error<String>(e) }
            }
            .subscribe(
                { optionValues ->
                    try {
                        // discounts are relative to the price of the option with id 6172
                        val baseOption = optionValues.firstOrNull { it.id == 6172 }
                        if (baseOption != null) {
                            for (option in optionValues) {
                                // Example: base price 200 and option price 150 give ceil((1 −
                                // 0.75) × 100) = 25. The base option itself gets 0, and a dearer
                                // option at 250 gets −25.
                                val price = option.itemPrice!! * 1.0
                                option.discountValue =
                                    ceil((1 - price / baseOption.itemPrice!!) * 100).toInt()
                            }
                        }
                        updateItemPricesLiveData.postValue(true)
                    } catch (e: Exception) {
                        // A missing price throws inside the try. In that case only the option list
                        // is logged, and updateItemPricesLiveData is not posted.
                        Timber.d(Exception(optionValues.toString()))
                    }
                },
                { throwable ->
                    Timber.d(throwable)
                }
            ).let { add(it) }
    }

    /**
     * Reads skuSize as a whole number, e.g. "3" gives 3. An empty skuSize is sent to logError and
     * gives 0.
     */
    val duration: Int get() {

        if (skuSize.isEmpty()) logError(Exception("skuSize is empty"))

        return if (skuSize.length > 0) {
            skuSize.toInt()
        } else {
            0
        }
    }

    /**
     * Sends the answers up to the current page and publishes the resulting price, range or SKU
     * text. It can also write a server-suggested default into a question, either on the current
     * page during the first load or on the next page later on.
     */
    fun getSegments() {
        val jobSegmentRequest = JobSegmentRequest()
        jobSegmentRequest.answers = collectAnswers()
        jobSegmentRequest.businessModel = service.serviceBusinessModel
        jobSegmentRequest.serviceId = service.serviceId
        // Cancelling the previous request keeps an older response from landing after a newer one.
        segmentDisposable.dispose()
        segmentDisposable = jobSegmentRepository.getSegment(
            jobSegmentRequest,
            TokenHelper.getToken(dataSaver)
        )
            .compose(Transformers.applySchedulers())
            .subscribe({ response1: JobSegmentResponse ->
                if (service.serviceBusinessModel == 2) {
                    // && binds tighter than ||, so the price is published on every response except
                    // the first one on page 0 that carries a nextDefaultValue. That response is
                    // followed by a second request, and only the second one's price is shown.
                    if (response1.nextDefaultValue == null || index == 0 && !firstSegmentLoad || index != 0) {
                        segmentSubject
                            .onNext(
                                Pair(
                                    true,
                                    Pair(PriceConvertHelper.format(response1.price), "")
                                )
                            )
                    }
                    // Business model 2 stores a fixed price and SKU. For example, value00 "X",
                    // skuSize "3" and unit "h" give skuSubject the text "X - 3 h" followed by a
                    // newline, which setSelectedDay later extends with the day.
                    priceToPass = response1.price!!
                    skuSize = response1.skuSize!!
                    skuSizeUnit = response1.skuSizeUnit!!
                    skuSizeText =
                        if (!Utils.isEmpty(skuSize)) "$skuSize $skuSizeUnit" else ""
                    priceText = response1.value00 + (if (!Utils.isEmpty(skuSizeText)) " - " else "")
                    skuSubject.onNext("$priceText$skuSizeText\n")
                } else if (response1.nextDefaultValue == null || index == 0 && !firstSegmentLoad || index != 0) {
                    segmentSubject
                        .onNext(
                            Pair(
                                false,
                                Pair(
                                    PriceConvertHelper.format(response1.priceRangeMin),
                                    PriceConvertHelper.format(response1.priceRangeMax)
                                )
                            )
                        )
                }
                // A nextDefaultValue is a suggested answer from the server. applyDefaultValue only
                // fills it in where the user has not chosen, for multi-select questions.
                if (response1.nextDefaultValue != null) {
                    if (index == 0 && firstSegmentLoad) {
                        val control = currentQuestions.first()
                        applyDefaultValue(control, response1.nextDefaultValue!!)
                        nextDefaultValueSubject.onNext(true)
                        // Starts a second request with the default now applied. firstSegmentLoad
                        // is cleared after that call, so the second response goes through the
                        // later-load branches if it is handled after this one returns.
                        getSegments()
                        firstSegmentLoad = false
                    } else {
                        // On later loads, the default is written to the first question of the next
                        // page, ready for when the user moves there. This needs a page after
                        // index.
                        val controlServiceModel =
                            questions!![index + 1].first()
                        val defaultValue = response1.nextDefaultValue
                        applyDefaultValue(controlServiceModel, defaultValue!!)
                    }
                } else {
                    firstSegmentLoad = false
                }
            }) { throwable: Throwable ->
                Timber.d(throwable)
                // The screen gets an empty range, so it can clear any price it was showing.
                segmentSubject.onNext(Pair(false, Pair("", "")))
            }
        add(segmentDisposable)
    }

    /**
     * index is a position in the user's card list, the same one creditCards writes into each
     * card. A position past the end emits nothing.
     */
    fun getChangeCard(index: Int) {
        // Clearing the old flag first keeps at most one card marked as selected when the position
        // matches.
        selectedCreditCard?.selected = false
        var i = 0
        application.user?.creditCards?.forEach {
            if (index == i) {
                selectedCreditCard = it
                selectedCreditCard?.selected = true
                creditCardSubject.onNext(selectedCreditCard!!)
            }
            i++
        }
    }

    /**
     * Does nothing for a logged-out user. With no saved cards it emits an empty CreditCardInfo.
     * Otherwise, the first time it picks the default card (or the first card when none is
     * default), and later calls re-emit that same choice.
     */
    fun getCreditCard() {
        if (TokenHelper.isUserLoggedIn(dataSaver)) {
            if (application.user?.creditCards.isNullOrEmpty()) {
                creditCardSubject.onNext(CreditCardInfo())
                return
            }
            if (selectedCreditCard == null) {
                val defaultCard = application.user?.creditCards?.find {
                    it.isDefault
                } ?: application.user?.creditCards?.first()
                defaultCard!!.selected = true
                selectedCreditCard = defaultCard
            }
            creditCardSubject.onNext(selectedCreditCard!!)
        }
    }

    /**
     * Numbers every card with its position before returning the list, so that position can be
     * given back to getChangeCard. The result is a new list holding the same card objects, and it
     * needs a cached user with a card list.
     */
    val creditCards: List<CreditCardInfo> get() {
        application.user?.creditCards?.forEachIndexed { i, v ->
            v.index = i
        }
        return application.user?.creditCards?.toList()!!
    }

    /**
     * Turns every answered question on every page into (question id, value) items for
     * createJobObservable. It covers more types than collectAnswers and all pages regardless of
     * index. Types 1 and 4 send the option value, 12 sends the option id, and 2, 3 and 8 send the
     * typed answer.
     */
    val answersWithId: MutableList<ControlJobsValuesItem> get() {
        val valuesItems = mutableListOf<ControlJobsValuesItem>()
        for (questions in questions!!) {
            for (q in questions) {
                when (q.typeId!!) {
                    1, 4 -> if (q.selectedIndex != null) valuesItems.add(
                        ControlJobsValuesItem(
                            q.id,
                            null,
                            q.values!![q.selectedIndex!!].value.toString()
                        )
                    )

                    2, 3, 8 -> valuesItems.add(
                        ControlJobsValuesItem(
                            q.id,
                            null,
                            q.answer
                        )
                    )

                    5, 6 -> valuesItems.addAll(q.values?.filter {
                        it.selected == true
                    }?.map {
                        ControlJobsValuesItem(
                            q.id,
                            null,
                            it.value
                        )
                    }!!)

                    // Each non-null part of the location becomes its own item under the same
                    // question id, in state, city and district order. Business model 2 adds
                    // addressDetail as a fourth item even when it is null.
                    9, 10 -> {
                        q.location?.stateId?.let {
                            valuesItems.add(
                                ControlJobsValuesItem(
                                    q.id,
                                    null,
                                    it.toString()
                                )
                            )
                        }
                        q.location?.cityId?.let {
                            valuesItems.add(
                                ControlJobsValuesItem(
                                    q.id,
                                    null,
                                    it.toString()
                                )
                            )
                        }
                        q.location?.districtId?.let {
                            valuesItems.add(
                                ControlJobsValuesItem(
                                    q.id,
                                    null,
                                    it.toString()
                                )
                            )
                        }
                        if (service.serviceBusinessModel == 2) {
                            valuesItems.add(
                                ControlJobsValuesItem(
                                    q.id,
                                    null,
                                    q.location?.addressDetail
                                )
                            )
                        }
                    }

                    // Sends the ids of the selected options. The first id decides whether the
                    // picked date and time follow as an extra item.
                    11 -> {
                        val dateValues = q.values?.filter { it.selected == true }?.map {
                            ControlJobsValuesItem(
                                q.id,
                                null,
                                it.id.toString()
                            )
                        }!!.toMutableList()
                        if (dateValues.isNotEmpty()) {
                            val categoryId: String? = dateValues.first().value
                            val controlId = dateValues.first().controlId

                            // Example: a selected id "4" with date D and time T gives the items
                            // "4" and "D T". A selected "-99" is rewritten to "4" and followed by
                            // the same date item. Any other id is sent on its own.
                            if (categoryId == "4") {
                                dateValues.add(
                                    ControlJobsValuesItem(
                                        controlId,
                                        null,
                                        dateItem.selectedDate + " " + dateItem.selectedTime
                                    )
                                )
                            } else if (categoryId == "-99") {
                                dateValues.first().value = "4"
                                dateValues.add(
                                    ControlJobsValuesItem(
                                        controlId,
                                        null,
                                        dateItem.selectedDate + " " + dateItem.selectedTime
                                    )
                                )
                            }
                            valuesItems.addAll(dateValues)
                        }
                    }

                    12 -> if (q.selectedIndex != null) valuesItems.add(
                        ControlJobsValuesItem(
                            q.id,
                            null,
                            q.values!![q.selectedIndex!!].id.toString()
                        )
                    )

                    // Nothing is sent until an image has been uploaded through setImageId. Then
                    // uniqueJobId comes first, followed by each non-empty image id.
                    13 -> if (uniqueJobId != null) {
                        valuesItems.add(ControlJobsValuesItem(q.id, null, uniqueJobId))
                        for (id in imageIds) {
                            if (!Utils.isEmpty(id)) {
                                valuesItems.add(ControlJobsValuesItem(q.id, null, id))
                            }
                        }
                    }

                }
            }
        }
        // With a selectedIndex, the option id at that position is sent. Otherwise the ids of every
        // option flagged as selected are sent, and none at all if no option is flagged.
        if (callPref != null && callPreferenceRequired) {
            if (callPref!!.selectedIndex != null) {
                valuesItems.add(
                    ControlJobsValuesItem(
                        callPref?.id,
                        null,
                        callPref?.values!![callPref?.selectedIndex!!].id.toString()
                    )
                )
            } else {
                valuesItems.addAll(callPref?.values?.filter { it.selected == true }?.map {
                    ControlJobsValuesItem(
                        this.callPref?.id,
                        null,
                        it.id.toString()
                    )
                }!!)
            }
        }
        return valuesItems
    }

    /**
     * Fetches the terms id and link. For logged-out users it also fetches the privacy and
     * promotional consent links. Results are only stored in fields, so the screen must read the
     * getters after the calls have finished.
     */
    fun getLink() {
        if (!TokenHelper.isUserLoggedIn(dataSaver)) {
            add(
                termsConditionsRepository.getTermsAndConditionsPublic(TokenHelper.getToken(dataSaver))
                    .compose(Transformers.applySchedulers())
                    .subscribe({
                        it.id?.let { it1 -> setTncId(it1.toInt()) }
                        userAgreementLink = it.link
                    }
                    ) { throwable: Throwable ->
                        Timber.d(throwable)
                    })
            // Both locale links are R.string.info_link followed by the returned value. COUNTRY_ID
            // must hold a number for toInt to succeed.
            add(
                localeResourcesRepository.getResourceString(
                    dataSaver.getString("COUNTRY_ID").toInt(),
                    privacyKey,
                    TokenHelper.getToken(dataSaver)
                )
                    .compose(Transformers.applySchedulers())
                    .subscribe({ response: LocaleResourcesResponse ->
                        userPrivacyLink =
                            (resourceManager.getString(R.string.info_link) + response.value)
                    }
                    ) { throwable: Throwable ->
                        Timber.d(throwable)
                    })

            add(
                localeResourcesRepository.getResourceString(
                    dataSaver.getString("COUNTRY_ID").toInt(),
                    promotionalKey,
                    TokenHelper.getToken(dataSaver)
                )
                    .compose(Transformers.applySchedulers())
                    .subscribe({
                        consentLink =
                            (resourceManager.getString(R.string.info_link) + it.value)
                    }
                    ) { throwable: Throwable ->
                        Timber.d(throwable)
                    })
        } else {
            // For signed-in users, a failed request is turned into an empty
            // TermsConditionsResponse that goes through the same check. sign == false counts as
            // already signed. Any other value stores the id and link and makes createJob send the
            // terms together with the job.
            add(
                termsConditionsRepository.getTermsAndConditions(TokenHelper.getToken(dataSaver))
                    .compose(Transformers.applySchedulers())
                    .onErrorResumeNext(
                        Observable.just(
                            TermsConditionsResponse()
                        )
                    )
                    .subscribe(
                        { response: TermsConditionsResponse ->
                            if (response.sign == false) {
                                termsAndConditionsSigned = true
                            } else {
                                response.id?.let { setTncId(it.toInt()) }
                                sendTermsAndConditionsWithJobCreation = true
                                userAgreementLink = response.link
                            }
                        }
                    ) { throwable: Throwable ->
                        Timber.d(throwable)
                    }
            )
        }
    }

    /**
     * Writes a suggested answer into a question. For typeId 1 and 4, the option whose value
     * matches becomes selectedIndex through its controlIndex. For 5 and 6, it is only marked when
     * nothing is selected yet, so the user's choice is kept. A value that matches no option, or
     * any other type, leaves the question unchanged.
     */
    fun applyDefaultValue(question: ControlServiceModel, value: String) {
        when (question.typeId!!) {
            1, 4 -> {
                val index = question.values!!.filter { it.value == value }
                if (index.isNotEmpty()) question.selectedIndex = index.first()
                    .controlIndex
            }

            5, 6 -> if (question.values!!.filter { it.selected == true }.isEmpty()) {
                val index = question.values!!.filter { it.value == value }
                if (index.isNotEmpty()) index.first().selected = true
            }

            else -> {}
        }
    }

    /**
     * Sets serviceId and the experiment ids, then loads the service if none is passed. If the user
     * is signed in but not cached, it fetches the user. It then loads, groups and sorts the
     * questions and signals readySubject. getLink is started at the same time, not after the
     * question load.
     */
    fun init(serviceId: Int, service: Service?) {
        this.serviceId = serviceId
        if (remoteConfigHelper.variantId != defaultVariantId) {
            variantId = remoteConfigHelper.variantId
            experimentId = remoteConfigHelper.experimentId
        }
        // A Service from the caller is used as it is. Otherwise the ServiceItem is fetched and
        // copied into a Service through convertServiceItem.
        add((if (service == null) serviceMasterRepository
                .serviceItemGet(serviceId, TokenHelper.getToken(dataSaver), "2015-01-01T00:00:00")
                .compose(Transformers.applySchedulers())
                .flatMap { model: ServiceItem ->
                    Observable.just(
                        convertServiceItem(
                            model
                        )
                    )
                }
        else Observable.just(service))
            .flatMap { serv: Service ->
                this.service = serv
                // The tracking calls run inside a try, so a failing analytics call does not stop
                // the questions from loading.
                try {
                    adjustEventHelper.trackAddToCart(serviceId)
                    sentinelHelper.trackJobRequestFormStartedEvent(
                        resourceManager.getString(
                            R.string.cob
                        ),
                        serviceId.toLong(),
                        dataSaver.getString("DOMAIN"),
                        Constants.SOURCE_FEATURE
                    )
                    firebaseAnalyticsHelper.jobRequestFormStartedEvent(serviceId)
                } catch (e: Exception) {
                    Timber.d(e)
                }
                // A signed-in user with no cached profile is fetched and saved first. This way
                // checkCallPreference, which prepareQuestionGroups calls, sees the user's saved
                // call preference.
                if (TokenHelper.isUserLoggedIn(dataSaver) && application.user == null)
                    usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                        .compose(Transformers.applySchedulers())
                        .flatMap { model: User ->
                            saveUser(model)
                            questionRepository.serviceQuestionsGet(
                                serviceId,
                                TokenHelper.getToken(dataSaver)
                            )
                                .compose(
                                    Transformers.handleError(
                                        questionErrorData
                                    )
                                )
                                .compose(Transformers.applySchedulers())
                        }
                else questionRepository.serviceQuestionsGet(
                    serviceId,
                    TokenHelper.getToken(dataSaver)
                )
                    .compose(
                        Transformers.handleError(
                            questionErrorData
                        )
                    )
                    .compose(Transformers.applySchedulers())
            }
            .map { prepareQuestionGroups(it) }
            .map { list: MutableList<List<ControlServiceModel>> ->
                sortControlValues(
                    list
                )
            }
            .subscribe({ list: MutableList<List<ControlServiceModel>> ->
                setServiceQuestion(
                    list
                )
                // loadCallPreferenceValues needs callPref, which prepareQuestionGroups has just
                // set.
                loadCallPreferenceValues()
                if (!questions.isNullOrEmpty()) readySubject.onNext(true)
                else {
                    Timber.e(Throwable(resourceManager.getString(R.string.service_questions_empty)))
                    readySubject.onNext(false)
                }
            }
            ) { throwable: Throwable ->
                Timber.d(throwable)
            })
        getLink()
    }

    /**
     * Copies the data by serialising the ServiceItem to JSON and reading it back as a Service.
     * Only fields whose JSON names match on both classes carry over.
     */
    private fun convertServiceItem(item: ServiceItem): Service {
        return gson.fromJson(gson.toJson(item), Service::class.java)
    }

    private fun saveUser(user: User) {
        application.saveUser(user)
    }

    @SuppressLint("CheckResult")
    private fun loadCallPreferenceValues() {
        if (callPref != null) {
            localeResourcesRepository.getResourceValueByCountry(
                "callpreferences",
                dataSaver.getString("COUNTRY_ID").toInt(),
                TokenHelper.getToken(dataSaver)
            )
                .compose(Transformers.applySchedulers())
                .subscribe({ list ->
                    callPref?.values = list
                    updateCallPreference()
                }, { throwable ->
                    Timber.d(throwable)
                })
        }
    }

    /**
     * Works in place: the same list and question objects come back, with each question's options
     * reordered by valueOrder.
     */
    private fun sortControlValues(list: MutableList<List<ControlServiceModel>>): MutableList<List<ControlServiceModel>> {
        list.forEach {
            it.forEach {
                // controlIndex keeps each value's position after the valueOrder sort.
                // applyDefaultValue writes that position into selectedIndex.
                it.values = it.values?.sortedBy { it.valueOrder }?.toMutableList()
                it.values?.forEachIndexed { index, value ->
                    value.controlIndex = index
                }
            }
        }
        return list
    }

    /**
     * Turns the flat question list into pages. Along the way it picks out the call preference,
     * frequency and subscription questions, which decide the page filter and the subscription
     * page.
     */
    private fun prepareQuestionGroups(mutableQuestionList: MutableList<ControlServiceModel>): MutableList<List<ControlServiceModel>> {
        mutableQuestionList.forEach { model ->
            when (model.typeId) {
                12 -> callPref = model
                else -> when (model.id) {
                    frequencyQuestionId -> setFrequencyQuestion(model)
                    subscriptionQuestionId -> setSubscriptionQuestion(model)
                }
            }
        }
        // Trace: a logged-out user always makes the call preference required. A signed-in user
        // makes it required only when checkCallPreference returns false. The user's saved choice
        // is then preselected.
        if (callPref != null) {
            val isLoggedIn = TokenHelper.isUserLoggedIn(dataSaver)
            if (isLoggedIn && !checkCallPreference() || !isLoggedIn) {
                callPreferenceRequired = true
                updateCallPreference()
            }
        }
        // When both the frequency and subscription questions exist, three things happen. The
        // frequency option with subscriptionQuestionWeeklyId becomes the first answer for segment
        // requests. The frequency question moves onto the subscription question's page. A
        // placeholder for that page is added to the list before grouping.
        if (frequencyQuestion != null && subscriptionQuestion != null) {
            val model =
                frequencyQuestion!!.values!!.first { it.id == getSubscriptionQuestionWeeklyId() }
            firstAnswerForJobSegment = model.value!!
            frequencyQuestion!!.pageNumber = subscriptionQuestion!!.pageNumber
            // placeholder entry standing for the subscription page
            val model2 = ControlServiceModel(
                getSubscriptionPageCustomTypeId(), null, null, null, null, null, null, null,
                subscriptionQuestion!!.pageNumber, null, null, null, null, -1
            )
            mutableQuestionList.add(model2)
        }

        // While callPreferenceRequired is true, the type 12 question is kept out of the pages.
        // answersWithId adds it back from callPref. Pages come out in ascending pageNumber, and
        // each page is ordered by order.
        return mutableQuestionList
            .filter { it.typeId != 12 || !callPreferenceRequired }
            .sortedBy { it.pageNumber }
            .groupBy { it.pageNumber }
            .map { it.value.sortedBy { it.order } }
            .toMutableList()
    }

    /**
     * Signs in with email and password, caches the user, and moves the session to the stored
     * country when the account belongs to another one. It ends either by showing the terms or by
     * emitting userDetailReceivedSubject. email must be set.
     */
    fun login() {
        loaderSubject.onNext(true)
        add(authRepository.getAuthToken(
            "$identityUrl/oauth/token",
            AuthRequest(email!!, password, "password", "app.android.customer")
        )
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(loginErrorData))
            .concatMap { authTokenResponse: TokenResponse ->
                dataSaver.putString("ACCESS_TOKEN", authTokenResponse.accessToken)
                dataSaver.save()
                deviceTokenManager.registerDevice()
                usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                    .compose(Transformers.applySchedulers())
            }
            .concatMap<Any> { user: User ->
                saveUser(user)
                val userInfo = user.userInfo
                // When the user's country matches COUNTRY_ID, an empty TokenResponse just moves
                // the chain on. Otherwise the token is exchanged for that user id and stored if
                // non-empty, and a fresh guest token is stored as VISITOR_ACCESS_TOKEN.
                if (userInfo != null && userInfo.countryId == dataSaver.getString("COUNTRY_ID").toInt()) {
                    Observable.just(TokenResponse())
                } else {
                    authRepository.exchangeToken(
                        "$identityUrl/oauth/exchange",
                        TokenExchangeRequest(
                            userInfo?.userId,
                            dataSaver.getString("REFRESH_TOKEN"),
                            TokenHelper.getToken(dataSaver)
                        )
                    )
                        .compose(Transformers.applySchedulers())
                        .map { authResponse: TokenResponse ->
                            if (!authResponse.accessToken.isNullOrEmpty()) {
                                dataSaver.putString("ACCESS_TOKEN", authResponse.accessToken)
                                dataSaver.putString("REFRESH_TOKEN", authResponse.refreshToken)
                                dataSaver.save()
                            }
                        }
                        .concatMap {
                            authRepository.getGuestToken(dataSaver.getString("IDENTITY_URL") + "/oauth/token")
                                .compose(Transformers.applySchedulers())
                        }
                        .map { guestToken: TokenResponse ->
                            dataSaver.putString("VISITOR_ACCESS_TOKEN", guestToken.accessToken)
                            dataSaver.save()
                        }
                }
            }
            .concatMap {
                termsConditionsRepository.getTermsAndConditions(TokenHelper.getToken(dataSaver))
                    .compose(Transformers.applySchedulers())
                    .onErrorResumeNext(
                        Observable.just(
                            TermsConditionsResponse()
                        )
                    )
            }
            .subscribe(
                { response: TermsConditionsResponse ->
                    if (response.sign == true) {
                        showTermsLiveData.value = response
                    } else {
                        termsAndConditionsSigned = true
                        userDetailReceivedSubject.onNext(true)
                    }
                }
            ) { throwable: Throwable ->
                Timber.d(throwable)
            }
        )
    }

    @SuppressLint("CheckResult")
    fun createUser() {
        loaderSubject.onNext(true)
        val createUserRequest = buildCreateUserRequest()
        // Captured from the create response, so the job request two steps later can use the new
        // user id.
        var jobMarketplaceUserId = ""
        usersRepository.createUser(
            TokenHelper.getToken(dataSaver),
            experimentId,
            variantId,
            createUserRequest
        )
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(emailErrorData))
            .concatMap { userInfo: UserInfo ->
                jobMarketplaceUserId = userInfo.userId!!
                dataSaver.putString("USER_ID", userInfo.userId)
                dataSaver.save()
                // The new account is signed in with an empty password and the onboarding client
                // id.
                authRepository.getAuthToken(
                    "$identityUrl/oauth/token",
                    AuthRequest(email!!, "", "password", "app.web.onboarding.customer")
                )
                    .compose(Transformers.applySchedulers())
            }
            .concatMap { authTokenResponse: TokenResponse ->
                dataSaver.putString("ACCESS_TOKEN", authTokenResponse.accessToken)
                dataSaver.save()
                deviceTokenManager.registerDevice()
                // The job is created with the digits-only phone number from the user request.
                createJobObservable(jobMarketplaceUserId, createUserRequest.mobilePhoneNumber!!)

            }
            .concatMap { response: CreateJobResponse ->
                marketingLtvPrediction = response.marketingLtvPrediction
                jobId = response.jobId!!
                usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                    .compose(Transformers.applySchedulers())
            }
            .concatMapCompletable { user: User ->
                saveUser(user)
                // termsAndConditionsSigned is set once the call completes. An error is
                // swallowed, so the job flow still completes.
                termsConditionsRepository.sendTermsAndConditionsInfo(
                    TokenHelper.getToken(
                        dataSaver
                    ), tncId
                )
                    .compose(Transformers.applyCompletableSchedulers())
                    .doOnComplete { termsAndConditionsSigned = true }
                    .onErrorResumeNext { Completable.complete() }
            }
            .subscribe({
                firebaseAnalyticsHelper.jobRequestCompletedEvent()
                // Business model 2 goes on to the saved-card payment and leaves the loader to it.
                // Any other model hides the loader and reports the job as created.
                if (service.serviceBusinessModel == 2) {
                    makePaymentWithExistingCard(jobId)
                } else {
                    loaderSubject.onNext(false)
                    createJobSubject.onNext(true)
                }
                try {
                    adjustEventHelper.trackPurchase(
                        jobId,
                        service.serviceId,
                        "acquired",
                        marketingLtvPrediction
                    )
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
            ) { throwable: Throwable ->
                Timber.d(throwable)
            }
    }

    /**
     * Checks the current page. The first value tells whether every checked question is answered.
     * The second is true only when a typeId 8 answer is too short under business model 1. Past the
     * last page it returns (true, null). Types not listed here never make the page incomplete.
     */
    fun checkAnswered(): Pair<Boolean, Boolean?> {
        var flag = true
        var emailFlag = false
        if (isAllQuestionsAnswered()) return Pair(true, null)
        for (q in currentQuestions) {
            when (q.typeId!!) {
                1, 12 -> {
                    if (q.selectedIndex == null || q.values!![q.selectedIndex!!].value == null) flag = false
                }

                2, 3 -> {
                    if (Utils.isEmpty(q.answer)) flag = false
                }

                5, 6 -> {
                    if (q.values?.filter { it.selected == true }!!.isEmpty()) flag = false
                }

                // Stores the answer in jobDetail. Under business model 1, an answer shorter than 5
                // characters, e.g. "abcd", fails the page and sets the second flag.
                8 -> {
                    jobDetail = q.answer
                    if (service.serviceBusinessModel == 1) {
                        if (Utils.isEmpty(q.answer) || q.answer!!.length < 5) {
                            flag = false
                            emailFlag = true
                        }
                    }
                }

                // A date option must be selected. Categories "4" and "-99" also need a date in
                // dateItem, the same ones for which answersWithId sends a date.
                11 -> {
                    val dateValues = q.values?.filter { it.selected == true }?.map {
                        ControlJobsValuesItem(
                            q.id,
                            null,
                            it.id.toString()
                        )
                    }!!
                    if (dateValues.isEmpty()) {
                        flag = false
                    } else if (dateValues.first().value == "4" && dateItem.selectedDate.isNullOrEmpty()) {
                        flag = false
                    } else if (dateValues.first().value!! == "-99" && dateItem.selectedDate.isNullOrEmpty()) {
                        flag = false
                    }
                }
            }
        }

        return Pair(flag, emailFlag)
    }

    fun checkBlockKeywords(blockedKeywordsItem: BlockedKeywordsItem) {
        add(jobRepository.checkBlockedKeywords(TokenHelper.getToken(dataSaver), blockedKeywordsItem)
            .compose(
                Transformers.handleError(
                    errorData
                )
            )
            .subscribe(
                { response: BlockedKeywordsResponse -> blockedKeywordsLiveData.setValue(response) }
            ) { throwable: Throwable ->
                Timber.d(throwable)
            }
        )
    }

    /**
     * Decides whether the call preference question stays on the pages. A cached user with
     * callPreference 0 on a service with phoneCallRequired 1 gives true, and prepareQuestionGroups
     * then keeps the typeId 12 question on the pages. A non-zero callPreference, or a service not
     * needing a call, gives false. No cached user gives true.
     */
    fun checkCallPreference(): Boolean {
        return when {
            application.user == null ->
                true

            application.user
                ?.userInfo!!.callPreference != 0 ->
                false

            checkPhoneCallRequired().not() ->
                false

            else ->
                true
        }
    }

    /**
     * The first two characters are the month and the last two the year, so "12/27" and "1227" both
     * check month 12 and year 27. Fewer than 4 characters fail.
     */
    fun checkCardDate(): Boolean {
        return (monthYear.length >= 4) && DateValidator.isValid(
            monthYear.take(2), monthYear.takeLast(2)
        )
    }

    /**
     * Only clears the loader on success. A failure goes to handleError with emailErrorData. email
     * must be set.
     */
    fun checkEmailExists() {
        add(
            usersRepository.getUser(TokenHelper.getToken(dataSaver), email!!)
                .compose(Transformers.applySchedulers())
                .compose(Transformers.handleError(emailErrorData))
                .subscribe(
                    { loaderSubject.onNext(false) }
                ) { throwable: Throwable ->
                    Timber.d(throwable)
                }
        )
    }

    fun checkEmailValid(): Boolean {
        if (email != null) {
            if ((email as String).isValidEmail()) {
                return true
            }
        }
        return false
    }

    /**
     * Looks only at typeId 1 and 6 questions on the current page. When several have a choice, the
     * last one's redirectToServiceId wins. It returns null when none is chosen.
     */
    fun checkIsRedirect(): Int? {
        var redirectServiceId: Int? = null
        for (q in questions!![index]) {
            if (q.typeId!! == 6) {
                val selectedValues = q.values?.filter { it.selected == true }
                if (!selectedValues.isNullOrEmpty()) {
                    redirectServiceId = selectedValues.first().redirectToServiceId
                }
            } else if (q.typeId == 1) {
                if (q.selectedIndex != null) redirectServiceId = q.values!![q.selectedIndex!!].redirectToServiceId
            }
        }
        return redirectServiceId
    }

    fun checkNameOrSurnameEmpty(): Boolean {
        return name.isNullOrEmpty() || lastName.isNullOrEmpty()
    }

    /**
     * Without a country it asks the screen to pick one through countrySubject and returns false.
     * The country code "UK" is passed as "GB", the ISO 3166 region code. phoneNumber must be set.
     */
    fun checkNumber(): Boolean {
        if (country == null) {
            countrySubject.onNext(true)
            return false
        }
        val number = phoneNumber!!
        val countryCharId: String = country!!.countryCharId!!
        return PhoneNumberHelper.isValidNumber(
            number,
            if (countryCharId == "UK") "GB" else country!!.countryCharId!!
        )
    }

    fun checkPhoneCallRequired(): Boolean {
        return service.phoneCallRequired == 1
    }

    /**
     * Creates the job for the user stored under USER_ID. The terms are sent only when getLink set
     * the flag, and a failed terms send still lets onJobCreated run.
     */
    fun createJob(phoneNumber: String) {
        loaderSubject.onNext(true)
        add(
            createJobObservable(
                dataSaver.getString("USER_ID"),
                phoneNumber
            )
                .concatMapCompletable { response: CreateJobResponse ->
                    marketingLtvPrediction = response.marketingLtvPrediction
                    jobId = response.jobId!!
                    similarJob = response.similarJob
                    firebaseAnalyticsHelper.jobRequestCompletedEvent()
                    if (sendTermsAndConditionsWithJobCreation) {
                        termsConditionsRepository.sendTermsAndConditionsInfo(
                            TokenHelper.getToken(
                                dataSaver
                            ),
                            tncId
                        )
                            .compose(Transformers.applyCompletableSchedulers())
                            .doOnComplete { termsAndConditionsSigned = true }
                            .onErrorResumeNext { Completable.complete() }
                    } else {
                        Completable.complete()
                    }
                }
                .subscribe(
                    { onJobCreated() }
                ) { throwable: Throwable -> Timber.d(throwable) }
        )
    }

    /**
     * Either drops the id 0 option from callPref, or from every typeId 12 question on the current
     * page.
     */
    fun removeDoNotCall(fromCallPref: Boolean) {
        if (fromCallPref) {
            callPref?.apply { removeDoNotCallOption(this) }
        } else {
            for (q in currentQuestions) {
                removeDoNotCallOption(q)
            }
        }
    }

    /**
     * Removes the last id in imageIds that appears inside the given string, such as an id
     * contained in an image URL. imageUrls is left as it is.
     */
    fun removeImage(image: String) {
        var imageIndex = -1
        imageIds.forEachIndexed { index, img ->
            if (image.contains(img)) imageIndex = index
        }
        if (imageIndex != -1) imageIds.removeAt(imageIndex)
    }

    /**
     * Signs the terms for the stored tncId. On success it marks them signed and emits
     * userDetailReceivedSubject, the same signal login emits when no signing is needed.
     */
    fun sendTermsAndConditionsInfo() {
        add(termsConditionsRepository
            .sendTermsAndConditionsInfo(TokenHelper.getToken(dataSaver), tncId)
            .compose(Transformers.applyCompletableSchedulers())
            .compose(Transformers.handleErrorCompletable(errorData))
            .subscribe(
                {
                    termsAndConditionsSigned = true
                    userDetailReceivedSubject.onNext(true)
                }
            ) { throwable: Throwable ->
                Timber.d(throwable)
            }
        )
    }

    /**
     * Acts on the model passed in, not on the callPref field.
     */
    fun setCallPrefSelection(callPref: ControlServiceModel?, position: Int) {
        callPref?.selectedIndex = position
    }

    /**
     * Sets the LiveData to false for every other position. Nothing happens unless callPref exists
     * and has typeId 12.
     */
    fun setCallPreferenceInfoVisibility(selectedCallPreferenceIndex: Int) {
        if (callPref != null && callPref!!.typeId == 12) {
            var callPreferenceInfoVisibility = false
            var index = 0
            // option id 2 is the one that shows the call preference info
            callPref!!.values!!.forEach {
                if (it.id == 2 && index == selectedCallPreferenceIndex) {
                    callPreferenceInfoVisibility = true
                    return@forEach
                }
                index++
            }
            showCallPreferenceInfoLiveData.value = callPreferenceInfoVisibility
        }
    }

    /**
     * For a signed-in user, marks the option whose id equals the cached callPreference as selected
     * and sets callPref.selectedIndex to its position. If no id matches, selectedIndex is left as
     * it was.
     */
    fun updateCallPreference() {
        if (callPref != null && TokenHelper.isUserLoggedIn(dataSaver)) {
            var selectedServiceValueOptionModelIndex = 0
            callPref?.values!!.forEach { controlServiceValueOptionModel ->
                val callPreference = application.user?.userInfo!!.callPreference
                if (controlServiceValueOptionModel.id != null && controlServiceValueOptionModel.id == callPreference) {
                    controlServiceValueOptionModel.selected = true
                    callPref?.selectedIndex = selectedServiceValueOptionModelIndex
                }
                selectedServiceValueOptionModelIndex++
            }
        }
    }

    @SuppressLint("CheckResult")
    fun updateUser() {
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(lastName)) {
            redirectToJobSubject.onNext(true)
        } else {
            usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                .compose(Transformers.applySchedulers())
                .compose(Transformers.handleError(errorData))
                .flatMap { model: User ->
                    saveUser(model)
                    val updateUserRequest = UpdateUserRequest()
                    updateUserRequest.email = model.userInfo!!.email
                    updateUserRequest.mobilePhoneNumber = model.userInfo!!.phoneNumber
                    updateUserRequest.firstName = name
                    updateUserRequest.lastName = lastName
                    updateUserRequest.businessName = model.userInfo!!.businessName
                    updateUserRequest.identityNumber = model.userInfo!!.identityNumber
                    updateUserRequest.callPreference = model.userInfo!!.callPreference
                    updateUserRequest.countryCode = model.userInfo!!.countryCode
                    updateUserRequest.companyOrIndividual = model.userInfo!!.companyOrIndividual
                    updateUserRequest.stateId = model.userInfo!!.stateId
                    updateUserRequest.cityId = model.userInfo!!.cityId
                    updateUserRequest.districtId = model.userInfo!!.districtId
                    usersRepository.updateUser(
                        TokenHelper.getToken(dataSaver),
                        updateUserRequest
                    )
                        .compose(Transformers.applySchedulers())
                }
                .subscribe(
                    {
                        application.user?.userInfo!!.firstName = name
                        application.user?.userInfo!!.lastName = lastName
                        redirectToJobSubject.onNext(true)
                    }
                ) { throwable: Throwable ->
                    Timber.d(throwable)
                }
        }
    }

    /**
     * Collects the fields for a new account. The call preference is the option id at callPref's
     * selectedIndex, the phone keeps only digits, and the location comes from selectedLocation.
     * country and phoneNumber must be set.
     */
    fun buildCreateUserRequest(): CreateUserRequest {
        val createUserRequest = CreateUserRequest()
        val selectedLocation = this.selectedLocation
        createUserRequest.callPreference =
            callPref?.values?.get(callPref?.selectedIndex!!)?.id
        createUserRequest.countryCode = country!!.defaultPhoneCode
        createUserRequest.email = email
        createUserRequest.firstName = name
        createUserRequest.lastName = lastName
        createUserRequest.mobilePhoneNumber = phoneNumber!!.deleteNonNumericCharacters()
        createUserRequest.stateId = selectedLocation?.stateId
        createUserRequest.districtId = selectedLocation?.districtId
        createUserRequest.cityId = selectedLocation?.cityId

        // consent flags are only sent for builds whose flavor is not a homerun one
        if (!"homerunLive".contains("homerun")) {
            createUserRequest.promotionalContactsAllowed = consentChecked
            createUserRequest.userAllowedKvkk = kvkkChecked
        }

        return createUserRequest
    }

    @SuppressLint("CheckResult")
    fun makePaymentWithExistingCard(jobId: Int) {
        if (selectedCreditCard == null) {
            loaderSubject.onNext(false)
            redirectCreditCardScreenSubject.onNext(true)
        } else {
            val viewModel = PaymentMarketplaceViewModel(
                creditCardId = selectedCreditCard?.creditCardId,
                jobId = jobId.toLong(),
                paymentSource = 3
            )
            paymentRepository.paymentMarketplace(
                TokenHelper.getToken(
                    dataSaver
                ), viewModel
            )
                .compose(Transformers.applyCompletableSchedulers())
                .compose(Transformers.handleErrorCompletable(paymentErrorData))
                .doFinally { loaderSubject.onNext(false) }
                .subscribe(
                    {
                        createJobSubject.onNext(true)
                    }
                ) { throwable: Throwable ->
                    Timber.d(throwable)
                }
        }
    }

    @SuppressLint("CheckResult")
    fun makePaymentWithNewCard() {
        val jobIdObservable: Observable<Int?> = if (jobId != 0) Observable.just(jobId) else createJobObservable(
            dataSaver.getString("USER_ID"),
            application.user?.userInfo!!.phoneNumber!!
        )
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(errorData))
            .map { response: CreateJobResponse -> response.jobId }
        jobIdObservable
            .doOnSubscribe { loaderSubject.onNext(true) }
            .subscribe(
                { integer: Int? ->
                    jobId = integer!!
                    submitUnregisteredCardPayment()
                }
            ) { throwable: Throwable ->
                loaderSubject.onNext(false)
                Timber.d(throwable)
            }
    }

    fun notAvailable() {
        notAvailableSubject.onNext(true)
    }

    /**
     * answersWithId is read when this method is called, so the request carries the answers as they
     * stand at job creation. Errors are routed to createJobError.
     */
    private fun createJobObservable(
        marketplaceUserId: String,
        mobileNumber: String
    ): Observable<CreateJobResponse> {
        val createJobRequest = CreateJobRequest()
        createJobRequest.controlJobsValues = answersWithId
        createJobRequest.serviceId = service.serviceId
        createJobRequest.businessModel = service.serviceBusinessModel
        createJobRequest.userId = marketplaceUserId
        createJobRequest.smsNo = mobileNumber
        return jobRepository.createJobPost(
            TokenHelper.getToken(dataSaver),
            experimentId,
            variantId,
            Constants.SOURCE_FEATURE,
            createJobRequest
        )
            .compose(Transformers.handleError(createJobError))
    }

    /**
     * Shared ending for createJob. Business model 2 continues to the saved-card payment, which
     * decides when the job counts as created. Other models finish at once. Tracking failures are
     * only logged.
     */
    private fun onJobCreated() {
        if (service.serviceBusinessModel == 2) {
            makePaymentWithExistingCard(jobId)
        } else {
            loaderSubject.onNext(false)
            createJobSubject.onNext(true)
        }
        try {
            adjustEventHelper.trackPurchase(
                jobId,
                service.serviceId,
                "",
                marketingLtvPrediction
            )
            adjustEventHelper.trackEvent(R.string.adjust_job_acquisition)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Copies the typed card into the payment models. For example, monthYear "12/27" gives month
     * "12" and year "27", and the holder name is the cached user's fullName.
     */
    private fun submitUnregisteredCardPayment() {
        paymentCardViewModel.ccv = cvcNumber
        paymentCardViewModel.year = monthYear.takeLast(2)
        paymentCardViewModel.month = monthYear.take(2)
        paymentCardViewModel.cardNo = getUnformattedCreditCardNumber()
        paymentCardViewModel.name = application.user?.userInfo!!.fullName
        paymentMarketplaceViewModel.paymentSource = 3
        paymentMarketplaceViewModel.cardViewModel = paymentCardViewModel
        paymentMarketplaceViewModel.jobId = jobId.toLong()
        payWithUnregisteredCard(paymentMarketplaceViewModel)
    }

    /**
     * After the payment completes, the user is fetched again and replaces application.user, so the
     * cached profile matches the server after the card was used. Only then do createJobSubject and
     * creditCardAddedSubject fire.
     */
    private fun payWithUnregisteredCard(viewModel: PaymentMarketplaceWithUnregisteredCardViewModel) {
        add(
            paymentRepository.paymentMarketplaceWithUnregisteredCard(
                TokenHelper.getToken(dataSaver),
                viewModel
            )
                .compose(Transformers.applyCompletableSchedulers())
                .compose(Transformers.handleErrorCompletable(paymentErrorData))
                .doOnSubscribe { loaderSubject.onNext(true) }
                .doFinally { loaderSubject.onNext(false) }
                .andThen(
                    usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                        .compose(Transformers.applySchedulers())
                )
                .subscribe(
                    { user ->
                        createJobSubject.onNext(true)
                        creditCardAddedSubject.onNext(true)
                        application.user = user
                    }
                ) { throwable: Throwable ->
                    Timber.d(throwable)
                }
        )
    }

    /**
     * If several options have id 0, only the last one is removed. values is replaced by a new list
     * without it, and nothing changes when no option has id 0.
     */
    private fun removeDoNotCallOption(controlServiceModel: ControlServiceModel) {
        if (controlServiceModel.typeId!! == 12) {
            var removeIndex: Int? = null
            var index = 0
            controlServiceModel.values!!.forEach {
                if (it.id != null && it.id!!.toInt() == 0) {
                    removeIndex = index
                }
                index++
            }
            removeIndex?.let { controlServiceModel.values!!.toMutableList().apply { removeAt(it) } }
                ?.let { controlServiceModel.values = it }
        }
    }
}

/**
 * Despite its name, it removes the last occurrence of the value, and never the one at position 0.
 * It returns that position, or -1 when nothing was removed. Example: [a, b, a, c, a] with a
 * removes position 4, and [a, b] with a removes nothing.
 */
private fun removeFirstMatch(it: MutableList<String>, firstAnswerForJobSegment: String): Int {
    var index = -1
    var item: String
    var i = 0
    while (i < it.size) {
        item = it[i]
        if (i > 0 && item == firstAnswerForJobSegment) {
            index = i
        }
        i++
    }
    if (index != -1) {
        it.removeAt(index)
    }
    return index
}
