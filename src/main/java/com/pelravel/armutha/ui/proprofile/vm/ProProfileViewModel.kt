/*
 * Fetches a professional's profile and their reviews for the profile screen. getProfile passes
 * each emitted profile through storeProfileResponse, so profileResponse is set as a side effect
 * only when a subscriber receives a response; because it is lateinit, reading it before then
 * throws. getRatings sends the token read from dataSaver with each call.
 */
package com.pelravel.armutha.ui.proprofile.vm

import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.browseandcontactapi.models.ProProfileResponse
import com.pelravel.browseandcontactapi.repository.BrowseAndContactRepository
import com.pelravel.core.base.BaseViewModel
import com.pelravel.data.repository.RatingsRepository
import com.pelravel.data.service.models.ReviewsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import javax.inject.Inject

@HiltViewModel
class ProProfileViewModel @Inject constructor(
    val browseAndContactRepository: BrowseAndContactRepository,
    val dataSaver: DataSaver,
    val ratingsRepository: RatingsRepository
) : BaseViewModel() {

    lateinit var profileResponse: ProProfileResponse

    /**
     * Returns the same response after caching it, so the map step passes it through unchanged.
     */
    private fun storeProfileResponse(response: ProProfileResponse) = response.also {
        profileResponse = it
    }

    fun getProfile(profileId: Int): Observable<ProProfileResponse> {
        return browseAndContactRepository.getProProfile(profileId)
            .map { storeProfileResponse(it) }
    }

    fun getRatings(userId: String): Observable<List<ReviewsResponse>> {
        return ratingsRepository.ratingGet(userId, TokenHelper.getToken(dataSaver))
    }
}
