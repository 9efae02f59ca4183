/*
 * Retrofit endpoints of the chat message service as RxJava types: channel creation, chat auth
 * keys, access grants, file upload and read receipts. Every call takes the token as its
 * Authorization header. Nothing is sent until the returned Observable or Completable is
 * subscribed.
 */
package com.pelravel.messageapi.apis

import com.pelravel.messageapi.models.AuthKeyResponse
import com.pelravel.messageapi.models.CreateChannelResponse
import com.pelravel.messageapi.models.GrantRequest
import com.pelravel.messageapi.models.MarkAsReadRequest
import com.pelravel.messageapi.models.MediaFileResponse
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The message service behind the quote chat. A null quote or contact id is left out.
 */
interface MessageApi {

    @POST("api/channels")
    fun createChannel(
        @Query("quote_id") quoteId: Long?,
        @Query("contact_id") contactId: String?,
        @Header("Authorization") token: String
    ): Observable<CreateChannelResponse>

    @POST("api/auth/key")
    fun createAuthKey(@Header("Authorization") token: String): Observable<AuthKeyResponse>

    /**
     * A Completable carries only success or failure; no response body is read.
     */
    @POST("api/auth/grant")
    fun grant(
        @Body grantRequest: GrantRequest,
        @Header("Authorization") token: String
    ): Completable

    @Multipart
    @POST("api/files")
    fun upload(
        @Part body: MultipartBody.Part,
        @Header("Authorization") token: String
    ): Observable<MediaFileResponse>

    /**
     * Marks the message ids in the request as read for the quote or contact that the request
     * names.
     */
    @POST("api/messages/read")
    fun markAsRead(
        @Body markAsReadRequest: MarkAsReadRequest,
        @Header("Authorization") token: String
    ): Completable
}
