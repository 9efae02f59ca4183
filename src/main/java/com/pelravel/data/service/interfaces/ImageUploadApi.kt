/*
 * Retrofit multipart uploads: a job picture addressed by job id and image id, and a profile
 * picture addressed by user id. Both take a prebuilt MultipartBody.Part and return
 * ImageUploadResponse.
 */
package com.pelravel.data.service.interfaces

import com.pelravel.data.service.models.ImageUploadResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ImageUploadApi {

    /**
     * Uploads one picture of a job request; the file travels as the multipart part "file".
     */
    @Multipart
    @POST("jobs/{jobId}/images/{imageId}")
    fun upload(
        @Path("jobId") jobId: String,
        @Path("imageId") imageId: String,
        @Header("Authorization") authorization: String,
        @Part body: MultipartBody.Part
    ): Observable<ImageUploadResponse>

    /**
     * Parameter order differs from upload: here the part comes before the Authorization header.
     */
    @Multipart
    @POST("users/{userId}/profile-picture")
    fun uploadProfilePicture(
        @Path("userId") userId: String,
        @Part filePart: MultipartBody.Part,
        @Header("Authorization") authorization: String
    ): Observable<ImageUploadResponse>
}
