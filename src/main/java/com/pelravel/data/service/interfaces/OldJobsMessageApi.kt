/*
 * Loads the messages of one job quote as a coroutine call.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.MessagesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface OldJobsMessageApi {

    /**
     * The raw Response means HTTP errors do not throw; check isSuccessful before reading body.
     */
    @GET("messages/job-quotes/{jobQuotesId}")
    suspend fun getMessages(
        @Header("Authorization") authorization: String,
        @Path("jobQuotesId") jobQuotesId: Int
    ): Response<List<MessagesResponse>>
}
