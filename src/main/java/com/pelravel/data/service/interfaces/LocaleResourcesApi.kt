/*
 * Reads localized resources from the server over Retrofit; each call takes the Authorization
 * header from the caller and returns an RxJava Observable that emits the parsed body once.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.ControlServiceValueOptionModel
import com.pelravel.data.service.models.LocaleResourcesResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface LocaleResourcesApi {

    /**
     * Keyed by resource id and country; the id goes into the path, so Retrofit URL-encodes it.
     */
    @GET("locale-resources/{resourceId}")
    fun getResourceString(
        @Path("resourceId") resourceId: String,
        @Query("country_id") countryId: Int,
        @Header("Authorization") authorization: String
    ): Observable<LocaleResourcesResponse>

    /**
     * Selects one value by language code rather than by country.
     */
    @GET("locale-resources/{resourceName}/value")
    fun getResourceValue(
        @Path("resourceName") resourceName: String,
        @Query("language_code") languageCode: String,
        @Header("Authorization") authorization: String
    ): Observable<LocaleResourcesResponse>

    /**
     * Returns the values for a country as option models, the same type a service question carries
     * in its values list.
     */
    @GET("locale-resources/{resourceName}/values")
    fun getResourceValueByCountry(
        @Path("resourceName") resourceName: String,
        @Query("country_id") countryId: Int,
        @Header("Authorization") authorization: String
    ): Observable<List<ControlServiceValueOptionModel>>
}
