package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.TermsConditionsResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TermsConditionsApi {

    /**
     * The terms the logged-in user still has to sign; sign is true when a signature is needed.
     */
    @GET("terms-and-conditions")
    fun getTermsAndConditions(@Header("Authorization") authorization: String): Observable<TermsConditionsResponse>

    @GET("terms-and-conditions/public")
    fun getTermsAndConditionsPublic(@Header("Authorization") authorization: String): Observable<TermsConditionsResponse>

    @POST("terms-and-conditions/{tncId}/sign")
    fun sendTermsAndConditionsInfo(
        @Header("Authorization") authorization: String,
        @Path("tncId") tncId: Int
    ): Completable
}
