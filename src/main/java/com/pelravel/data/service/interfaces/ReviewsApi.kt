/*
 * Posts the customer's app review with the caller's Authorization header.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.CustomerReview
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The customer's review of the app.
 */
interface ReviewsApi {

    /**
     * Completable: the server's reply body is not read.
     */
    @POST("reviews")
    fun postReview(
        @Header("Authorization") authorization: String,
        @Body body: CustomerReview
    ): Completable
}
