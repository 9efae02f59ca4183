/*
 * Drives a cascading state, city and district picker for two separate selections: a "from" side
 * used while isAskLocation is true and a "to" side otherwise. It also turns the chosen positions
 * into a DistrictResponse. Each fetch goes through locationRepository with the saved token and
 * Transformers.applySchedulers, keeps the full response list in a private field and posts only the
 * names to LiveData, so a selected index can later be mapped back to an ID. The required-level
 * flags come from getCountryConfig, and getDistricts, checkAnswered and the ID helpers read them,
 * with a null config counting as not required or invalid. A saved address, a coordinate lookup or
 * a zip code can prefill currentLocation, and hasUserAddress then makes the from side reselect the
 * matching entries as each list arrives.
 */
package com.pelravel.armutha.ui.questions.vm

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.pelravel.armutha.enums.BusinessModel
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.helper.Utils
import com.pelravel.armutha.ui.questions.enum_.AddressConfigurationType
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.LocationRepository
import com.pelravel.data.repository.UsersRepository
import com.pelravel.data.service.models.AllAreaLevelsResponse
import com.pelravel.data.service.models.AreaLevel1Response
import com.pelravel.data.service.models.AreaLevel2Response
import com.pelravel.data.service.models.AreaLevel3Response
import com.pelravel.data.service.models.CountryConfigResponse
import com.pelravel.data.service.models.DistrictResponse
import com.pelravel.data.service.models.ZipCodeResponse
import com.pelravel.data.service.models.base.BaseResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * ViewModel responsible for providing location related information.
 */
@HiltViewModel
class LocationViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val dataSaver: DataSaver,
    private val usersRepository: UsersRepository
) : BaseViewModel(), LifecycleOwner {

    /**
     * Created lazily in getLifecycle; the ViewModel is its own LifecycleOwner so that
     * setAskLocation can attach a LiveData observer.
     */
    private lateinit var mLifecycleRegistry: LifecycleRegistry
    /**
     * hasUserAddress is set to true only right beside an assignment to this field, which is why
     * the getStates, getCities and getDistricts callbacks read it behind hasUserAddress without an
     * isInitialized check.
     */
    lateinit var currentLocation: AllAreaLevelsResponse

    /**
     * Null until getCountryConfig succeeds; most checks compare flags with == true, so a null
     * config counts as "not required", while areLocationLevelsValid returns false for it.
     */
    private var countryConfig: CountryConfigResponse? = null
    /**
     * Full responses are kept so that a position in a posted names list can be turned back into an
     * ID; both sides share this state list and keep their own city and district lists.
     */
    private var areaLevel1List: List<AreaLevel1Response> = mutableListOf()
    private var fromAreaLevel2List: List<AreaLevel2Response> = mutableListOf()
    private var fromAreaLevel3List: List<AreaLevel3Response> = mutableListOf()
    private var toAreaLevel2List: List<AreaLevel2Response> = mutableListOf()
    private var toAreaLevel3List: List<AreaLevel3Response> = mutableListOf()
    /**
     * -1 means nothing is selected; areLocationLevelsValid rejects -1 for any required level.
     */
    private var fromStatePosition = -1
    private var fromCityPosition = -1
    private var fromDistrictPosition = -1
    private var toStatePosition = -1
    private var toCityPosition = -1
    private var toDistrictPosition = -1
    /**
     * Compared with BusinessModel.RESERVATION.value in checkAnswered, where a reservation also
     * needs a non-empty addressDetail.
     */
    private var businessModel = 1
    var addressDetail = ""
    private var hasUserAddress = false
    /**
     * Passed to getCountryConfig, so setConfigType must be called before that fetch to have an
     * effect.
     */
    private var configType = AddressConfigurationType.JobRequest.configurationType

    /**
     * The Boolean is true only when getDistrictsFromLocation posts the list after a coordinate
     * lookup, and false for the plain load and saved-address paths.
     */
    var areaLevel1ListString = MutableLiveData<Pair<MutableList<String>, Boolean>>()
    var fromAreaLevel2ListString = MutableLiveData<MutableList<String>>()
    var toAreaLevel2ListString = MutableLiveData<MutableList<String>>()
    var fromAreaLevel3ListString = MutableLiveData<MutableList<String>>()
    var toAreaLevel3ListString = MutableLiveData<MutableList<String>>()
    val addressDetailLiveData: MutableLiveData<String> = MutableLiveData()
    val countryConfigLiveData: MutableLiveData<CountryConfigResponse> = MutableLiveData()
    val assignZipCodeWithAreaLevelsLiveData: MutableLiveData<List<AllAreaLevelsResponse>> =
        MutableLiveData()
    val zipCodeWithLocationButtonLiveData: MutableLiveData<AllAreaLevelsResponse> =
        MutableLiveData()
    val assignZipCodeWithZipCodeResponseLiveData: MutableLiveData<ZipCodeResponse> =
        MutableLiveData()
    var zipCodeErrorData = MutableLiveData<BaseResponse>()


    /**
     * Chooses the side: true routes positions, lists and posts to the from fields, false to the to
     * fields.
     */
    var isAskLocation = false
    var firstTime = false

    /**
     * Sets ask location.
     *
     * @param askLocation the ask location
     * @param firstTime   the first time
     */
    fun setAskLocation(askLocation: Boolean, firstTime: Boolean) {
        this.isAskLocation = askLocation
        // The saved address is fetched only for the from side on a first call and only when an
        // access token is stored; otherwise only the side flag changes.
        if (this.isAskLocation && firstTime && !Utils.isEmpty(
                dataSaver.getString(
                    "ACCESS_TOKEN"
                )
            )
        ) {
            // Fetch the user, copy the first address into currentLocation and reselect its state,
            // then fetch its zip code if the country requires one; otherwise emit an empty
            // ZipCodeResponse so the chain still reaches subscribe.
            val addresses: Disposable = usersRepository.getUserDetail(TokenHelper.getToken(dataSaver))
                .compose(Transformers.applySchedulers())
                .map { user ->
                    // Get address
                    val address = user.addresses.firstOrNull()
                    // A user with no addresses leaves currentLocation and hasUserAddress
                    // unchanged, and map still emits Unit.
                    address?.let { userAddress ->
                        hasUserAddress = true
                        currentLocation = AllAreaLevelsResponse(
                            userAddress.stateId,
                            null,
                            userAddress.cityId,
                            userAddress.districtId,
                            userAddress.districtName,
                            null,
                            areaLevel1Name = userAddress.stateName,
                            areaLevel2Name = userAddress.cityName
                        )
                        // Matches only states already loaded; if getStates has not finished, the
                        // list is empty here, but getStates will find the index itself because
                        // hasUserAddress is now true.
                        for ((index, areaLevel1Response) in areaLevel1List.withIndex()) {
                            if (areaLevel1Response.areaLevel1Id == currentLocation.areaLevel1Id) {
                                fromStatePosition = index
                                // If the names were already posted, they are reposted so the UI
                                // rereads the new position; otherwise the code waits for the first
                                // post from getStates.
                                if (areaLevel1ListString.value != null) {
                                    areaLevel1ListString.postValue(
                                        Pair(
                                            areaLevel1List.map { areaLevel1Response ->
                                                areaLevel1Response.areaLevel1Name!!
                                            }.toMutableList(), false
                                        )
                                    )
                                } else {
                                    // The observer reposts the names once with fromStatePosition
                                    // set, then marks the registry DESTROYED, which makes LiveData
                                    // drop the observer so that the repost does not trigger it
                                    // again.
                                    areaLevel1ListString.observe(this) { response ->
                                        areaLevel1ListString.postValue(
                                            Pair(
                                                areaLevel1List.map { area1 ->
                                                    area1.areaLevel1Name!!
                                                }.toMutableList(), false
                                            )
                                        )
                                        mLifecycleRegistry.markState(Lifecycle.State.DESTROYED)
                                    }
                                }
                                break
                            }
                        }
                        // A missing address text becomes an empty string, which checkAnswered
                        // treats as absent for reservations.
                        addressDetail = userAddress.address ?: ""
                        addressDetailLiveData.postValue(addressDetail)
                    }
                    // map must emit a value, even when no address was found, so that concatMap
                    // still runs.
                    Unit
                }.concatMap {
                    // countryConfig is read when the user response arrives, so a config that has
                    // not loaded yet skips the zip lookup.
                    return@concatMap if (countryConfig?.zipOrPostalCodeRequired == true) {
                        locationRepository.getZipCode(
                            currentLocation.areaLevel3Id!!,
                            TokenHelper.getToken(dataSaver)
                        ).compose(
                            Transformers.applySchedulers()
                        )
                    } else {
                        Observable.just(
                            ZipCodeResponse()
                        )
                    }
                }.subscribe({ response ->
                    if (this::currentLocation.isInitialized && !currentLocation.areaLevel1Name.isNullOrEmpty() && !currentLocation.areaLevel2Name.isNullOrEmpty() && countryConfig?.zipOrPostalCodeRequired == true) {
                        // Reached only when currentLocation has both state and city names and a
                        // zip code is required; the response takes those names before it is set on
                        // the LiveData.
                        response?.areaLevel1Name = currentLocation.areaLevel1Name
                        response?.areaLevel2Name = currentLocation.areaLevel2Name

                        assignZipCodeWithZipCodeResponseLiveData.value = response
                    }
                }, { throwable ->
                    Timber.d(throwable)
                })
            add(addresses)
        }
    }

    /**
     * Resolves a zip code into its matching area-level combinations; failures are routed by
     * handleError into zipCodeErrorData, and a success is published unchanged.
     */
    fun getAreaLevelsWithZipCode(zipCode: String) {
        val locationRequests: Disposable =
            locationRepository.getAreaLevelsWithZipCode(zipCode, TokenHelper.getToken(dataSaver))
                .compose(Transformers.applySchedulers())
                .compose(Transformers.handleError<List<AllAreaLevelsResponse>>(zipCodeErrorData))
                .subscribe({ response ->
                    assignZipCodeWithAreaLevelsLiveData.value = response
                }, { throwable ->
                    Timber.d(throwable)
                })
        add(locationRequests)
    }

    /**
     * Loads the states and caches the full responses in map before posting, so that a posted index
     * lines up with areaLevel1List; with a prefill, fromStatePosition is set before the post, so
     * observers can read it through getStatePosition.
     */
    fun getStates() {
        val areaLevel1Request: Disposable =
            locationRepository.getAreaLevel1(TokenHelper.getToken(dataSaver))
                .compose<List<AreaLevel1Response>>(Transformers.applySchedulers<List<AreaLevel1Response>>())
                .map({ response ->
                    areaLevel1List = response
                    // A state with a null name makes map throw, so the error goes to the Timber
                    // callback and nothing is posted.
                    response.map { areaLevel1Response -> areaLevel1Response.areaLevel1Name!! }
                        .toMutableList()
                })
                .subscribe({ response ->
                    if (hasUserAddress) {
                        areaLevel1List.forEachIndexed { index, areaLevel1Response ->
                            if (areaLevel1Response.areaLevel1Id == currentLocation.areaLevel1Id) fromStatePosition =
                                index
                        }
                    }
                    areaLevel1ListString.postValue(Pair(response, false))
                }, { throwable ->
                    Timber.d(throwable)
                })

        add(areaLevel1Request)
    }

    /**
     * Cities are fetched again only when the active side's state position changes, or on the from
     * side while a prefill is pending. Example: toStatePosition is 2; getCities(2) does nothing,
     * while getCities(3) sets toStatePosition to 3, resets toCityPosition to -1 and loads the
     * cities of areaLevel1List[3].
     */
    fun getCities(position: Int) {
        var hasCityChanged = false
        if (isAskLocation) {
            if (fromStatePosition != position || hasUserAddress) {
                fromStatePosition = position
                fromCityPosition = -1
                hasCityChanged = true
            }
        } else {
            if (toStatePosition != position) {
                toStatePosition = position
                toCityPosition = -1
                hasCityChanged = true
            }
        }
        if (hasCityChanged) {
            val areaLevel2Request: Disposable =
                locationRepository.getAreaLevel2(
                    areaLevel1List[position].areaLevel1Id!!,
                    TokenHelper.getToken(dataSaver)
                )
                    .compose<List<AreaLevel2Response>>(Transformers.applySchedulers<List<AreaLevel2Response>>())
                    .map({ response ->
                        if (isAskLocation) {
                            fromAreaLevel2List = response
                        } else {
                            toAreaLevel2List = response
                            // Clearing the flag here means only the from side applies a prefill; a
                            // to-side load ends any pending one.
                            hasUserAddress = false
                        }
                        response.map { areaLevel2Response -> areaLevel2Response.areaLevel2Name!! }
                            .toMutableList()
                    })
                    .subscribe({ response ->
                        if (hasUserAddress) {
                            // Only from-side loads get here, because a to-side load has already
                            // cleared hasUserAddress in map; the saved city is searched by ID and
                            // index 0 is used when it is missing.
                            var isFoundCity = false
                            for ((index, areaLevel2Response) in fromAreaLevel2List.withIndex()) {
                                if (areaLevel2Response.areaLevel2Id == currentLocation.areaLevel2Id) {
                                    fromCityPosition = index
                                    isFoundCity = true
                                    break
                                }
                            }
                            if (!isFoundCity) {
                                fromCityPosition = 0
                            }
                            fromAreaLevel2ListString.postValue(response)
                        } else {
                            if (isAskLocation) {
                                fromAreaLevel2ListString.postValue(response)
                            } else {
                                toAreaLevel2ListString.postValue(response)
                            }
                        }
                    }, { throwable ->
                        Timber.d(throwable)
                    })
            add(areaLevel2Request)
        }
    }

    /**
     * Unlike getCities, positions reset to -1 only when they change, but when level 3 is required
     * a request is sent on every call, even for the same city.
     */
    fun getDistricts(position: Int) {
        if (isAskLocation) {
            if (fromCityPosition != position || hasUserAddress) {
                fromCityPosition = position
                fromDistrictPosition = -1
            }
        } else {
            if (toCityPosition != position) {
                toCityPosition = position
                toDistrictPosition = -1
            }
        }
        // Districts are loaded only once getCountryConfig has finished and requires level 3.
        if (countryConfig?.areaLevel3Required == true) {
            val areaLevel3Request: Disposable =
                locationRepository.getAreaLevel3(
                    if (isAskLocation) fromAreaLevel2List[position].areaLevel2Id!! else toAreaLevel2List[position].areaLevel2Id!!,
                    TokenHelper.getToken(dataSaver)
                )
                    .compose<List<AreaLevel3Response>>(Transformers.applySchedulers<List<AreaLevel3Response>>())
                    .map({ response ->
                        if (isAskLocation) {
                            fromAreaLevel3List = response
                        } else {
                            toAreaLevel3List = response
                        }
                        response.map { areaLevel3Response -> areaLevel3Response.areaLevel3Name!! }
                            .toMutableList()
                    })
                    .subscribe({ response ->
                        if (hasUserAddress) {
                            // Same reselection as for cities: the saved district's index is used,
                            // or 0 if the fetched list does not contain it.
                            var isFoundDistrict = false
                            for ((index, areaLevel3Response) in fromAreaLevel3List.withIndex()) {
                                if (areaLevel3Response.areaLevel3Id == currentLocation.areaLevel3Id) {
                                    fromDistrictPosition = index
                                    isFoundDistrict = true
                                    break
                                }
                            }
                            if (!isFoundDistrict) {
                                fromDistrictPosition = 0
                            }
                            fromAreaLevel3ListString.postValue(response)
                        } else {
                            if (isAskLocation) {
                                fromAreaLevel3ListString.postValue(response)
                            } else {
                                toAreaLevel3ListString.postValue(response)
                            }
                        }
                    }, { throwable ->
                        Timber.d(throwable)
                    })
            add(areaLevel3Request)
        }
    }

    /**
     * Stores the final pick and clears hasUserAddress, which ends the prefill, so later from-side
     * getCities and getDistricts calls fetch again only on real changes.
     */
    fun setDistrict(position: Int) {
        if (isAskLocation) {
            fromDistrictPosition = position
        } else {
            toDistrictPosition = position
        }
        hasUserAddress = false
    }

    /**
     * This getter and the two that follow return the position of whichever side isAskLocation
     * currently selects.
     */
    fun getCityPosition(): Int {
        return if (isAskLocation) fromCityPosition else toCityPosition
    }

    fun getDistrictPosition(): Int {
        return if (isAskLocation) fromDistrictPosition else toDistrictPosition
    }

    fun getStatePosition(): Int {
        return if (isAskLocation) fromStatePosition else toStatePosition
    }

    /**
     * Reverse-looks up the coordinates and takes the first result as currentLocation; an empty
     * result makes first() throw.
     */
    fun getDistrictsFromLocation(location: Location) {
        val districtRequest: Disposable =
            locationRepository.getAreaLevels(
                location.latitude,
                location.longitude,
                TokenHelper.getToken(dataSaver)
            )
                .compose(Transformers.applySchedulers())
                .subscribe({ response ->
                    hasUserAddress = true
                    currentLocation = response.first()
                    // Without a zip requirement (including no config yet), the matching state is
                    // reselected and posted with true; with one, the whole first result goes to
                    // zipCodeWithLocationButtonLiveData instead.
                    if (countryConfig == null || countryConfig?.zipOrPostalCodeRequired != true) {
                        for ((index, areaLevel1Response) in areaLevel1List.withIndex()) {
                            if (areaLevel1Response.areaLevel1Id == currentLocation.areaLevel1Id) {
                                fromStatePosition = index
                                areaLevel1ListString.postValue(
                                    Pair(
                                        areaLevel1List.map { areaLevelResponse -> areaLevelResponse.areaLevel1Name!! }
                                            .toMutableList(), true
                                    )
                                )
                                break
                            }
                        }
                    } else {
                        zipCodeWithLocationButtonLiveData.value = response.first()
                    }
                }, { throwable ->
                    Timber.d(throwable)
                })
        add(districtRequest)
    }

    /**
     * A missing config or any null flag fails, and a required level fails at -1. Example: flags
     * true/false/true with positions (0, -1, -1) fail at level 3, while (0, -1, 4) pass.
     */
    fun areLocationLevelsValid(level1: Int, level2: Int, level3: Int): Boolean {
        return when {
            countryConfig == null || countryConfig?.areaLevel1Required == null -> false
            countryConfig?.areaLevel1Required == true && level1 == -1 -> false
            countryConfig?.areaLevel2Required == null -> false
            countryConfig?.areaLevel2Required == true && level2 == -1 -> false
            countryConfig?.areaLevel3Required == null -> false
            countryConfig?.areaLevel3Required == true && level3 == -1 -> false
            else -> true
        }
    }

    /**
     * When a zip code is required, the answer comes from currentLocation whatever isFromLocation
     * is. Otherwise 9 selects the from side and 10 the to side, but 10 only while isAskLocation is
     * false. Reservations need addressDetail, which the from side can skip when fromProfileScreen
     * is set. Returns null when the answer is incomplete.
     */
    fun checkAnswered(
        isFromLocation: Int,
        fromProfileScreen: Boolean
    ): DistrictResponse? {
        return when {
            countryConfig != null && countryConfig?.zipOrPostalCodeRequired == true -> {
                if (this::currentLocation.isInitialized) {
                    DistrictResponse(
                        stateId = currentLocation.areaLevel1Id,
                        cityId = currentLocation.areaLevel2Id,
                        districtId = currentLocation.areaLevel3Id,
                        addressDetail = addressDetail
                    )
                } else {
                    null
                }
            }
            isFromLocation == 9 && areLocationLevelsValid(
                fromStatePosition,
                fromCityPosition,
                fromDistrictPosition
            ) && (businessModel != BusinessModel.RESERVATION.value || !Utils.isEmpty(addressDetail) || fromProfileScreen) -> {
                // Levels that are not required yield null IDs, so their -1 positions are never
                // used as indexes.
                DistrictResponse(
                    stateId = getAreaLevel1IdIfRequired(fromStatePosition),
                    cityId = getAreaLevel2IdIfRequired(
                        fromAreaLevel2List,
                        fromCityPosition
                    ),
                    districtId = getAreaLevel3IdIfRequired(
                        fromAreaLevel3List,
                        fromDistrictPosition
                    ),
                    addressDetail = addressDetail
                )
            }
            isFromLocation == 10 && !isAskLocation && areLocationLevelsValid(
                toStatePosition,
                toCityPosition,
                toDistrictPosition
            ) && (businessModel != BusinessModel.RESERVATION.value || !Utils.isEmpty(addressDetail)) -> {
                DistrictResponse(
                    stateId = getAreaLevel1IdIfRequired(toStatePosition),
                    cityId = getAreaLevel2IdIfRequired(
                        toAreaLevel2List,
                        toCityPosition
                    ),
                    districtId = getAreaLevel3IdIfRequired(
                        toAreaLevel3List,
                        toDistrictPosition
                    ),
                    addressDetail = addressDetail
                )
            }
            else -> null
        }
    }

    /**
     * Indexes the cached list directly; in checkAnswered, areLocationLevelsValid has already
     * rejected -1 for any level whose ID is looked up here.
     */
    fun getAreaLevel1IdIfRequired(position: Int): Int? {
        return if (countryConfig?.areaLevel1Required == true) {
            areaLevel1List[position].areaLevel1Id
        } else {
            null
        }
    }

    fun getAreaLevel2IdIfRequired(
        areaLevel2List: List<AreaLevel2Response>,
        position: Int
    ): Int? {
        return if (countryConfig?.areaLevel2Required == true) {
            areaLevel2List[position].areaLevel2Id
        } else {
            null
        }
    }

    fun getAreaLevel3IdIfRequired(
        areaLevel3List: List<AreaLevel3Response>,
        position: Int
    ): Int? {
        return if (countryConfig?.areaLevel3Required == true) {
            areaLevel3List[position].areaLevel3Id
        } else {
            null
        }
    }

    /**
     * Failures are routed through handleError into the inherited errorData, and retry(2)
     * resubscribes at most twice more when an error reaches it.
     */
    fun getCountryConfig() {

        val getCountryConfigFlow = locationRepository.getCountryConfig(
            configType,
            TokenHelper.getToken(dataSaver)
        )
        val addressRequests = getCountryConfigFlow
            .compose(Transformers.applySchedulers())
            .compose(Transformers.handleError(errorData))
            .retry(2)
            .subscribe({ response ->
                countryConfig = response
                // countryConfig is stored before the post, so observers that react by calling
                // getDistricts or checkAnswered see the new flags.
                countryConfigLiveData.value = response
            }, { throwable ->
                Timber.d(throwable)
            })
        add(addressRequests)
    }

    override fun getLifecycle(): Lifecycle {
        // A single registry is created on first use in the STARTED state. The one-shot observer
        // marks this same registry DESTROYED.
        if (!this::mLifecycleRegistry.isInitialized) {
            mLifecycleRegistry = LifecycleRegistry(this)
            mLifecycleRegistry.markState(Lifecycle.State.STARTED)
        }
        return mLifecycleRegistry
    }

    /**
     * Compared with BusinessModel.RESERVATION.value in checkAnswered.
     */
    fun setBusinessModel(serviceBusinessModel: Int) {
        businessModel = serviceBusinessModel
    }

    fun getConfigType(): Int {
        return configType
    }

    /**
     * Only getCountryConfig calls made after this use the new type.
     */
    fun setConfigType(configType: Int) {
        this.configType = configType
    }

}
