package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.logger.LoggerRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Posts an error report to the full log URL the caller passes.
 */
interface LoggerApi {

    @POST
    fun sendLog(@Url url: String, @Body body: LoggerRequest): Completable
}
