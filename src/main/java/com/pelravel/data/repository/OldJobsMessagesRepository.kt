/*
 * Declares how the messages of one job quote are read, as a Flow of Resource-wrapped lists.
 */
package com.pelravel.data.repository

import com.pelravel.data.service.models.MessagesResponse
import com.pelravel.data.utils.Resource
import kotlinx.coroutines.flow.Flow

interface OldJobsMessagesRepository {

    fun getMessages(authorization: String, jobQuotesId: Int): Flow<Resource<List<MessagesResponse>>>
}
