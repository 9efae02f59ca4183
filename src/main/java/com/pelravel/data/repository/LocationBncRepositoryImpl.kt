/*
 * Implements LocationBncRepository by delegating to the injected LocationBncApi and applying io(),
 * so the call is subscribed on the IO scheduler.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.LocationBncApi
import com.pelravel.data.service.models.AreaLevel1Response
import io.reactivex.Observable
import javax.inject.Inject

class LocationBncRepositoryImpl @Inject constructor(private val locationBncApi: LocationBncApi) : LocationBncRepository {

    override fun getPredictAreaLevel1(authorization: String): Observable<AreaLevel1Response> =
        locationBncApi.getPredictAreaLevel1(authorization).io()
}
