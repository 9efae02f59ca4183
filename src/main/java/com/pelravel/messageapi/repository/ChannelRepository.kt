/*
 * Asks for the chat channel of a quote or a contact, as an Observable.
 */
package com.pelravel.messageapi.repository

import com.pelravel.messageapi.models.CreateChannelResponse
import io.reactivex.Observable

interface ChannelRepository {
    fun createChannel(quoteId: Long?, contactId: String?, token: String): Observable<CreateChannelResponse>
}
