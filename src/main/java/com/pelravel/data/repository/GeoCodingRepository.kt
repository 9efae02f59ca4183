/*
 * Declares a reverse lookup from latitude and longitude to an address.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.GeoCodingResponse
import io.reactivex.Observable

interface GeoCodingRepository {

    fun getAddress(authorization: String, latitude: Double, longitude: Double): Observable<GeoCodingResponse>
}
