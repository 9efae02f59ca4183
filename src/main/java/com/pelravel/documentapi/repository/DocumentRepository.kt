/*
 * Exposes document listing and image upload as Flows of Resource, the result type the repositories
 * share.
 */
package com.pelravel.documentapi.repository

import com.pelravel.documentapi.models.DocumentListResponse
import com.pelravel.documentapi.models.DocumentUploadResponse
import com.pelravel.domain.Resource
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface DocumentRepository {

    suspend fun getDocumentList(serviceId: Int): Flow<Resource<DocumentListResponse>>

    suspend fun uploadDocumentImage(
        file: MultipartBody.Part,
        serviceId: Int,
        licenseType: Int
    ): Flow<Resource<DocumentUploadResponse>>
}
