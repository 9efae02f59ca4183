package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.ConfigResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The app configuration, read from the full URL the caller passes.
 */
interface ConfigApi {

    @GET
    fun getConfig(@Url url: String): Observable<ConfigResponse>
}
