/*
 * Implements DocumentRepository by wrapping each DocumentApi call in a cold flow that emits one
 * filterResponse result. Each flow then passes through handleErrors and flowOn, so no request is
 * sent until a collector subscribes, and every new collection sends it again.
 */
package com.pelravel.documentapi.repository

import com.pelravel.documentapi.apis.DocumentApi
import com.pelravel.documentapi.models.DocumentListResponse
import com.pelravel.documentapi.models.DocumentUploadResponse
import com.pelravel.domain.Resource
import com.pelravel.data.utils.filterResponse
import com.pelravel.data.utils.handleErrors
import com.pelravel.domain.qualifiers.IODispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody

class DocumentRepositoryImpl @Inject constructor(
    private val documentApi: DocumentApi,
    @IODispatcher private val dispatcher: CoroutineDispatcher
) : DocumentRepository {

    override suspend fun getDocumentList(serviceId: Int)
            : Flow<Resource<DocumentListResponse>> {

        // flowOn comes last, so the API call, filterResponse and handleErrors all run on the
        // injected dispatcher rather than the collector's context.
        return flow {
            val response = documentApi.getDocuments(serviceId)
            emit(filterResponse(response))
        }.handleErrors().flowOn(dispatcher)

    }

    override suspend fun uploadDocumentImage(
        file: MultipartBody.Part,
        serviceId: Int,
        licenseType: Int
    ): Flow<Resource<DocumentUploadResponse>> =
        flow {
            // Named arguments keep serviceId and licenseType, both Int, from being passed in
            // swapped order.
            val response = documentApi.uploadDocumentImage(
                file = file,
                serviceId = serviceId,
                licenseType = licenseType
            )

            emit(filterResponse(response))
        }.handleErrors().flowOn(dispatcher)


}
