/*
 * Contract for reading a user's reviews and posting a review of a pro; unlike ratingGet,
 * postProReview takes no authorization value.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.ProReviewRequest
import com.pelravel.data.service.models.ProReviewResponse
import com.pelravel.data.service.models.ReviewsResponse
import io.reactivex.Observable

interface RatingsRepository {

    fun ratingGet(userId: String, authorization: String): Observable<List<ReviewsResponse>>

    fun postProReview(proReviewRequest: ProReviewRequest): Observable<ProReviewResponse>
}
