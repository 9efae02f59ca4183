// Stand-in for PubNub's network (origin ps.pndsn.com): the part of PubNub's HTTP protocol that pubnub-gson 4.33.2
// calls for the chat of NewQuoteActivity (MessagesViewModel, PubnubRecursiveHistoryFetcher): publish, the subscribe
// long-poll, history with message actions (fetchMessages), adding a message action, presence leave/heartbeat and
// time. Channels, messages and actions live in memory with 17-digit timetokens (100 ns units since the epoch).
// The app reaches it through the PUBNUB_ORIGIN system property set to `origin` (plain HTTP on this machine).
package com.pelravel.stubs.pubnub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PubNubServer(private val longPollMillis: Long = 5000) {

    /** A published message; uuid is its publisher. */
    class Message(val channel: String, val timetoken: Long, val uuid: String, val payload: JsonElement)

    /** A message action, e.g. type "status", value "READ", added by uuid to the message at messageTimetoken. */
    class Action(val channel: String, val messageTimetoken: Long, val type: String, val value: String,
                 val uuid: String, val actionTimetoken: Long)

    private val lock = Object()
    private val messages = mutableListOf<Message>()
    private val actions = mutableListOf<Action>()
    private var lastTimetoken = 0L
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val gson = Gson()

    /** The value for the PUBNUB_ORIGIN setting, `127.0.0.1:PORT`. */
    val origin: String get() = "127.0.0.1:${server!!.address.port}"

    fun start(): PubNubServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, error(500, e.toString()))
            }
        }
        executor = Executors.newCachedThreadPool().also { http.executor = it }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        synchronized(lock) { lock.notifyAll() }
        server = null
    }

    /** Publishes [message] (JSON text or a plain string) on [channel] as [uuid], e.g. as the pro; returns its timetoken. */
    fun publish(channel: String, message: String, uuid: String): Long =
        store(channel, uuid, runCatching { JsonParser.parseString(message) }.getOrElse { gson.toJsonTree(message) })

    /** Adds a message action as [uuid]; null when that uuid already added the same type and value. */
    fun addAction(channel: String, messageTimetoken: Long, type: String, value: String, uuid: String): Action? =
        synchronized(lock) {
            if (actions.any { it.channel == channel && it.messageTimetoken == messageTimetoken && it.type == type &&
                        it.value == value && it.uuid == uuid }) return null
            Action(channel, messageTimetoken, type, value, uuid, nextTimetoken()).also {
                actions += it
                lock.notifyAll()
            }
        }

    /** Marks the message at [messageTimetoken] read as [uuid] (the "status" action with value READ). */
    fun markRead(channel: String, messageTimetoken: Long, uuid: String): Action? =
        addAction(channel, messageTimetoken, "status", "READ", uuid)

    fun messages(channel: String): List<Message> = synchronized(lock) { messages.filter { it.channel == channel } }

    fun actions(channel: String): List<Action> = synchronized(lock) { actions.filter { it.channel == channel } }

    private fun store(channel: String, uuid: String, payload: JsonElement): Long = synchronized(lock) {
        val message = Message(channel, nextTimetoken(), uuid, payload)
        messages += message
        lock.notifyAll()
        message.timetoken
    }

    private fun nextTimetoken(): Long {
        lastTimetoken = maxOf(System.currentTimeMillis() * 10000, lastTimetoken + 1)
        return lastTimetoken
    }

    private fun handle(exchange: HttpExchange) {
        // Path segments are split before decoding, as a published message may hold an encoded '/'.
        val path = exchange.requestURI.rawPath.trim('/').split('/').map(::decode)
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
        val uuid = query["uuid"] ?: ""
        when {
            path.size == 7 && path[0] == "publish" && exchange.requestMethod == "GET" -> {
                val payload = runCatching { JsonParser.parseString(path[6]) }.getOrNull()
                if (payload == null) reply(exchange, 400, JsonArray().apply { add(0); add("Invalid JSON") })
                else reply(exchange, 200, JsonArray().apply { add(1); add("Sent"); add(store(path[4], uuid, payload).toString()) })
            }
            path.size == 5 && path[0] == "v2" && path[1] == "subscribe" ->
                reply(exchange, 200, subscribe(path[2], path[3].split(',').filter { it.isNotEmpty() }, query["tt"]?.toLongOrNull() ?: 0))
            path.size == 6 && path[0] == "v3" && (path[1] == "history" || path[1] == "history-with-actions") &&
                exchange.requestMethod == "GET" ->
                reply(exchange, 200, history(path[5].split(','), path[1] == "history-with-actions", query))
            path.size == 7 && path[0] == "v1" && path[1] == "message-actions" && path[5] == "message" &&
                exchange.requestMethod == "POST" -> {
                val body = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
                val action = addAction(path[4], path[6].toLong(), body.get("type").asString, body.get("value").asString, uuid)
                if (action == null) reply(exchange, 409, error(409, "Action Already Added"))
                else reply(exchange, 200, JsonObject().apply { addProperty("status", 200); add("data", actionJson(action)) })
            }
            path.size == 7 && path[0] == "v2" && path[1] == "presence" && (path[6] == "leave" || path[6] == "heartbeat") ->
                reply(exchange, 200, JsonObject().apply {
                    addProperty("status", 200); addProperty("message", "OK"); addProperty("service", "Presence")
                })
            path.size == 2 && path[0] == "time" ->
                reply(exchange, 200, JsonArray().apply { add(synchronized(lock) { nextTimetoken() }) })
            else -> reply(exchange, 404, error(404, "Not Found"))
        }
    }

    /**
     * tt=0 answers the current timetoken at once. Otherwise the call waits until a message or action newer than tt
     * arrives on one of the channels (or the long-poll ends) and answers those events with the newest timetoken.
     */
    private fun subscribe(subKey: String, channels: List<String>, since: Long): JsonObject {
        val events = mutableListOf<JsonObject>()
        var cursor = since
        synchronized(lock) {
            if (since == 0L) {
                cursor = nextTimetoken()
            } else {
                val deadline = System.currentTimeMillis() + longPollMillis
                while (true) {
                    val newMessages = messages.filter { it.channel in channels && it.timetoken > since }
                    val newActions = actions.filter { it.channel in channels && it.actionTimetoken > since }
                    if (newMessages.isNotEmpty() || newActions.isNotEmpty()) {
                        newMessages.forEach { events += envelope(subKey, it.channel, it.uuid, it.timetoken, null, it.payload) }
                        newActions.forEach {
                            events += envelope(subKey, it.channel, it.uuid, it.actionTimetoken, 3, JsonObject().apply {
                                addProperty("source", "actions"); addProperty("version", "1.0")
                                addProperty("event", "added"); add("data", actionJson(it))
                            })
                        }
                        events.sortBy { it.getAsJsonObject("p").get("t").asString.toLong() }
                        cursor = maxOf(newMessages.maxOfOrNull { it.timetoken } ?: 0, newActions.maxOfOrNull { it.actionTimetoken } ?: 0)
                        break
                    }
                    val left = deadline - System.currentTimeMillis()
                    if (left <= 0 || server == null) break
                    lock.wait(left)
                }
            }
        }
        return JsonObject().apply {
            add("t", JsonObject().apply { addProperty("t", cursor.toString()); addProperty("r", 1) })
            add("m", JsonArray().apply { events.forEach(::add) })
        }
    }

    private fun envelope(subKey: String, channel: String, uuid: String, timetoken: Long, type: Int?, payload: JsonElement) =
        JsonObject().apply {
            addProperty("a", "1")
            addProperty("f", 0)
            if (type != null) addProperty("e", type)
            addProperty("i", uuid)
            add("p", JsonObject().apply { addProperty("t", timetoken.toString()); addProperty("r", 1) })
            addProperty("k", subKey)
            addProperty("c", channel)
            addProperty("b", channel)
            add("d", payload)
        }

    /**
     * Messages of each channel in timetoken order: those before `start` (exclusive) and from `end` (inclusive), at most
     * `max` per channel, the newest ones unless only `end` is given. Channels without messages are left out.
     */
    private fun history(channels: List<String>, withActions: Boolean, query: Map<String, String>): JsonObject {
        val start = query["start"]?.toLongOrNull()
        val end = query["end"]?.toLongOrNull()
        val max = query["max"]?.toIntOrNull() ?: if (withActions || channels.size > 1) 25 else 100
        val result = JsonObject()
        synchronized(lock) {
            for (channel in channels) {
                val inRange = messages.filter {
                    it.channel == channel && (start == null || it.timetoken < start) && (end == null || it.timetoken >= end)
                }
                val page = if (start == null && end != null) inRange.take(max) else inRange.takeLast(max)
                if (page.isEmpty()) continue
                result.add(channel, JsonArray().apply {
                    page.forEach { message ->
                        add(JsonObject().apply {
                            add("message", message.payload)
                            addProperty("timetoken", message.timetoken.toString())
                            if (query["include_uuid"] != "false") addProperty("uuid", message.uuid)
                            if (withActions) add("actions", actionsJson(message))
                        })
                    }
                })
            }
        }
        return JsonObject().apply {
            addProperty("status", 200); addProperty("error", false); addProperty("error_message", "")
            add("channels", result)
        }
    }

    /** The message's actions as history gives them: type → value → [{uuid, actionTimetoken}]. */
    private fun actionsJson(message: Message) = JsonObject().apply {
        actions.filter { it.channel == message.channel && it.messageTimetoken == message.timetoken }.forEach { action ->
            val byValue = getAsJsonObject(action.type) ?: JsonObject().also { add(action.type, it) }
            val list = byValue.getAsJsonArray(action.value) ?: JsonArray().also { byValue.add(action.value, it) }
            list.add(JsonObject().apply {
                addProperty("uuid", action.uuid); addProperty("actionTimetoken", action.actionTimetoken.toString())
            })
        }
    }

    private fun actionJson(action: Action) = JsonObject().apply {
        addProperty("type", action.type)
        addProperty("value", action.value)
        addProperty("uuid", action.uuid)
        addProperty("actionTimetoken", action.actionTimetoken.toString())
        addProperty("messageTimetoken", action.messageTimetoken.toString())
    }

    private fun error(status: Int, message: String) = JsonObject().apply {
        addProperty("status", status); addProperty("error", true); addProperty("message", message)
    }

    private fun decode(text: String): String = URLDecoder.decode(text.replace("+", "%2B"), "UTF-8")

    private fun reply(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
