/*
 * Contract for the user's pro team: list the pros, add one by provider profile id, and remove one
 * by the same id.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.ProTeamResponse
import io.reactivex.Completable
import io.reactivex.Observable

interface ProTeamRepository {

    fun getPros(authorization: String): Observable<List<ProTeamResponse>>

    fun savePro(providerProfileId: Int, authorization: String): Completable

    fun deletePro(providerProfileId: Int, authorization: String): Completable
}
