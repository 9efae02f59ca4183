/*
 * Loads the pros offered for a service, builds that service's filter questions and re-queries the
 * list whenever the user applies the filters. getProList must run first, because it stores
 * serviceId and selectedAreaLevel1, and mapToServiceQuestions reads both. One ProFilterListRequest
 * is kept and changed in place: onAreaLevel1Selected and filterResults write to it, and
 * fetchFilteredProList sends whatever it holds at that moment. filterResults publishes its results
 * through the LiveData fields. The other methods return Observables for the caller to subscribe
 * to.
 */
package com.pelravel.armutha.ui.prolist.vm

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.pelravel.armutha.R
import com.pelravel.armutha.helper.ResourceManager
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.ui.prolist.adapter.ProListItem
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.browseandcontactapi.models.FilterQuestionResponse
import com.pelravel.browseandcontactapi.models.ProFilterListRequest
import com.pelravel.browseandcontactapi.models.ProFilterListResponseItem
import com.pelravel.browseandcontactapi.models.QuestionAnswersItem
import com.pelravel.browseandcontactapi.repository.BrowseAndContactRepository
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.LocationBncRepository
import com.pelravel.data.service.models.AreaLevel1Response
import com.pelravel.data.service.models.AreaLevel2Response
import com.pelravel.data.service.models.AreaLevel3Response
import com.pelravel.data.service.models.ControlServiceModel
import com.pelravel.data.service.models.ControlServiceValueOptionModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Observable

import javax.inject.Inject

import timber.log.Timber

@HiltViewModel
class ProListViewModel @Inject constructor(
    private val locationRepository: LocationBncRepository,
    private val browseAndContactRepository: BrowseAndContactRepository,
    dataSaver: DataSaver,
    private val resourceManager: ResourceManager
) :
    BaseViewModel() {

    /**
     * Assigned only by mapToServiceQuestions, so filterResults and resetFilter throw
     * UninitializedPropertyAccessException if they run before getQuestions has emitted once.
     */
    private lateinit var serviceQuestions: List<ControlServiceModel>

    lateinit var selectedAreaLevel1: AreaLevel1Response
        private set
    var selectedAreaLevel2: AreaLevel2Response? = null
        private set
    private var selectedAreaLevel3: AreaLevel3Response? = null
    private var serviceId: Int = 0

    private val filterRequest = ProFilterListRequest()
    val prolist = MutableLiveData<List<ProListItem>>()
    val countLiveData = MutableLiveData<Int>()
    val shimmerLoaderLiveData = MutableLiveData<Boolean>()

    /**
     * The token is read once, when the ViewModel is built, and reused by every request.
     */
    var token: String = TokenHelper.getToken(dataSaver)

    fun getProList(serviceId: Int): Observable<List<ProListItem>> {

        // Stored for later use by getQuestions and fetchFilteredProList; until this runs,
        // serviceId stays 0.
        this.serviceId = serviceId

        // concatMap makes the pro-list request wait for the predicted area level 1, because that
        // request needs its id.
        return locationRepository.getPredictAreaLevel1(token)
            .compose(Transformers.handleError(errorData))
            .concatMap { onAreaLevel1Selected(it) }

    }

    fun getQuestions(): Observable<List<ControlServiceModel>> {

        // Once loaded, the cached models are returned along with the user's current selections, so
        // only the first call goes to the network.
        return if (this::serviceQuestions.isInitialized
        ) {
            Observable.just(serviceQuestions)
        } else {
            browseAndContactRepository.getFilterQuestions(serviceId, token)
                .map { mapToServiceQuestions(it) }
        }

    }

    fun fetchFilteredProList(): Observable<List<ProListItem>> {

        return browseAndContactRepository.postProFilter(
            filterRequest,
            serviceId,
            token
        )
            .compose(Transformers.handleError(errorData))
            .map { mapToProListItems(it) }

    }

    @SuppressLint("CheckResult")
    fun filterResults() {

        this.shimmerLoaderLiveData.postValue(true)

        // Counts the chosen answers, not the questions: a selected type-1 question plus a type-5
        // question with two options ticked gives 3.
        var questionCount = 0

        val questionAnswers = ArrayList<QuestionAnswersItem>()

        serviceQuestions.forEach {

            // Types other than 1, 4, 5 and 6, including the -99 location entry, match no branch
            // and add nothing; a null typeId throws.
            when (it.typeId!!) {
                1,
                4 -> {
                    if (it.selectedIndex != null) {

                        val answers = mutableListOf<Int?>()
                        // selectedIndex is a position in values, which matches because
                        // mapToServiceQuestions builds values with mapIndexed.
                        answers.add(it.values!![it.selectedIndex!!].id)
                        questionAnswers.add(
                            QuestionAnswersItem(
                                answers = answers,
                                questionId = it.id
                            )
                        )
                        questionCount++
                    }
                }
                5,
                6 -> {

                    // If values is null, answers is null and the !! on the next line throws.
                    val answers = it.values?.filter { it.selected == true }?.map { it.id }

                    if (answers!!.isNotEmpty()) {
                        questionAnswers.add(
                            QuestionAnswersItem(
                                answers = answers,
                                questionId = it.id
                            )
                        )
                    }
                    questionCount += answers.count()
                }
            }

        }

        // The area ids are overwritten on every call; area levels 2 and 3 are sent as null until
        // their setters have been called.
        filterRequest.apply {
            areaLevel1Id = selectedAreaLevel1.areaLevel1Id
            areaLevel2Id = selectedAreaLevel2?.areaLevel2Id
            areaLevel3Id = selectedAreaLevel3?.areaLevel3Id
            this.questionAnswers = questionAnswers
        }

        add(fetchFilteredProList()
            .compose(Transformers.handleError(errorData))
            .doOnComplete {
                this.shimmerLoaderLiveData.postValue(false)
            }
            .subscribe(
                {
                    prolist.postValue(it.toMutableList())
                },
                {
                    Timber.d(it)
                }
            ))

        // The count is posted right away, before the filtered list comes back.
        countLiveData.postValue(questionCount)

    }

    /**
     * Clears only the selections stored in the cached models; the filter request, the chosen areas
     * and the shown list stay as they are until filterResults runs again.
     */
    fun resetFilter() {

        serviceQuestions.forEach {
            when (it.typeId!!) {
                1,
                4 -> {
                    it.selectedIndex = null
                }
                5,
                6 -> {
                    // map is used only for its side effect; the list it returns is thrown away.
                    it.values?.map {
                        it.selected = false
                    }
                }
            }
        }

    }

    fun setAreaLevel1(areaLevel1Response: AreaLevel1Response) {
        selectedAreaLevel1 = areaLevel1Response
    }

    fun setAreaLevel2(areaLevel2Response: AreaLevel2Response) {
        selectedAreaLevel2 = areaLevel2Response
    }

    fun setAreaLevel3(areaLevel3Response: AreaLevel3Response) {
        selectedAreaLevel3 = areaLevel3Response
    }

    private fun onAreaLevel1Selected(it: AreaLevel1Response): Observable<List<ProListItem>> {

        // The predicted area becomes the selection that filterResults and the location question
        // use later.
        selectedAreaLevel1 = it

        // Only the area level 1 id is set here, so the first load sends the request with its other
        // fields as they already stand.
        filterRequest.apply {
            areaLevel1Id = it.areaLevel1Id
        }

        return fetchFilteredProList()

    }

    private fun mapToProListItems(itemList: List<ProFilterListResponseItem>): List<ProListItem>{

        return itemList.map {
            ProListItem(
                businessName = it.businessName,
                rating = it.ratingAverage,
                ratingCount = it.ratingCount,
                completedJobCount = it.completedJobCount,
                price = it.price,
                unit = resourceManager.getString(R.string.starting_price),
                proProfilePic = it.picUrl,
                profileId = it.profileId!!,
                cityName = it.cityName,
                stateName = it.stateName
            )
        }

    }

    fun mapToServiceQuestions(filterList: List<FilterQuestionResponse>): List<ControlServiceModel> {

        val models = filterList.map {
            ControlServiceModel(
                typeId = it.typeId,
                values = it.options?.mapIndexed { index, optionsItem ->
                    ControlServiceValueOptionModel(
                        id = optionsItem?.id,
                        name = optionsItem?.value,
                        index = index
                    )
                },
                label = it.label,
                required = it.required,
                id = it.id,
                description = it.description
            )
        }.toMutableList()

        // Location question shown first, ahead of the service's own filter questions
        models.add(
            0,
            ControlServiceModel(
                typeId = -99,
                label = resourceManager.getString(R.string.where_do_you_live),
                values = listOf(
                    ControlServiceValueOptionModel(
                        name = this.selectedAreaLevel1.areaLevel1Name
                    ),
                    ControlServiceValueOptionModel(
                        name = resourceManager.getString(R.string.select_address)
                    ),
                    ControlServiceValueOptionModel(
                        name = resourceManager.getString(R.string.select_address)
                    )
                )
            )
        )

        // Caching these same instances lets the selections made on them reach filterResults and
        // getQuestions.
        serviceQuestions = models

        return models
    }

}
