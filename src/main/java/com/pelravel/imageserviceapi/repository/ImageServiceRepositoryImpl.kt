/*
 * Repository that passes image upload and removal calls to ImageServiceApi. A profile upload runs
 * in a cold flow: the API response goes through filterResponse into a Resource, handleErrors is
 * applied to the flow, and flowOn moves the request onto the injected IO dispatcher. Service-image
 * upload and removal are plain suspend calls with no Resource wrapping.
 */
package com.pelravel.imageserviceapi.repository

import com.pelravel.domain.Resource
import com.pelravel.data.utils.filterResponse
import com.pelravel.data.utils.handleErrors
import com.pelravel.domain.qualifiers.IODispatcher
import com.pelravel.imageserviceapi.apis.ImageServiceApi
import com.pelravel.imageserviceapi.models.UploadProfileImageResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody

class ImageServiceRepositoryImpl @Inject constructor(
    private val imageServiceApi: ImageServiceApi,
    @IODispatcher private val dispatcher: CoroutineDispatcher
) : ImageServiceRepository {
    override fun uploadProfileImage(
        file: MultipartBody.Part,
        userId: String
    ): Flow<Resource<UploadProfileImageResponse>> {
        // Nothing runs until the flow is collected, and each collection sends a new request.
        return flow {
            val response = imageServiceApi.uploadProfileImage(file, userId)
            emit(filterResponse(response))
        }.handleErrors().flowOn(dispatcher)
    }

    override suspend fun uploadServiceImage(
        file: MultipartBody.Part,
        profileId: Int
    ): UploadProfileImageResponse {
        // The API result is returned as is, and any exception from the call reaches the caller.
        return imageServiceApi.uploadServiceImage(file, profileId)
    }

    override suspend fun removeServiceImage(profileId: Int, imageName: String) {
        imageServiceApi.removeServiceImage(profileId, imageName)
    }
}
