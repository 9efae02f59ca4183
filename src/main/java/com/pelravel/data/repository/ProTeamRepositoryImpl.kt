/*
 * Implements ProTeamRepository over ProTeamApi, with io() scheduling on every call.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.ProTeamApi
import com.pelravel.data.service.models.ProTeamPostRequest
import com.pelravel.data.service.models.ProTeamResponse
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class ProTeamRepositoryImpl @Inject constructor(private val proTeamApi: ProTeamApi) : ProTeamRepository {

    override fun getPros(authorization: String): Observable<List<ProTeamResponse>> =
        proTeamApi.getPros(authorization).io()

    /**
     * savePro wraps the id in a ProTeamPostRequest body, while deletePro sends the bare id, so the
     * two calls carry the id to the API in different ways.
     */
    override fun savePro(providerProfileId: Int, authorization: String): Completable =
        proTeamApi.savePro(ProTeamPostRequest(providerProfileId), authorization).io()

    override fun deletePro(providerProfileId: Int, authorization: String): Completable =
        proTeamApi.deletePro(providerProfileId, authorization).io()
}
