/*
 * Retrofit GET that sends latitude and longitude as query parameters to geocoding/address, with
 * the Authorization header, and returns a GeoCodingResponse.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.GeoCodingResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface GeoCodingApi {

    @GET("geocoding/address")
    fun getAddress(
        @Header("Authorization") authorization: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Observable<GeoCodingResponse>
}
