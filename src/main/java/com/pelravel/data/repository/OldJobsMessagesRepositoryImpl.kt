/*
 * Exposes the messages of an old job quote as a Flow of Resource values. Each collection makes one
 * API call and emits Loading(true), then the filtered response, then Loading(false).
 */
package com.pelravel.data.repository

import com.pelravel.data.dispatchers.qualifiers.IODispatcher
import com.pelravel.data.service.interfaces.OldJobsMessageApi
import com.pelravel.data.service.models.MessagesResponse
import com.pelravel.data.utils.Resource
import com.pelravel.data.utils.filterResponse
import com.pelravel.data.utils.handleErrors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class OldJobsMessagesRepositoryImpl @Inject constructor(
    private val oldJobsMessageApi: OldJobsMessageApi,
    @IODispatcher private val dispatcher: CoroutineDispatcher
) :
    OldJobsMessagesRepository {
    override fun getMessages(
        authorization: String,
        jobQuotesId: Int
    ): Flow<Resource<List<MessagesResponse>>> {
        // The flow is cold, so the API call runs again each time the returned flow is collected.
        val flow = flow {
            val response = oldJobsMessageApi.getMessages(authorization, jobQuotesId)
            val filteredResponse = filterResponse(response)
            emit(filteredResponse)
        }.onStart {
            emit(Resource.Loading(true))
        }.onCompletion {
            emit(Resource.Loading(false))
        }
        // flowOn applies to the operators above it, so the API call and the loading emissions run
        // on the IO dispatcher.
        return flow.handleErrors().flowOn(dispatcher)
    }
}
