package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.AreaLevel1Response
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Location lookups of the browse-and-contact service.
 */
interface LocationBncApi {

    /**
     * The area level 1 (state) predicted for the user.
     */
    @GET("area-level1/predict")
    fun getPredictAreaLevel1(@Header("Authorization") authorization: String): Observable<AreaLevel1Response>
}
