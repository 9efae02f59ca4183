package com.pelravel.data.service.interfaces

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Fetches any URL as raw bytes (a push notification's picture).
 */
interface RawResponseApi {

    @GET
    fun getRawResponse(@Url url: String): Observable<ResponseBody>
}
