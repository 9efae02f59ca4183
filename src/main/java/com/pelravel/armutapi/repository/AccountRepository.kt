/*
 * Contract for cancelling an account, reporting the outcome as a Flow of Resource<Unit>.
 */
package com.pelravel.armutapi.repository

import com.pelravel.armutapi.models.CancelAccountRequest
import com.pelravel.domain.Resource
import kotlinx.coroutines.flow.Flow

interface AccountRepository {

    fun cancelAccount(
        cancelAccountRequest: CancelAccountRequest
    ): Flow<Resource<Unit>>

}
