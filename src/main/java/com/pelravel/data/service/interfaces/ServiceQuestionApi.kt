/*
 * Fetches one service's questions with the caller's Authorization header.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.ControlServiceModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ServiceQuestionApi {

    /**
     * Emits a MutableList, so callers can change the question list in place.
     */
    @GET("services/{serviceId}/questions")
    fun serviceQuestionsGet(
        @Path("serviceId") serviceId: Int,
        @Header("Authorization") authorization: String
    ): Observable<MutableList<ControlServiceModel>>
}
