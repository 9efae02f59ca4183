/*
 * Reports chat messages as read; the call completes without a value.
 */
package com.pelravel.messageapi.repository

import com.pelravel.messageapi.models.MarkAsReadRequest
import io.reactivex.Completable

interface MessagesRepository {
    fun markAsRead(markAsReadRequest: MarkAsReadRequest, token: String): Completable
}
