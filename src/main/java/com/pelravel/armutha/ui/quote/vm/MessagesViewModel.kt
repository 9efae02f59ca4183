/*
 * Drives a quote's chat screen over PubNub. initViewModel fetches keys when the client is
 * unconfigured, asks the backend for the channel, then registers one listener, subscribes and
 * starts a recursive history fetch that calls back into onMessageFetched and
 * onMessageFetchFinished. History is turned into day sections with image stacks and pushed through
 * messageList, while live messages, other users' status actions and errors go out through the
 * other subjects and LiveData fields. Messages from others are marked READ both as PubNub message
 * actions and through a backend MarkAsRead call fed by the shared pendingReadIds queue.
 */
package com.pelravel.armutha.ui.quote.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelravel.armutha.R
import com.pelravel.armutha.di.modules.PubNubModuleUtils
import com.pelravel.armutha.helper.ResourceManager
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.ui.quote.data.MessageFile
import com.pelravel.armutha.ui.quote.data.MessageLocation
import com.pelravel.armutha.ui.quote.data.MessageStatus
import com.pelravel.armutha.ui.quote.data.PubNubMessageItem
import com.pelravel.armutha.ui.quote.helper.CallbackSkeleton
import com.pelravel.armutha.ui.quote.helper.PubnubRecursiveHistoryFetcher
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.TimeUtils
import com.pelravel.core.base.BaseViewModel
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.LoggerRepository
import com.pelravel.data.service.models.base.BaseResponse
import com.pelravel.messageapi.models.GrantRequest
import com.pelravel.messageapi.models.MarkAsReadRequest
import com.pelravel.messageapi.models.MessageType
import com.pelravel.messageapi.repository.ChannelRepository
import com.pelravel.messageapi.repository.MediaFileRepository
import com.pelravel.messageapi.repository.MessageAuthRepository
import com.pelravel.messageapi.repository.MessagesRepository
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.message_actions.PNAddMessageActionResult
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

/**
 * Hilt-injected view model that also serves as the CallbackSkeleton the history fetcher reports
 * pages, completion and errors to.
 */
@HiltViewModel
class MessagesViewModel @Inject constructor(
        private val resourceManager: ResourceManager,
        private val pubNub: PubNub,
        private val channelRepository: ChannelRepository,
        private val authRepository: MessageAuthRepository,
        private val dataSaver: DataSaver,
        private val mediaFileRepository: MediaFileRepository,
        private val loggerRepository: LoggerRepository,
        private val messagesRepository: MessagesRepository) : BaseViewModel(), CallbackSkeleton {

    /**
     * Assigned on every successful channel creation; reading it earlier throws
     * UninitializedPropertyAccessException, so reconnectAndGetMessages and the access-denied retry
     * need initViewModel to have succeeded first.
     */
    private lateinit var pubnubHistoryFetcher: PubnubRecursiveHistoryFetcher
    private var contactId: String? = null
    /**
     * Zero means no quote; getQuoteId turns it into null for requests.
     */
    private var quoteId: Long = 0

    /**
     * Channel name returned by the backend; publishing, message actions and unsubscribing all
     * target it.
     */
    private var messageChannel: String? = null
    /**
     * Set after the first subscription so a repeated channel creation neither adds a second
     * listener nor subscribes again.
     */
    private var subscribed = false
    /**
     * Counts consecutive reconnect attempts for the status callback; reset by any delivered
     * message and after the third attempt.
     */
    private var retryCount = 0
    /**
     * Ids of messages marked READ locally but not yet confirmed by a successful MarkAsRead
     * request.
     */
    private val pendingReadIds = mutableListOf<String>()
    /**
     * Auth token read once at construction and reused for every backend request.
     */
    var token = ""

    /**
     * Emits flattened history lists: date label strings, each followed by lists of
     * PubNubMessageItem, where each list is one single item or one image stack.
     */
    val messageList: BehaviorSubject<List<Any>> = BehaviorSubject.create()
    /**
     * Emits single live messages from the subscription, each with its date and isMyMessage flag
     * already set.
     */
    val messageItem: BehaviorSubject<PubNubMessageItem> = BehaviorSubject.create()
    /**
     * Pairs of message timetoken and status taken from other users' status actions.
     */
    val updateMessageItemSubject: BehaviorSubject<Pair<Long, MessageStatus>> = BehaviorSubject.create()
    val createChannelSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Posts true once reconnect attempts are exhausted; reconnectAndGetMessages resets it to
     * false.
     */
    val statusError: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True when the history fetch finished without any list having been emitted.
     */
    val showCleaningItemViewLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Kept so onCleared can remove the same listener instance that was added.
     */
    private var subscribeCallback: SubscribeCallback? = null

    private val fromTimeFormat = TimeUtils.fromTime
    private val shortDateFormat = TimeUtils.toShortDate

    /**
     * Becomes true once a full history fetch completes, which stops reconnectAndGetMessages from
     * fetching again.
     */
    private var messagesFetched = false


    init {
        token = ""
        // Sets UTC on the formatter object taken from TimeUtils.
        fromTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Token loaded from the store; changes made after construction are not picked up.
        token = TokenHelper.getToken(dataSaver)

    }

    private fun markAsRead() {
        // Sends a snapshot of the queue, so ids added while the request is in flight are neither
        // sent nor removed by this call's success handler.
        val sentIds = pendingReadIds.toMutableList()
        messagesRepository.markAsRead(MarkAsReadRequest(getQuoteId(), getContactId(),
                sentIds), token)
                .compose(Transformers.applyCompletableSchedulers())
                .subscribe({
                    // Sent ids are removed only on success. After a failure they stay queued for
                    // the next call.
                    pendingReadIds.removeAll(sentIds)
                }, {
                    Timber.d(it)
                })
    }

    /**
     * Called by the history fetcher with a result; only entries for the current messageChannel are
     * used, and other channels in the result are ignored.
     */
    override fun onMessageFetched(result: PNFetchMessagesResult, status: PNStatus) {
        if (result.channels != null && result.channels?.get(messageChannel) != null) {
            val messageItemList = result.channels?.get(messageChannel)!!.toMutableList()
                    .map { item ->
                        val mapping = PubNubMessageItem()
                        // Parse errors are reported through logError rather than thrown, so a bad
                        // payload still yields an item.
                        mapping.mapFromJson(item.message.asJsonObject) { error ->
                            logError(error)
                        }
                        mapping.timeToken = item.timetoken
                        // A message counts as mine when its senderId equals the stored user id.
                        mapping.isMyMessage = mapping.senderId.equals(dataSaver.getString("USER_ID"))
                        // Status actions arrive as a map keyed by action value; a READ key in that
                        // map counts the message as read.
                        val read = item.actions.containsKey("status") &&
                                (item.actions["status"] as HashMap<*, *>).containsKey(MessageStatus.READ.type)
                        // Status is set only for own messages or messages already read; any other
                        // message keeps the default status of PubNubMessageItem and is marked READ
                        // here.
                        if (mapping.isMyMessage || read) {
                            if (item.actions.containsKey("status")) {
                                // Precedence is READ, then RECEIVED, then SENT, so a message
                                // carrying both RECEIVED and READ actions shows READ.
                                mapping.status = if ((item.actions["status"]
                                                as HashMap<*, *>).containsKey(MessageStatus.READ.type)) MessageStatus.READ else if ((item.actions["status"] as HashMap<*, *>).containsKey(MessageStatus.RECEIVED.type)) MessageStatus.RECEIVED else MessageStatus.SENT
                            }
                        } else {
                            // Marks without the API call: the id is only queued, and
                            // onMessageFetchFinished flushes the whole queue in one MarkAsRead
                            // request.
                            sendMessageStatus(item.timetoken.toLong(), MessageStatus.READ, mapping.id!!)
                        }
                        mapping
                    }
                    .groupBy {
                        // Timetokens count 100-nanosecond units, so dividing by 10000 gives epoch
                        // milliseconds; the key lambda also stores the date on the item for the
                        // stacking loop below.
                        it.date = Date(it.timeToken!! / 10000)
                        // groupBy keeps keys in first-seen order, so sections follow the order the
                        // fetcher delivered messages in; labels are today, yesterday or the short
                        // date.
                        when {
                            TimeUtils.isToday(it.date!!.time) -> resourceManager.getString(R.string.today)
                            TimeUtils.isYesterday(it.date!!.time) -> resourceManager.getString(R.string.yesterday)
                            else -> shortDateFormat.format(it.date)
                        }

                    }

            val finalItems = mutableListOf<Any>()

            for (date in messageItemList.entries) {
                // Each entry is one row: a one-element list for a single message or a longer list
                // for an image stack.
                val imageStackList = mutableListOf<MutableList<PubNubMessageItem>>()
                // lastItem is the first item of the current row, not the previous message, so the
                // five-minute window is measured from the stack's first image.
                var lastItem: PubNubMessageItem? = null
                var lastIndex = 0
                // Images from the same sender sent within five minutes of a stack's first image join that stack;
                // a finished image stack with fewer than four images is split back into single items.
                for (item in date.value) {

                    // Example: my images at 0, 2, 3 and 4 minutes form one stack of four; a fifth
                    // at 6 minutes is six minutes past the first image and starts a new row. The
                    // sender check compares only isMyMessage.
                    if (item.type == lastItem?.type && item.type == MessageType.IMAGE.type &&
                            item.isMyMessage == lastItem?.isMyMessage!! &&
                            (item.date?.time!! - lastItem?.date?.time!!) < 300000) {
                        imageStackList[lastIndex].add(item)
                    } else {
                        // This check only runs when a later item starts a new entry. A stack that
                        // ends the day's list is checked after the loop.
                        if (lastItem?.type == MessageType.IMAGE.type &&
                                imageStackList[lastIndex].size < 4) {
                            // The stack being split is always the last row, so removing it and
                            // appending its items one by one keeps their order.
                            val prevItems = imageStackList[lastIndex]
                            imageStackList.removeAt(lastIndex)
                            for (slideItem in prevItems) {
                                imageStackList.add(mutableListOf(slideItem))
                            }
                        }
                        imageStackList.add(mutableListOf(item))
                        // lastIndex always points at the newest row, since splits happen before
                        // the new row is added.
                        lastIndex = imageStackList.size - 1
                        lastItem = item
                    }
                }
                // Example: images at 0 and 1 minute that close the day form a stack of two, which
                // is split here into two single rows.
                if (lastItem?.type == MessageType.IMAGE.type &&
                        imageStackList[lastIndex].size < 4) {
                    val prevItems = imageStackList.removeAt(lastIndex)
                    for (slideItem in prevItems) {
                        imageStackList.add(mutableListOf(slideItem))
                    }
                }
                val sectionList = mutableListOf<Any>()
                // The day label goes first, so a header string comes before that day's rows.
                sectionList.add(0, date.key as String)
                sectionList.addAll(imageStackList)
                finalItems.addAll(sectionList)
            }

            val messageList = finalItems.toMutableList()

            // An empty result emits nothing, so messageList stays without a value if no page ever
            // had rows; onMessageFetchFinished relies on that.
            if (messageList.isNotEmpty()) {
                this.messageList.onNext(messageList)
            }

        }
    }

    /**
     * Flushes the READ ids queued during history mapping and reports whether any history was
     * shown; messagesFetched then blocks refetching from reconnectAndGetMessages.
     */
    override fun onMessageFetchFinished() {
        if (pendingReadIds.isNotEmpty()) {
            markAsRead()
        }
        showCleaningItemViewLiveData.postValue(!messageList.hasValue())
        messagesFetched = true
    }

    /**
     * Stores the ids, then chains configuration, channel creation and subscription; each call adds
     * a new disposable, but the listener and subscription are set up only once.
     */
    fun initViewModel(quoteId: Long, contactId: String?) {

        this.contactId = contactId
        this.quoteId = quoteId
        // When the PubNub configuration is empty, keys come from the backend and the uuid is the
        // stored user id, or a random "ar-" prefixed UUID when none is stored; otherwise the
        // existing client is used as is.
        val initObservable =
                if (PubNubModuleUtils.checkConfigurationIsNullOrEmpty(pubNub))
                    authRepository.createAuthKey(token)
                            .map {
                                pubNub.configuration.apply {
                                    subscribeKey = it.subscribeKey
                                    publishKey = it.publishKey
                                    authKey = it.authKey
                                    uuid = if (dataSaver.getString("USER_ID").isEmpty())
                                        "ar-${UUID.randomUUID()}"
                                    else dataSaver.getString("USER_ID")
                                }
                                pubNub
                            }
                else
                    Observable.just(pubNub)

        val disposable = initObservable
                .compose(Transformers.applySchedulers())
                .concatMap {
                    // Channel creation errors pass through handleError, which is given errorData
                    // for reporting.
                    channelRepository.createChannel(getQuoteId(), getContactId(), token)
                            .compose(Transformers.handleError(errorData))
                }
                .subscribe({ it ->
                    this.messageChannel = it.messageChannel
                    // Rebuilt on each success so it targets the current channel.
                    pubnubHistoryFetcher = PubnubRecursiveHistoryFetcher(pubNub, messageChannel!!)
                    createChannelSubject.onNext(true)
                    if (!subscribed) {
                        subscribeCallback = object : SubscribeCallback() {
                            override fun messageAction(pubnub: PubNub,
                                                       pnMessageActionResult: PNMessageActionResult) {
                                // Actions made by this user are skipped, so only the other party's
                                // status changes reach the UI.
                                if (pnMessageActionResult.messageAction.uuid != dataSaver.getString("USER_ID")) {
                                    when (pnMessageActionResult.messageAction.type) {
                                        "status" -> {
                                            // The action value is converted by enum constant name
                                            // with valueOf, which throws IllegalArgumentException
                                            // for a value matching no constant.
                                            updateMessageItemSubject.onNext(Pair(pnMessageActionResult
                                                    .messageAction
                                                    .messageTimetoken,
                                                    MessageStatus.valueOf(pnMessageActionResult
                                                            .messageAction
                                                            .value)))
                                        }
                                    }
                                }
                            }

                            override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                                if (pnStatus.isError) {
                                    logError(createStatusException(pnStatus, pubnub))
                                    // Access denied: requests a new grant for the quote and
                                    // contact, waits three seconds, retries the failed operation
                                    // and reloads the full history.
                                    if (pnStatus.category == PNStatusCategory.PNAccessDeniedCategory) {
                                        add(authRepository
                                                .grant(GrantRequest(getQuoteId(),
                                                        getContactId()), token)
                                                .delay(3, TimeUnit.SECONDS)
                                                .subscribe({
                                                    pnStatus.retry()
                                                    pubnubHistoryFetcher.getAllMessages(this@MessagesViewModel)
                                                }, { Timber.d(it) }))

                                    } else if (pnStatus.category == PNStatusCategory.PNUnexpectedDisconnectCategory ||
                                            pnStatus.category == PNStatusCategory.PNTimeoutCategory ||
                                            pnStatus.category == PNStatusCategory.PNBadRequestCategory
                                    ) {
                                        // Backoff grows linearly: attempts one, two and three wait
                                        // 1000, 2000 and 3000 ms before reconnecting.
                                        if (retryCount < 3) {
                                            retryCount++
                                            viewModelScope.launch {
                                                delay(retryCount * 1000L)
                                                pubnub.reconnect()

                                            }
                                        } else {
                                            // On the fourth failure the counter resets, so a later
                                            // failure starts a new round of three attempts; the
                                            // error flag is posted only if it is not already true.
                                            retryCount = 0
                                            if (statusError.value == null || statusError.value == false)
                                                statusError.postValue(true)
                                        }
                                    }
                                }
                            }

                            override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                                // A delivered message shows the connection works again; the
                                // manual reconnects above announce no status of their own.
                                retryCount = 0
                                val messageItem = PubNubMessageItem()
                                messageItem.mapFromJson(pnMessageResult.message.asJsonObject) { error ->
                                    logError(error)
                                }
                                messageItem.timeToken = pnMessageResult.timetoken
                                messageItem.isMyMessage = messageItem.senderId
                                        .equals(dataSaver.getString("USER_ID"))
                                // Same 100-nanosecond to millisecond conversion as for history
                                // items.
                                messageItem.date = Date(messageItem.timeToken!! / 10000)
                                if (!messageItem.isMyMessage) {
                                    // Live messages from others are marked READ and sent to the
                                    // backend at once via withApi.
                                    sendMessageStatus(pnMessageResult.timetoken.toLong()
                                            , MessageStatus.READ, messageItem.id!!, true)
                                }
                                this@MessagesViewModel.messageItem.onNext(messageItem)
                            }

                            override fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {
                            }

                            override fun channel(pubnub: PubNub,
                                                 pnChannelMetadataResult: PNChannelMetadataResult) {
                            }

                            override fun uuid(pubnub: PubNub,
                                              pnUUIDMetadataResult: PNUUIDMetadataResult) {
                            }

                            override fun membership(pubnub: PubNub,
                                                    pnMembershipResult: PNMembershipResult) {
                            }

                            override fun file(pubnub: PubNub,
                                              pnFileEventResult: PNFileEventResult) {
                            }

                            override fun signal(pubnub: PubNub,
                                                pnSignalResult: PNSignalResult) {
                            }
                        }

                        // The listener is added before subscribing so no event from the new
                        // subscription is missed, and the history fetch starts after both.
                        pubNub.addListener(subscribeCallback!!)
                        pubNub.subscribe().channels(listOf(messageChannel)).execute()
                        pubnubHistoryFetcher.getAllMessages(this)
                        subscribed = true
                    }

                }, {
                    Timber.d(it)
                })
        add(disposable)
    }

    /**
     * Sends the exception to the logger repository with the user id and class name; the request is
     * fire-and-forget and its own failure only goes to Timber. The LOGGER_URL system property
     * replaces the default endpoint.
     */
    fun logError(error: Exception) {
        add(loggerRepository.sendLog(4, error, dataSaver.getString("USER_ID"),
                this.javaClass.simpleName, "Error", "release", System.getProperty("LOGGER_URL", "https://logapi.company.example/api/logger/log"),
                "AndroidHA")
                .compose(Transformers.applyCompletableSchedulers())
                .subscribe({ }, { Timber.d(it) }))
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the listener and leaves the channel, if one was created.
        subscribeCallback?.let { pubNub.removeListener(it) }
        messageChannel?.let {
            pubNub.unsubscribe().channels(listOf(it))?.execute()
        }
    }

    /**
     * Error callback from the history fetcher; only logged.
     */
    override fun onError(status: PNStatus) {
        logError(createStatusException(status, pubNub))
    }

    /**
     * Clears the error flag so a later exhaustion can post true again, then reconnects; history is
     * refetched only if no full fetch has finished, and the callback runs just before that fetch.
     */
    fun reconnectAndGetMessages(callback: () -> Unit) {
        statusError.postValue(false)
        pubNub.reconnect()
        if (!messagesFetched) {
            callback()
            pubnubHistoryFetcher.getAllMessages(this)
        }

    }

    /**
     * Builds a loggable exception from a status; the auth key is replaced by "***" when present.
     */
    private fun createStatusException(status: PNStatus, pubNub: PubNub): Exception {
        return Exception(
                "category=${status.category}" +
                        ", statusCode=${status.statusCode}" +
                        ", errorData=${status.errorData}" +
                        ", operation=${status.operation}" +
                        ", uuid=${status.uuid}" +
                        ", authKey=${if (status.authKey == null) null else "***"}" +
                        ", affectedChannels=${status.affectedChannels},${PubNubModuleUtils.convertToString(pubNub.configuration)}")
    }

    /**
     * Here token is the message's timetoken, not the auth token field. The action is added
     * asynchronously and failures are only logged; READ also queues messageId, and withApi sends
     * the queue right away.
     */
    private fun sendMessageStatus(token: Long, messageStatus: MessageStatus, messageId: String, withApi: Boolean = false) {

        pubNub.addMessageAction()
                .channel(messageChannel)
                .messageAction(PNMessageAction()
                        .setType("status")
                        .setMessageTimetoken(token)
                        .setValue(messageStatus.type))
                .also {
                    it.async { _: PNAddMessageActionResult?, status: PNStatus ->

                        if (status.isError) {
                            logError(createStatusException(status, pubNub))
                        }
                    }
                }
        if (messageStatus == MessageStatus.READ) {
            pendingReadIds.add(messageId)

            if (withApi) {
                markAsRead()
            }
        }
    }


    /**
     * Non-positive ids become null in requests.
     */
    private fun getQuoteId() = if (quoteId > 0) quoteId else null

    /**
     * Null or empty ids become null in requests.
     */
    private fun getContactId() = if (contactId.isNullOrEmpty()) null else contactId

    @JvmOverloads
    fun sendMessage(messageType: MessageType, msg: String? = null, file: MessageFile? = null,
                    location: MessageLocation? = null) {
        // Each message gets a fresh random UUID as its id.
        val messageItem = PubNubMessageItem(type = messageType.type,
                senderId = dataSaver.getString("USER_ID"),
                id = UUID.randomUUID().toString(),
                quoteId = getQuoteId(), contactId = getContactId(), isMyMessage = true)
        // Types other than IMAGE and LOCATION carry msg as their text.
        when (messageType) {
            MessageType.TEXT -> {
                messageItem.text = msg
            }
            MessageType.IMAGE -> {
                messageItem.file = file
            }
            MessageType.LOCATION -> {
                messageItem.location = location
            }
            else -> messageItem.text = msg
        }

        // Nothing is pushed to messageItem here; the published item reaches the UI only through
        // the subscription's message callback.
        pubNub.publish()
                .channel(messageChannel)
                .message(messageItem).also {
                    it.async(object : PNCallback<PNPublishResult> {
                        override fun onResponse(result: PNPublishResult?, status: PNStatus) {
                            if (status.isError) {
                                // Access denied: grants access, waits three seconds, then retries
                                // the publish.
                                if (status.category == PNStatusCategory.PNAccessDeniedCategory) {
                                    add(authRepository
                                            .grant(GrantRequest(getQuoteId(), getContactId()), token)
                                            .delay(3, TimeUnit.SECONDS)
                                            .subscribe({
                                                status.retry()
                                            }, { Timber.d(it) }))

                                } else if (status.category != PNStatusCategory.PNBadRequestCategory &&
                                        status.category != PNStatusCategory.PNUnexpectedDisconnectCategory) {
                                    // Errors other than access denied, bad request and unexpected
                                    // disconnect are logged and shown to the user as a generic API
                                    // error.
                                    logError(createStatusException(status, pubNub))
                                    errorData.postValue(BaseResponse(resourceManager
                                            .getString(R.string.sentinel_api_error)))
                                } else {
                                    // Bad request and unexpected disconnect only reconnect; the
                                    // message is not published again.
                                    pubNub.reconnect()
                                }
                            }
                        }
                    })
                }
    }

    fun uploadFile(currentPhotoPath: String) {
        val imageFile = File(currentPhotoPath)
        val requestFile = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", imageFile.name, requestFile)
        val disposable = mediaFileRepository.upload(body, token)
                .compose(Transformers.handleError(errorData))
                .subscribe({
                    sendMessage(MessageType.IMAGE, file = MessageFile(imageFile.extension,
                            it.fileName))
                }, {
                    Timber.d(it)
                })

        add(disposable)
    }


}
