/*
 * Image upload and removal for the domain layer: the profile upload as a Flow of Resource, and the
 * service image calls as plain suspend functions.
 */
package com.pelravel.imageserviceapi.repository

import com.pelravel.domain.Resource
import com.pelravel.imageserviceapi.models.UploadProfileImageResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface ImageServiceRepository {

    fun uploadProfileImage(
        file: MultipartBody.Part,
        userId: String
    ): Flow<Resource<UploadProfileImageResponse>>

    suspend fun uploadServiceImage(file: MultipartBody.Part, profileId: Int): UploadProfileImageResponse

    suspend fun removeServiceImage(profileId: Int, imageName: String)
}
