package com.pelravel.data.repository

import com.pelravel.data.service.models.AreaLevel1Response
import io.reactivex.Observable

/**
 * Contract returning an AreaLevel1Response for the given authorization value.
 */
interface LocationBncRepository {

    fun getPredictAreaLevel1(authorization: String): Observable<AreaLevel1Response>
}
