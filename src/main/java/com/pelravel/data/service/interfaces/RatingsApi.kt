/*
 * Reads a user's ratings and posts a pro review; only the read takes the token as a parameter.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.ProReviewRequest
import com.pelravel.data.service.models.ProReviewResponse
import com.pelravel.data.service.models.ReviewsResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RatingsApi {

    /**
     * userId is a String here, matching the String user ids in Quote and ProDetails.
     */
    @GET("users/{userId}/ratings")
    fun ratingGet(
        @Path("userId") userId: String,
        @Header("Authorization") authorization: String
    ): Observable<List<ReviewsResponse>>

    /**
     * No token parameter: HeaderInterceptor adds the stored one.
     */
    @POST("pro-reviews")
    fun postProReview(@Body body: ProReviewRequest): Observable<ProReviewResponse>
}
