/*
 * Gets the chat client's keys for a token, and grants that user access to the channel of a quote
 * or contact.
 */
package com.pelravel.messageapi.repository

import com.pelravel.messageapi.models.AuthKeyResponse
import com.pelravel.messageapi.models.GrantRequest
import io.reactivex.Completable
import io.reactivex.Observable

interface MessageAuthRepository {
    fun createAuthKey(token: String): Observable<AuthKeyResponse>

    fun grant(grantRequest: GrantRequest, token: String): Completable
}
