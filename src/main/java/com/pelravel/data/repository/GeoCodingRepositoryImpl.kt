/*
 * Implements GeoCodingRepository by passing the authorization and coordinates unchanged to
 * GeoCodingApi and applying io(). The coordinates are not range-checked here.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.GeoCodingApi
import com.pelravel.data.service.models.GeoCodingResponse
import io.reactivex.Observable
import javax.inject.Inject

class GeoCodingRepositoryImpl @Inject constructor(private val geoCodingApi: GeoCodingApi) : GeoCodingRepository {

    override fun getAddress(authorization: String, latitude: Double, longitude: Double): Observable<GeoCodingResponse> =
        geoCodingApi.getAddress(authorization, latitude, longitude).io()
}
