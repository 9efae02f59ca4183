/*
 * Uploads a chat file part with the user's token and emits a MediaFileResponse holding the stored
 * name.
 */
package com.pelravel.messageapi.repository

import com.pelravel.messageapi.models.MediaFileResponse
import io.reactivex.Observable
import okhttp3.MultipartBody

interface MediaFileRepository {
    fun upload(body: MultipartBody.Part, token: String): Observable<MediaFileResponse>
}
