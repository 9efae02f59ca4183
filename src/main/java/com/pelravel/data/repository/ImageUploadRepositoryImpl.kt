/*
 * Implements ImageUploadRepository by forwarding to ImageUploadApi and applying io(). The two
 * methods take authorization in different places, third for job images and last for profile
 * pictures, so callers must follow each signature.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.interfaces.ImageUploadApi
import com.pelravel.data.service.models.ImageUploadResponse
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.MultipartBody

class ImageUploadRepositoryImpl @Inject constructor(private val imageUploadApi: ImageUploadApi) : ImageUploadRepository {

    override fun upload(jobId: String, imageId: String, authorization: String, body: MultipartBody.Part): Observable<ImageUploadResponse> =
        imageUploadApi.upload(jobId, imageId, authorization, body).io()

    override fun uploadProfilePicture(userId: String, filePart: MultipartBody.Part, authorization: String): Observable<ImageUploadResponse> =
        imageUploadApi.uploadProfilePicture(userId, filePart, authorization).io()
}
