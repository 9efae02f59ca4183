// Stand-in for Algolia's search hosts (APP_ID-dsn.algolia.net and the algolianet.com fallbacks): answers the search
// query that the Algolia Kotlin client 2.1.1 sends from SearchServiceAlgoliaActivity, `POST /1/indexes/{index}/query`
// with the Query as JSON (query, filters, page, hitsPerPage), with a ResponseSearch. Its one index, ServiceKeywords,
// holds a record per service and country of the marketplace seed file (stubs/data/marketplace.json, or the
// marketplace.data system property, as MarketplaceServer reads it): ServiceName, ServiceId, ServiceBusinessModel,
// CountryId and objectID. ServiceName is searched as Algolia does by default (every query word matches a word of the
// name, the last one as a prefix, ignoring case and accents) and highlighted with <em> in _highlightResult. Filters
// take numeric comparisons joined with AND, OR and parentheses. The app reaches it through the ALGOLIA_HOST system
// property set to `host` (plain HTTP on this machine).
package com.pelravel.stubs.algolia

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.Normalizer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AlgoliaServer(
    dataFile: File = File(System.getProperty("marketplace.data", "stubs/data/marketplace.json")),
    private val indexName: String = "ServiceKeywords"
) {
    /** The index's records, one per service and country. */
    val records: List<JsonObject> = JsonParser.parseString(dataFile.readText(Charsets.UTF_8)).asJsonObject
        .getAsJsonArray("services").map { it.asJsonObject }.flatMap { service ->
            service.getAsJsonArray("country_ids").map { country ->
                JsonObject().apply {
                    add("ServiceName", service.get("name"))
                    add("ServiceId", service.get("service_id"))
                    add("ServiceBusinessModel", service.get("service_business_model"))
                    add("CountryId", country)
                    addProperty("objectID", "${service.get("service_id").asInt}-${country.asInt}")
                }
            }
        }

    /** Every query received, as its JSON body. */
    val queries: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /** The value for the ALGOLIA_HOST setting, `127.0.0.1:PORT`. */
    val host: String get() = "127.0.0.1:${server!!.address.port}"

    fun start(): AlgoliaServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: IllegalArgumentException) {
                reply(exchange, 400, error(400, e.message ?: "Bad request"))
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
        server = null
    }

    /**
     * No X-Algolia-Application-Id or X-Algolia-API-Key header is read, so every request is
     * answered whatever its key, whereas Algolia refuses a wrong or missing key with status 403.
     */
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        if (path.size != 4 || path[0] != "1" || path[1] != "indexes" || path[3] != "query" || exchange.requestMethod != "POST") {
            reply(exchange, 404, error(404, "Not Found"))
            return
        }
        if (path[2] != indexName) {
            reply(exchange, 404, error(404, "Index does not exist"))
            return
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val query = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        queries += query
        reply(exchange, 200, search(query))
    }

    private fun search(query: JsonObject): JsonObject {
        val started = System.currentTimeMillis()
        val text = query.get("query")?.asString ?: ""
        val filters = query.get("filters")?.asString ?: ""
        val page = query.get("page")?.asInt ?: 0
        val hitsPerPage = query.get("hitsPerPage")?.asInt ?: 20
        val filter = if (filters.isBlank()) null else FilterParser(filters).parse()
        val queryWords = words(text).map { it.normalized }.distinct()
        val matches = records.filter { filter == null || filter(it) }
            .map { it to match(it.get("ServiceName").asString, queryWords) }
            .filter { (_, match) -> queryWords.isEmpty() || match.matchedWords.size == queryWords.size }
            // Like Algolia's exact and attribute criteria: more whole-word matches first, then earlier matches.
            .sortedWith(compareBy<Pair<JsonObject, Match>>({ -it.second.exactWords }, { it.second.firstPosition }))
        val hits = matches.drop(page * hitsPerPage).take(hitsPerPage).map { (record, match) ->
            record.deepCopy().apply {
                add("_highlightResult", JsonObject().apply {
                    add("ServiceName", JsonObject().apply {
                        addProperty("value", match.highlighted)
                        addProperty("matchLevel", when {
                            match.matchedWords.isEmpty() -> "none"
                            match.matchedWords.size == queryWords.size -> "full"
                            else -> "partial"
                        })
                        if (match.matchedWords.isNotEmpty()) addProperty("fullyHighlighted", match.fullyHighlighted)
                        add("matchedWords", JsonArray().apply { match.matchedWords.forEach(::add) })
                    })
                })
            }
        }
        return JsonObject().apply {
            add("hits", JsonArray().apply { hits.forEach(::add) })
            addProperty("nbHits", matches.size)
            addProperty("page", page)
            addProperty("nbPages", (matches.size + hitsPerPage - 1) / hitsPerPage)
            addProperty("hitsPerPage", hitsPerPage)
            addProperty("exhaustiveNbHits", true)
            addProperty("query", text)
            addProperty("params", query.entrySet().joinToString("&") { (key, value) ->
                key + "=" + URLEncoder.encode(if (value.isJsonPrimitive) value.asString else value.toString(), "UTF-8")
            })
            addProperty("processingTimeMS", System.currentTimeMillis() - started)
        }
    }

    private class Word(val start: Int, val end: Int, val normalized: String, val charEnds: List<Int>)

    private class Match(val highlighted: String, val matchedWords: List<String>, val exactWords: Int,
                        val firstPosition: Int, val fullyHighlighted: Boolean)

    /** The words of [text] with their places; a word's letters are lower-cased and stripped of accents. */
    private fun words(text: String): List<Word> {
        val result = mutableListOf<Word>()
        var i = 0
        while (i < text.length) {
            if (!text[i].isLetterOrDigit()) { i++; continue }
            val start = i
            val normalized = StringBuilder()
            val charEnds = mutableListOf<Int>()
            while (i < text.length && text[i].isLetterOrDigit()) {
                normalized.append(fold(text[i]))
                charEnds += normalized.length
                i++
            }
            result += Word(start, i, normalized.toString(), charEnds)
        }
        return result
    }

    private fun fold(c: Char): String = Normalizer.normalize(c.toString().lowercase(), Normalizer.Form.NFD)
        .filter { Character.getType(it) != Character.NON_SPACING_MARK.toInt() }.replace('ı', 'i')

    /**
     * Matches the query words against [value]: each one but the last must equal a word, the last may be a word's
     * prefix. The matched part of each word is put between <em> and </em>.
     */
    private fun match(value: String, queryWords: List<String>): Match {
        val spans = sortedMapOf<Int, Int>()
        val matched = linkedSetOf<String>()
        var first = Int.MAX_VALUE
        val valueWords = words(value)
        valueWords.forEachIndexed { position, word ->
            queryWords.forEachIndexed { q, queryWord ->
                val isLast = q == queryWords.lastIndex
                // Words must be equal after folding; Algolia's default typo tolerance (one typo
                // allowed from 4 letters, two from 8) is absent, so one misspelled query word
                // leaves the record out.
                if (word.normalized == queryWord || (isLast && word.normalized.startsWith(queryWord))) {
                    val length = word.charEnds.indexOfFirst { it >= queryWord.length } + 1
                    spans[word.start] = maxOf(spans[word.start] ?: 0, word.start + length)
                    matched += queryWord
                    first = minOf(first, position)
                }
            }
        }
        val highlighted = StringBuilder()
        var at = 0
        spans.forEach { (start, end) ->
            highlighted.append(value, at, start).append("<em>").append(value, start, end).append("</em>")
            at = end
        }
        highlighted.append(value.substring(at))
        val exact = queryWords.count { queryWord -> valueWords.any { it.normalized == queryWord } }
        val fully = valueWords.isNotEmpty() && valueWords.all { spans[it.start] == it.end }
        return Match(highlighted.toString(), matched.toList(), exact, first, fully)
    }

    /** Numeric filters: `attr op number` (op one of = != < <= > >=), AND, OR and parentheses. */
    private class FilterParser(private val text: String) {
        private val tokens = Regex("\\s*(\\(|\\)|<=|>=|!=|=|<|>|\"(?:[^\"\\\\]|\\\\.)*\"|[^\\s()<>=!\"]+)")
            .findAll(text).map { it.groupValues[1] }.toList()
        private var at = 0

        fun parse(): (JsonObject) -> Boolean {
            val result = or()
            if (at != tokens.size) fail()
            return result
        }

        private fun or(): (JsonObject) -> Boolean {
            val parts = mutableListOf(and())
            while (peek().equals("OR", ignoreCase = true)) { at++; parts += and() }
            return { record -> parts.any { it(record) } }
        }

        private fun and(): (JsonObject) -> Boolean {
            val parts = mutableListOf(primary())
            while (peek().equals("AND", ignoreCase = true)) { at++; parts += primary() }
            return { record -> parts.all { it(record) } }
        }

        /**
         * Only attribute, comparison and number terms are understood; Algolia's facet filters
         * (attr:value), ranges (attr:low TO high), tag filters and NOT all reach fail() here, so
         * the client gets a 400 instead of hits.
         */
        private fun primary(): (JsonObject) -> Boolean {
            if (peek() == "(") {
                at++
                val inner = or()
                if (next() != ")") fail()
                return inner
            }
            val attribute = next().removeSurrounding("\"")
            val operator = next()
            val number = next().toDoubleOrNull() ?: fail()
            val test: (Double) -> Boolean = when (operator) {
                "=" -> { v -> v == number }
                "!=" -> { v -> v != number }
                "<" -> { v -> v < number }
                "<=" -> { v -> v <= number }
                ">" -> { v -> v > number }
                ">=" -> { v -> v >= number }
                else -> fail()
            }
            return { record ->
                val field: JsonElement? = record.get(attribute)
                field != null && field.isJsonPrimitive && field.asJsonPrimitive.isNumber && test(field.asDouble)
            }
        }

        private fun peek() = tokens.getOrElse(at) { "" }
        private fun next() = tokens.getOrElse(at++) { "" }
        private fun fail(): Nothing = throw IllegalArgumentException("filters: Invalid syntax near \"${peek()}\" in $text")
    }

    private fun error(status: Int, message: String) = JsonObject().apply {
        addProperty("message", message); addProperty("status", status)
    }

    private fun reply(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
