package com.pelravel.armutha.ui.questions.bnc.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.R
import com.pelravel.armutha.app.ArmutHAApp
import com.pelravel.armutha.helper.AdjustEventHelper
import com.pelravel.armutha.helper.FirebaseAnalyticsHelper
import com.pelravel.armutha.helper.ResourceManager
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.objects.Service
import com.pelravel.armutha.utils.Constants
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.JobRepository
import com.pelravel.data.repository.LocaleResourcesRepository
import com.pelravel.data.repository.LoggerRepository
import com.pelravel.data.repository.ServiceMasterRepository
import com.pelravel.data.repository.ServiceQuestionRepository
import com.pelravel.data.repository.TermsConditionsRepository
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.ControlServiceValueOptionModel
import com.pelravel.data.service.models.CreateJobRequest
import com.pelravel.data.service.models.CreateJobResponse
import com.pelravel.data.service.models.DistrictResponse
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.data.service.models.usermodel.CreditCardInfo
import com.pelravel.sentinelclient.SentinelHelper
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds the pages of a service's questions for the pro-request flow (NewQuestionActivity and its
 * pages): loads the service and its questions, keeps the current page, checks answers and creates
 * the job. The answer checks and the job values come from QuestionViewModelHelper.
 */
@HiltViewModel
class NewQuestionsViewModel @Inject constructor(
    private val serviceMasterRepository: ServiceMasterRepository,
    private val adjustEventHelper: AdjustEventHelper,
    private val sentinelHelper: SentinelHelper,
    private val resourceManager: ResourceManager,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    private val dataSaver: DataSaver,
    private val application: ArmutHAApp,
    private val usersRepository: UsersRepository,
    private val serviceQuestionRepository: ServiceQuestionRepository,
    private val localeResourcesRepository: LocaleResourcesRepository,
    private val loggerRepository: LoggerRepository,
    private val termsConditionsRepository: TermsConditionsRepository,
    private val jobRepository: JobRepository,
    private val questionViewModelHelper: QuestionViewModelHelper
) : BaseViewModel() {

    private lateinit var currentService: Service
    private var serviceId = -1

    /**
     * Pages of questions, each sorted by order. Null until init has loaded them.
     */
    private var questions: List<List<ControlServiceModel>>? = null

    /**
     * Current page, counted from 0. It equals the page count once every page is answered.
     */
    var index = 0
        private set

    var jobId = 0
        private set

    var callPref: ControlServiceModel? = null
        private set

    /**
     * Set when the call preference is asked outside the pages: it is then kept off the pages and
     * added to the job values from callPref.
     */
    private var callPreferenceRequired = false

    private var uniqueJobId: String? = null

    /**
     * Both lists start with an empty entry, which stands for the add-photo slot of the photo page.
     */
    private val imageIds: MutableList<String> = mutableListOf("")
    private val imageUrls: MutableList<String> = mutableListOf("")

    private var marketingLtvPrediction: Double? = null

    /**
     * Date and time picked on the date page for the "choose a date" option.
     */
    var dateItem: ControlServiceValueOptionModel =
        ControlServiceValueOptionModel(null, null, null, null, null, null, null, -99)

    val loaderSubject = MutableLiveData<Boolean>()
    val createJobError = MutableLiveData<BaseResponse>()
    val notAvailableSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val readyLiveData = MutableLiveData<Boolean>()
    private val createJobSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    @get:JvmName("serviceValue")
    val service: Service
        get() = currentService

    fun getService(): Service = currentService

    @get:JvmName("currentQuestionsValue")
    val currentQuestions: List<ControlServiceModel>
        get() = getCurrentQuestions()

    fun getCurrentQuestions(): List<ControlServiceModel> {
        // The service id is logged before the !! below throws for missing questions.
        if (questions == null) logError(Exception("serviceId:$serviceId"))
        return questions!![index]
    }

    /**
     * The location answered on a location page. It is stored on the first question of the current
     * page, where the job values are read from.
     */
    var location: DistrictResponse? = null
        set(value) {
            field = value
            getCurrentQuestions().firstOrNull()?.location = value
        }

    /**
     * The logged-in user's saved cards, each with its list position as index.
     */
    val creditCards: List<CreditCardInfo>
        get() {
            val cards = application.user?.creditCards ?: return emptyList()
            cards.forEachIndexed { i, card -> card.index = i }
            return cards.toList()
        }

    /**
     * Emits true once the service and its questions are loaded and there is at least one page.
     */
    fun isReady(): LiveData<Boolean> = readyLiveData

    fun getCreateJobSubject(): BehaviorSubject<Boolean> = createJobSubject

    fun getUniqueJobId(): String? = uniqueJobId

    fun getImages(): MutableList<String> = imageUrls

    fun setImageId(uniqueJobId: String, imageUrl: String, imageId: String) {
        this.uniqueJobId = uniqueJobId
        imageIds.add(imageId)
        imageUrls.add(imageUrl)
    }

    /**
     * Removes the last image id found inside image, and the matching url.
     */
    fun removeImage(image: String) {
        var imageIndex = -1
        imageIds.forEachIndexed { i, id ->
            if (id.isNotEmpty() && image.contains(id)) imageIndex = i
        }
        if (imageIndex == -1) {
            imageUrls.forEachIndexed { i, url ->
                if (url.isNotEmpty() && url.contains(image)) imageIndex = i
            }
        }
        if (imageIndex > 0) {
            imageIds.removeAt(imageIndex)
            if (imageIndex < imageUrls.size) imageUrls.removeAt(imageIndex)
        }
    }

    fun init(serviceId: Int) {
        this.serviceId = serviceId
        add(serviceMasterRepository
            .serviceItemGet(serviceId, TokenHelper.getToken(dataSaver), "2015-01-01T00:00:00")
            .compose(Transformers.handleError(errorData))
            .compose(Transformers.applySchedulers())
            .map { item -> Gson().let { gson -> gson.fromJson(gson.toJson(item), Service::class.java) } }
            .flatMap { serv: Service ->
                currentService = serv
                trackFormStarted(serviceId)
                // A logged-in user without a cached profile is loaded first, because the call
                // preference check reads application.user.
                if (TokenHelper.isUserLoggedIn(dataSaver) && application.user == null)
                    usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                        .compose(Transformers.handleError(errorData))
                        .compose(Transformers.applySchedulers())
                        .flatMap { user ->
                            application.saveUser(user)
                            loadQuestions(serviceId)
                        }
                else loadQuestions(serviceId)
            }
            .map { prepareQuestionGroups(it) }
            .subscribe({ list ->
                questions = list
                loadCallPreferenceValues()
                if (list.isNotEmpty()) {
                    readyLiveData.value = true
                } else {
                    Timber.e(Throwable(resourceManager.getString(R.string.service_questions_empty)))
                }
            }, { throwable ->
                Timber.d(throwable)
            })
        )
    }

    private fun loadQuestions(serviceId: Int) =
        serviceQuestionRepository.serviceQuestionsGet(serviceId, TokenHelper.getToken(dataSaver))
            .compose(Transformers.handleError(errorData))
            .compose(Transformers.applySchedulers())

    private fun trackFormStarted(serviceId: Int) {
        // Tracking failures must not stop the questions from loading.
        try {
            adjustEventHelper.trackAddToCart(serviceId)
            sentinelHelper.trackJobRequestFormStartedEvent(
                resourceManager.getString(R.string.cob),
                serviceId.toLong(),
                dataSaver.getString("DOMAIN"),
                Constants.SOURCE_FEATURE
            )
            firebaseAnalyticsHelper.jobRequestFormStartedEvent(serviceId)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Splits the flat question list into pages ordered by pageNumber, each sorted by order. The
     * type 12 question becomes callPref and is kept off the pages when it is asked separately.
     */
    private fun prepareQuestionGroups(list: List<ControlServiceModel>): List<List<ControlServiceModel>> {
        list.forEach { model ->
            if (model.typeId == 12) callPref = model
            // controlIndex keeps each value's position after the valueOrder sort.
            model.values = model.values?.sortedBy { it.valueOrder }?.toMutableList()
            model.values?.forEachIndexed { i, value -> value.controlIndex = i }
        }
        if (callPref != null) {
            val isLoggedIn = TokenHelper.isUserLoggedIn(dataSaver)
            if (!isLoggedIn || !checkCallPreference()) {
                callPreferenceRequired = true
                updateCallPreference()
            }
        }
        return list
            .filter { it.typeId != 12 || !callPreferenceRequired }
            .sortedBy { it.pageNumber }
            .groupBy { it.pageNumber }
            .map { page -> page.value.sortedBy { it.order } }
    }

    @SuppressLint("CheckResult")
    private fun loadCallPreferenceValues() {
        if (callPref != null) {
            // The country's call preference options replace the ones of the question, then the
            // user's saved preference is selected again.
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

    fun incrementPage() {
        ++index
    }

    fun decrementPage() {
        --index
    }

    fun isAllQuestionsAnswered() = index >= questions!!.size

    fun calculateProgression(): Int {
        val pages = questions ?: return 0
        // Progress runs from 25 to 100 across the pages, capped at 100 once all are answered.
        val progression = (25 + (index.toFloat() / (pages.size - 1).coerceAtLeast(1) * 75)).toInt()
        return progression.coerceAtMost(100)
    }

    /**
     * Returns (all answered, job detail too short) for the current page.
     */
    fun checkAnswered(): Pair<Boolean, Boolean?> =
        questionViewModelHelper.checkAnswered(index, questions, currentService.serviceBusinessModel, dateItem)

    fun checkPhoneCallRequired(): Boolean = currentService.phoneCallRequired == 1

    /**
     * True when there is no user, or when the user has no call preference yet and the service
     * requires a phone call.
     */
    fun checkCallPreference(): Boolean {
        return when {
            application.user == null -> true
            application.user?.userInfo!!.callPreference != 0 -> false
            checkPhoneCallRequired().not() -> false
            else -> true
        }
    }

    /**
     * Selects the option at position on the call preference question.
     */
    fun setCallPrefSelection(callPref: ControlServiceModel?, position: Int) {
        callPref?.values?.forEachIndexed { i, value -> value.selected = i == position }
        callPref?.selectedIndex = position
    }

    fun removeDoNotCall(fromCallPref: Boolean) {
        if (fromCallPref) {
            callPref?.let { removeDoNotCallOption(it) }
        } else {
            getCurrentQuestions().forEach { removeDoNotCallOption(it) }
        }
    }

    /**
     * Drops the option with id 0 ("do not call") from a call preference question.
     */
    private fun removeDoNotCallOption(controlServiceModel: ControlServiceModel) {
        if (controlServiceModel.typeId == 12) {
            val values = controlServiceModel.values ?: return
            val removeIndex = values.indexOfFirst { it.id != null && it.id!!.toInt() == 0 }
            if (removeIndex != -1) {
                controlServiceModel.values = values.toMutableList().apply { removeAt(removeIndex) }
            }
        }
    }

    /**
     * Selects the logged-in user's saved call preference on callPref.
     */
    fun updateCallPreference() {
        if (callPref != null && TokenHelper.isUserLoggedIn(dataSaver)) {
            val callPreference = application.user?.userInfo?.callPreference ?: return
            callPref?.values?.forEachIndexed { i, value ->
                if (value.id != null && value.id == callPreference) {
                    value.selected = true
                    callPref?.selectedIndex = i
                }
            }
        }
    }

    /**
     * Creates the job with every answer of the pages for the chosen pro. The terms are signed with
     * the job when sendTermsAndConditions is set, and callback(true) reports that. profileId and
     * price name the chosen pro and the price shown on the pro's profile.
     */
    fun createJob(
        phoneNumber: String,
        tncId: Int,
        sendTermsAndConditions: Boolean,
        profileId: Int,
        price: Double,
        callback: (Boolean) -> Unit
    ) {
        loaderSubject.value = true
        add(
            createJobObservable(dataSaver.getString("USER_ID"), phoneNumber, profileId, price)
                .concatMapCompletable { response: CreateJobResponse ->
                    marketingLtvPrediction = response.marketingLtvPrediction
                    jobId = response.jobId!!
                    firebaseAnalyticsHelper.jobRequestCompletedEvent()
                    if (sendTermsAndConditions) {
                        termsConditionsRepository.sendTermsAndConditionsInfo(TokenHelper.getToken(dataSaver), tncId)
                            .compose(Transformers.applyCompletableSchedulers())
                            .doOnComplete { callback(true) }
                            .onErrorResumeNext {
                                callback(false)
                                Completable.complete()
                            }
                    } else {
                        Completable.complete()
                    }
                }
                .subscribe({ onJobCreated() }, { throwable ->
                    loaderSubject.value = false
                    Timber.d(throwable)
                })
        )
    }

    private fun createJobObservable(userId: String, mobileNumber: String, profileId: Int, price: Double): Observable<CreateJobResponse> {
        val request = CreateJobRequest()
        request.serviceId = currentService.serviceId
        request.businessModel = currentService.serviceBusinessModel
        request.userId = userId
        request.smsNo = mobileNumber
        request.profileId = profileId
        request.price = price
        request.controlJobsValues = questionViewModelHelper.getAnswersWithId(
            questions,
            dateItem,
            currentService.serviceBusinessModel,
            callPref,
            callPreferenceRequired,
            uniqueJobId,
            imageIds
        )
        return jobRepository.createJobPost(
            TokenHelper.getToken(dataSaver),
            null,
            null,
            Constants.SOURCE_FEATURE,
            request
        )
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(createJobError))
    }

    private fun onJobCreated() {
        loaderSubject.value = false
        createJobSubject.onNext(true)
        try {
            adjustEventHelper.trackPurchase(jobId, currentService.serviceId, "", marketingLtvPrediction)
            adjustEventHelper.trackEvent(R.string.adjust_job_acquisition)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Sends the error to the logger service; a failure to send is only written to Timber.
     */
    @SuppressLint("CheckResult")
    fun logError(error: Exception) {
        loggerRepository.sendLog(
            4,
            error,
            dataSaver.getString("USER_ID"),
            NewQuestionsViewModel::class.java.simpleName,
            "Error",
            "release",
            System.getProperty("LOGGER_URL", "https://logs.example/api/logger/log"),
            "AndroidHA"
        )
            .compose(Transformers.applyCompletableSchedulers())
            .subscribe({ }, { Timber.d(it) })
    }
}
