/*
 * Retrofit endpoints of the document service: listing the documents of a service, and uploading
 * one document image as a multipart part.
 */
package com.pelravel.documentapi.apis

import com.pelravel.documentapi.models.DocumentListResponse
import com.pelravel.documentapi.models.DocumentUploadResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface DocumentApi {

    /**
     * Both calls return the raw Response, so a non-2xx status reaches the caller as a value and is
     * not thrown.
     */
    @GET("documents")
    suspend fun getDocuments(@Query("service_id") serviceId: Int): Response<DocumentListResponse>

    @Multipart
    @POST("documents")
    suspend fun uploadDocumentImage(
        @Part file: MultipartBody.Part,
        @Query("service_id") serviceId: Int,
        @Query("license_type") licenseType: Int
    ): Response<DocumentUploadResponse>
}
