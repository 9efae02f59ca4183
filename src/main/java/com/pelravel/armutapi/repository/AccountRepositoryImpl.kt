/*
 * Implements account cancellation by wrapping an AccountApi call in a cold flow. The raw response
 * goes through filterResponse before it is emitted, and the flow then passes through handleErrors.
 */
package com.pelravel.armutapi.repository

import com.pelravel.armutapi.apis.AccountApi
import com.pelravel.armutapi.models.CancelAccountRequest
import com.pelravel.domain.Resource
import com.pelravel.data.utils.filterResponse
import com.pelravel.data.utils.handleErrors
import com.pelravel.domain.qualifiers.IODispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AccountRepositoryImpl @Inject constructor(
    private val accountApi: AccountApi,
    @IODispatcher private val dispatcher: CoroutineDispatcher
) : AccountRepository {

    override fun cancelAccount(
        cancelAccountRequest: CancelAccountRequest
    ): Flow<Resource<Unit>> {
        // The flow is cold, so the API call runs only when the flow is collected, and again for
        // each collector.
        return flow {
            val response = accountApi.cancelAccount(
                cancelAccountRequest
            )
            // flowOn moves everything upstream of it, including the request, onto the injected
            // dispatcher, while the collector keeps its own context.
            emit(filterResponse(response))
        }.handleErrors().flowOn(dispatcher)
    }

}
