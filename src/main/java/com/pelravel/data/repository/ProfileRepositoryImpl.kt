/*
 * Implements ProfileRepository by forwarding both calls unchanged to ProfileApi and applying io(),
 * which subscribes on the IO scheduler and observes on the main thread.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.ProfileApi
import com.pelravel.data.service.models.ProfileResponse
import io.reactivex.Observable
import javax.inject.Inject

class ProfileRepositoryImpl @Inject constructor(private val profileApi: ProfileApi) : ProfileRepository {

    override fun getProfile(profileId: Int, authorization: String): Observable<ProfileResponse> =
        profileApi.getProfile(profileId, authorization).io()

    override fun profilesGet(authorization: String): Observable<List<ProfileResponse>> =
        profileApi.profilesGet(authorization).io()
}
