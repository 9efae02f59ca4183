/*
 * Implements RatingsRepository over RatingsApi, with io() scheduling on both calls.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.RatingsApi
import com.pelravel.data.service.models.ProReviewRequest
import com.pelravel.data.service.models.ProReviewResponse
import com.pelravel.data.service.models.ReviewsResponse
import io.reactivex.Observable
import javax.inject.Inject

class RatingsRepositoryImpl @Inject constructor(private val ratingsApi: RatingsApi) : RatingsRepository {

    override fun ratingGet(userId: String, authorization: String): Observable<List<ReviewsResponse>> =
        ratingsApi.ratingGet(userId, authorization).io()

    /**
     * No authorization is passed for this call, so RatingsApi receives only the request body.
     */
    override fun postProReview(proReviewRequest: ProReviewRequest): Observable<ProReviewResponse> =
        ratingsApi.postProReview(proReviewRequest).io()
}
