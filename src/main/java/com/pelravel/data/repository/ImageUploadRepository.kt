/*
 * Declares multipart image uploads: one image for a job, keyed by job and image ids, and a user's
 * profile picture.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.ImageUploadResponse
import io.reactivex.Observable
import okhttp3.MultipartBody

interface ImageUploadRepository {

    fun upload(jobId: String, imageId: String, authorization: String, body: MultipartBody.Part): Observable<ImageUploadResponse>

    fun uploadProfilePicture(userId: String, filePart: MultipartBody.Part, authorization: String): Observable<ImageUploadResponse>
}
