/*
 * Implements ReviewsRepository by forwarding to ReviewsApi and applying io(), so completion and
 * errors are observed on the main thread.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.ReviewsApi
import com.pelravel.data.service.models.CustomerReview
import io.reactivex.Completable
import javax.inject.Inject

class ReviewsRepositoryImpl @Inject constructor(private val reviewsApi: ReviewsApi) : ReviewsRepository {

    override fun postReview(authorization: String, customerReview: CustomerReview): Completable =
        reviewsApi.postReview(authorization, customerReview).io()
}
