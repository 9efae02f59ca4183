/*
 * Reads, adds to and deletes from that list with Retrofit; each call takes the caller's
 * Authorization header, and the two writes return Completables with no body.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.ProTeamPostRequest
import com.pelravel.data.service.models.ProTeamResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The pros the user saved to their team.
 */
interface ProTeamApi {

    @GET("pro-team")
    fun getPros(@Header("Authorization") authorization: String): Observable<List<ProTeamResponse>>

    @POST("pro-team")
    fun savePro(
        @Body body: ProTeamPostRequest,
        @Header("Authorization") authorization: String
    ): Completable

    /**
     * Removal is keyed by the provider profile id put into the path, not by an id of the team
     * entry.
     */
    @DELETE("pro-team/{providerProfileId}")
    fun deletePro(
        @Path("providerProfileId") providerProfileId: Int,
        @Header("Authorization") authorization: String
    ): Completable
}
