// Stand-in for the marketplace's own servers, which cannot be reached from here: the API
// (API_URL), the identity/token server (the stored IDENTITY_URL), the smart calendar (CALENDAR_URL),
// payment (PAYMENT_API_URL), browse-and-contact (BROWSE_AND_CONTACT_SERVICE_URL), image upload
// (IMAGE_UPLOAD_URL), location (LOCATION_URL), message (MESSAGE_API_URL), the tracking events that
// SentinelHelper posts (SENTINEL_URL), the configuration and logger hosts, and the picture CDN
// (PROFILE_IMAGE_URL and the other picture paths). One in-memory HTTP server on 127.0.0.1 serves all
// of them, each host under its own path prefix (see urls()). State lives in MarketplaceStore, seeded
// from stubs/data/marketplace.json; the endpoints are in MarketplaceRoutes.
package com.pelravel.stubs.marketplace

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MarketplaceServer(
    dataFile: File = File(System.getProperty("marketplace.data", "stubs/data/marketplace.json")),
    tokenLifetimeSeconds: Long = System.getProperty("marketplace.tokenLifetimeSeconds", "3600").toLong()
) {
    val store = MarketplaceStore(dataFile, tokenLifetimeSeconds)
    private val routes = MarketplaceRoutes(store).routes
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The server's root, e.g. "http://127.0.0.1:40123"; valid after start(). */
    lateinit var baseUrl: String
        private set

    /** Starts on the given port of 127.0.0.1 (0: a free port) and returns this server. */
    fun start(port: Int = 0): MarketplaceServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        executor = Executors.newCachedThreadPool { r -> Thread(r, "marketplace-stub").apply { isDaemon = true } }
        http.executor = executor
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}"
        store.baseUrl = baseUrl
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    /**
     * The settings that point the app at this server: AppModule's @Named URL keys, the identity URL
     * (stored by the app as IDENTITY_URL), and the hard-coded hosts (configuration, logger, CDN).
     */
    fun urls(): Map<String, String> = linkedMapOf(
        "API_URL" to "$baseUrl/api/v1.3/",
        "AUTH_URL" to "$baseUrl/identity",
        "IDENTITY_URL" to "$baseUrl/identity",
        "CALENDAR_URL" to "$baseUrl/calendar/api/smart_calendar/available_dates",
        "PAYMENT_API_URL" to "$baseUrl/payment/v1/",
        "BROWSE_AND_CONTACT_SERVICE_URL" to "$baseUrl/bnc/",
        "IMAGE_UPLOAD_URL" to "$baseUrl/image/",
        "LOCATION_URL" to "$baseUrl/location/",
        "MESSAGE_API_URL" to "$baseUrl/message/",
        "PROFILE_IMAGE_URL" to "$baseUrl/cdn/UserPics/",
        "SENTINEL_URL" to "$baseUrl/sentinel/single",
        "CONFIG_URL" to "$baseUrl/config",
        "LOGGER_URL" to "$baseUrl/logger/api/logger/log",
        "CDN_URL" to "$baseUrl/cdn"
    )

    /** Sets urls() as Java system properties, which the app reads when its modules are injected. */
    fun applySystemProperties(): MarketplaceServer {
        urls().forEach { (key, value) -> System.setProperty(key, value) }
        return this
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = readCall(exchange)
            val matches = routes.mapNotNull { route -> route.match(call.segments)?.let { route to it } }
            if (matches.isEmpty()) throw ApiError(404, "No such endpoint: ${call.path}", "NotFound")
            val forMethod = matches.filter { it.first.method == call.method }
            if (forMethod.isEmpty()) throw ApiError(405, "Method ${call.method} not allowed on ${call.path}", "MethodNotAllowed")
            val (route, params) = forMethod.maxByOrNull { it.first.literalCount }!!
            call.pathParams = params
            synchronized(store) {
                store.authorize(call, route.auth)
                route.handler(call)
            }
        } catch (e: ApiError) {
            Reply.error(e)
        } catch (e: Exception) {
            Reply.error(ApiError(400, e.message ?: e.javaClass.simpleName, "BadRequest"))
        }
        store.log("${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.responseHeaders.add("Cache-Control", "no-store")
        if (reply.body.isEmpty()) {
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
            exchange.responseBody.write(reply.body)
        }
    }

    private fun readCall(exchange: HttpExchange): Call {
        val uri = exchange.requestURI
        val segments = uri.rawPath.split("/").filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val query = parseForm(uri.rawQuery ?: "")
        val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to (v.firstOrNull() ?: "") }
        val body = exchange.requestBody.readBytes()
        return Call(exchange.requestMethod.uppercase(), uri.rawPath, segments, query, headers, body)
    }

    companion object {
        /** Starts the server alone: `MarketplaceServerKt [port]`; prints its address and the URLs. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = MarketplaceServer().start(args.firstOrNull()?.toInt() ?: 0)
            println("Marketplace stand-in listening on ${server.baseUrl}")
            server.urls().forEach { (k, v) -> println("$k=$v") }
            Thread.currentThread().join()
        }
    }
}

fun main(args: Array<String>) = MarketplaceServer.main(args)

/** One request as the handlers see it. */
class Call(
    val method: String,
    val path: String,
    val segments: List<String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray
) {
    var pathParams: Map<String, String> = emptyMap()
    var session: Session? = null
    val user: UserAccount get() = session?.user ?: throw ApiError(401, "Authorization has been denied for this request.", "Unauthorized")

    fun header(name: String): String? = headers[name.lowercase()]
    fun path(name: String): String = pathParams.getValue(name)
    fun pathInt(name: String): Int = path(name).toIntOrNull() ?: throw ApiError(400, "$name must be a number", "InvalidValue", name)
    fun query(name: String): String? = query[name]

    private val contentType get() = header("Content-Type") ?: ""
    val json: JsonElement by lazy {
        if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body, Charsets.UTF_8))
    }
    val obj: JsonObject get() = json as? JsonObject ?: throw ApiError(400, "A JSON object was expected", "InvalidBody")
    val form: Map<String, String> by lazy {
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(String(body, Charsets.UTF_8)) else emptyMap()
    }
    /** Multipart parts by name: (file name, bytes). */
    val parts: Map<String, Pair<String?, ByteArray>> by lazy { parseMultipart(contentType, body) }
}

class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8") {
    val headers = mutableMapOf<String, String>()

    companion object {
        fun json(element: JsonElement, status: Int = 200) = Reply(status, element.toString().toByteArray(Charsets.UTF_8))
        fun empty(status: Int = 204) = Reply(status, ByteArray(0))
        fun png(bytes: ByteArray) = Reply(200, bytes, "image/png")

        /**
         * The body the app's ErrorParser reads with Gson into BaseResponse (fields "message" and
         * "errorDetails"), plus the snake_case keys its LoganSquare mapper reads.
         */
        fun error(e: ApiError): Reply {
            val detail = if (e.code == null) null else j(
                "errorCode" to e.code, "propertyName" to e.property,
                "error_code" to e.code, "property_name" to e.property
            )
            val details = listOfNotNull(detail)
            return json(j("message" to e.message, "errorDetails" to details, "error_details" to details), e.status)
        }
    }
}

/** Thrown by a handler to answer with an error body. */
class ApiError(val status: Int, override val message: String, val code: String? = null, val property: String? = null) :
    RuntimeException(message)

enum class Auth { NONE, TOKEN, USER }

class Route(
    val method: String,
    pattern: String,
    val auth: Auth,
    val handler: (Call) -> Reply
) {
    private val parts = pattern.split("/").filter { it.isNotEmpty() }
    val literalCount = parts.count { !it.startsWith("{") && it != "**" }

    /** The path parameters when the path matches; "**" at the end matches any rest. */
    fun match(segments: List<String>): Map<String, String>? {
        val params = mutableMapOf<String, String>()
        for ((i, part) in parts.withIndex()) {
            if (part == "**") {
                params["**"] = segments.drop(i).joinToString("/")
                return params
            }
            val segment = segments.getOrNull(i) ?: return null
            if (part.startsWith("{")) params[part.trim('{', '}')] = segment
            else if (part != segment) return null
        }
        return if (segments.size == parts.size) params else null
    }
}

internal fun parseForm(text: String): Map<String, String> = text.split("&").filter { it.isNotEmpty() }.associate {
    val key = it.substringBefore("=")
    val value = if (it.contains("=")) it.substringAfter("=") else ""
    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
}

private fun parseMultipart(contentType: String, body: ByteArray): Map<String, Pair<String?, ByteArray>> {
    val boundary = contentType.substringAfter("boundary=", "").trim('"')
    if (boundary.isEmpty()) return emptyMap()
    val text = String(body, Charsets.ISO_8859_1)
    val result = mutableMapOf<String, Pair<String?, ByteArray>>()
    for (chunk in text.split("--$boundary")) {
        val headerEnd = chunk.indexOf("\r\n\r\n")
        if (headerEnd < 0) continue
        val head = chunk.substring(0, headerEnd)
        val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
        val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        result[name] = fileName to content.toByteArray(Charsets.ISO_8859_1)
    }
    return result
}
