/*
 * Contract for posting a customer review; the call completes without a value.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.CustomerReview
import io.reactivex.Completable

interface ReviewsRepository {

    fun postReview(authorization: String, customerReview: CustomerReview): Completable
}
