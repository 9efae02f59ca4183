/*
 * Exposes a profile's reviews from the ratings repository as an Observable. It composes the shared
 * scheduler transformer first and then the error handler bound to errorData. The caller subscribes
 * and holds the subscription.
 */
package com.pelravel.armutha.ui.profile.vm

import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.RatingsRepository
import com.pelravel.data.service.models.ReviewsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import javax.inject.Inject

@HiltViewModel
class ReviewsViewModel @Inject constructor(private val ratingsRepository: RatingsRepository)
    : BaseViewModel() {

    fun getReviews(mUserId: String, token: String): Observable<List<ReviewsResponse>> {
        return ratingsRepository.ratingGet(mUserId, token)
                .compose(Transformers.applySchedulers())
                .compose(Transformers.handleError(errorData))
    }

}
