/*
 * Contract for reading one profile by id, or the list of profiles for the authorized caller.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.ProfileResponse
import io.reactivex.Observable

interface ProfileRepository {

    fun getProfile(profileId: Int, authorization: String): Observable<ProfileResponse>

    fun profilesGet(authorization: String): Observable<List<ProfileResponse>>
}
