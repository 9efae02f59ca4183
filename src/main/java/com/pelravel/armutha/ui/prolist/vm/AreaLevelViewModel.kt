package com.pelravel.armutha.ui.prolist.vm

import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.LocationRepository
import com.pelravel.data.service.models.AreaLevel1Response
import com.pelravel.data.service.models.AreaLevel2Response
import com.pelravel.data.service.models.AreaLevel3Response

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Shared by the pro list screen and its area level pickers: holds the chosen area of each level
 * and loads each level's list below the chosen upper level. Choosing a level clears the levels
 * below it.
 */
@HiltViewModel
class AreaLevelViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val dataSaver: DataSaver
) : BaseViewModel() {

    var selectedAreaLevel1: AreaLevel1Response? = null
        set(value) {
            if (field?.areaLevel1Id != value?.areaLevel1Id) selectedAreaLevel2 = null
            field = value
        }

    var selectedAreaLevel2: AreaLevel2Response? = null
        set(value) {
            if (field?.areaLevel2Id != value?.areaLevel2Id) selectedAreaLevel3 = null
            field = value
        }

    var selectedAreaLevel3: AreaLevel3Response? = null

    val areaLevel1: Observable<List<AreaLevel1Response>>
        get() = locationRepository.getAreaLevel1(TokenHelper.getToken(dataSaver))
            .compose(Transformers.applySchedulers<List<AreaLevel1Response>>())

    /**
     * Needs a chosen level 1 area; without one the stream ends with an error.
     */
    val areaLevel2: Observable<List<AreaLevel2Response>>
        get() = Observable.defer<List<AreaLevel2Response>> {
            locationRepository.getAreaLevel2(selectedAreaLevel1?.areaLevel1Id!!, TokenHelper.getToken(dataSaver))
        }.compose(Transformers.applySchedulers<List<AreaLevel2Response>>())

    /**
     * Needs a chosen level 2 area; without one the stream ends with an error.
     */
    val areaLevel3: Observable<List<AreaLevel3Response>>
        get() = Observable.defer<List<AreaLevel3Response>> {
            locationRepository.getAreaLevel3(selectedAreaLevel2?.areaLevel2Id!!, TokenHelper.getToken(dataSaver))
        }.compose(Transformers.applySchedulers<List<AreaLevel3Response>>())
}
