/*
 * Four thin repositories over one MessageApi, each forwarding its arguments unchanged and adding
 * the same scheduler pair. The Retrofit call starts only on subscription, so every subscribe sends
 * a new request. Errors as well as results arrive on the main thread.
 */
package com.pelravel.messageapi.repository

import com.pelravel.messageapi.apis.MessageApi
import com.pelravel.messageapi.models.AuthKeyResponse
import com.pelravel.messageapi.models.CreateChannelResponse
import com.pelravel.messageapi.models.GrantRequest
import com.pelravel.messageapi.models.MarkAsReadRequest
import com.pelravel.messageapi.models.MediaFileResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MultipartBody

/*
 * Every call runs on the IO scheduler and delivers on the Android main thread, so callers may
 * touch views directly.
 */

class ChannelRepositoryImpl @Inject constructor(
    private val messageApi: MessageApi
) : ChannelRepository {

    override fun createChannel(
        quoteId: Long?,
        contactId: String?,
        token: String
    ): Observable<CreateChannelResponse> = messageApi
        .createChannel(quoteId, contactId, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

class MessageAuthRepositoryImpl @Inject constructor(
    private val messageApi: MessageApi
) : MessageAuthRepository {

    /**
     * Emits the keys once, because Retrofit's Observable for a single call emits one item and then
     * completes.
     */
    override fun createAuthKey(token: String): Observable<AuthKeyResponse> = messageApi
        .createAuthKey(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * A Completable, so the subscriber sees only completion or the error, on the main thread.
     */
    override fun grant(grantRequest: GrantRequest, token: String): Completable = messageApi
        .grant(grantRequest, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

class MediaFileRepositoryImpl @Inject constructor(
    private val messageApi: MessageApi
) : MediaFileRepository {

    /**
     * The part is sent as given; building it with its file name and media type is left to the
     * caller.
     */
    override fun upload(body: MultipartBody.Part, token: String): Observable<MediaFileResponse> =
        messageApi.upload(body, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

class MessagesRepositoryImpl @Inject constructor(
    private val messageApi: MessageApi
) : MessagesRepository {

    /**
     * Same pattern as grant: completion or error only, with no response value.
     */
    override fun markAsRead(markAsReadRequest: MarkAsReadRequest, token: String): Completable =
        messageApi.markAsRead(markAsReadRequest, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
