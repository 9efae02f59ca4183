package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.ProfileResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ProfileApi {

    @GET("profiles/{profileId}")
    fun getProfile(
        @Path("profileId") profileId: Int,
        @Header("Authorization") authorization: String
    ): Observable<ProfileResponse>

    /**
     * The pro profiles of the logged-in user itself (empty for a customer only).
     */
    @GET("profiles")
    fun profilesGet(@Header("Authorization") authorization: String): Observable<List<ProfileResponse>>
}
