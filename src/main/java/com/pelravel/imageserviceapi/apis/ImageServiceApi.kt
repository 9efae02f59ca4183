/*
 * Retrofit endpoints of the image service: a user's profile image, and a profile's service images,
 * which are uploaded as multipart parts and removed by name.
 */
package com.pelravel.imageserviceapi.apis

import com.pelravel.imageserviceapi.models.UploadProfileImageResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ImageServiceApi {

    @Multipart
    @POST("users/{userId}/profile-image")
    suspend fun uploadProfileImage(
        @Part file: MultipartBody.Part,
        @Path("userId") userId: String
    ): Response<UploadProfileImageResponse>

    /**
     * Returns the parsed body and not a Response, so under Retrofit a non-2xx status throws an
     * HttpException from the suspend call; removeServiceImage below fails the same way.
     */
    @Multipart
    @POST("profiles/{profileId}/service-images")
    suspend fun uploadServiceImage(
        @Part file: MultipartBody.Part,
        @Path("profileId") profileId: Int
    ): UploadProfileImageResponse

    @DELETE("profiles/{profileId}/service-images/{imageName}")
    suspend fun removeServiceImage(
        @Path("profileId") profileId: Int,
        @Path("imageName") imageName: String
    )
}
