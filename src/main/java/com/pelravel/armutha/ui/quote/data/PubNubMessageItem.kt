/*
 * Holds one chat message in two halves: the serialized fields, which Gson writes when a message is
 * published and mapFromJson fills from a received JsonObject, and the transient fields (isMine,
 * isMyMessage, status, date, timeToken), which never travel and are set only locally. Both date
 * and timeToken come from the same timetoken argument: date keeps the Date as given and timeToken
 * turns its milliseconds into 100-nanosecond units. For example, 1,000 ms gives 10,000,000.
 */
package com.pelravel.armutha.ui.quote.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One chat message. The serialized fields are what is published on the message channel and read
 * back by mapFromJson; the transient ones are local state (timetoken, date, delivery status, side).
 */
class PubNubMessageItem(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("channel")
    var channel: Long? = null,
    @SerializedName("contact_id")
    var contactId: String? = null,
    @Transient
    var isMine: Boolean? = null,
    timetoken: Date? = null,
    @Transient
    var status: MessageStatus? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("sender_id")
    var senderId: String? = null,
    @SerializedName("quote_id")
    var quoteId: Long? = null,
    @Transient
    var isMyMessage: Boolean = isMine ?: false,
) {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("file")
    var file: MessageFile? = null

    @SerializedName("location")
    var location: MessageLocation? = null

    @SerializedName("create_date")
    var createDate: String? = null

    /**
     * When the message was sent.
     */
    @Transient
    var date: Date? = timetoken

    /**
     * PubNub timetoken: 100-nanosecond units since the epoch.
     */
    @Transient
    var timeToken: Long? = timetoken?.time?.times(10000)

    /**
     * Fills the serialized fields from a published message; a malformed field is reported to
     * onError and left unset.
     */
    fun mapFromJson(json: JsonObject, onError: (Exception) -> Unit) {
        // Every serialized field is assigned here, so a key missing from the JSON clears a value
        // the item already held.
        id = read(json, "id", onError) { it.asString }
        channel = read(json, "channel", onError) { it.asLong }
        contactId = read(json, "contact_id", onError) { it.asString }
        type = read(json, "type", onError) { it.asString }
        senderId = read(json, "sender_id", onError) { it.asString }
        quoteId = read(json, "quote_id", onError) { it.asLong }
        text = read(json, "text", onError) { it.asString }
        createDate = read(json, "create_date", onError) { it.asString }
        // A missing or JSON-null nested field becomes null. If "file" is not an object, or a
        // nested value has the wrong type (for example "type":"x", which makes asInt throw), the
        // exception escapes the lambda and read reports it, so the whole file stays null.
        file = read(json, "file", onError) {
            val fileJson = it.asJsonObject
            MessageFile(
                extension = fileJson.get("extension")?.takeUnless { e -> e.isJsonNull }?.asString,
                name = fileJson.get("name")?.takeUnless { e -> e.isJsonNull }?.asString
            ).apply {
                type = fileJson.get("type")?.takeUnless { e -> e.isJsonNull }?.asInt
            }
        }
        // Works like file: a bad "lat" or "lon" drops the whole location, not just that
        // coordinate.
        location = read(json, "location", onError) {
            val locationJson = it.asJsonObject
            MessageLocation(
                locationJson.get("lat")?.takeUnless { e -> e.isJsonNull }?.asDouble,
                locationJson.get("lon")?.takeUnless { e -> e.isJsonNull }?.asDouble
            )
        }
    }

    /**
     * Gets a field in three steps. An absent key or a JSON null returns null without calling
     * onError. Otherwise convert runs, and any exception it throws is reported once and turned
     * into null, so the other fields of the same message still get read.
     */
    private fun <T> read(json: JsonObject, name: String, onError: (Exception) -> Unit, convert: (JsonElement) -> T): T? {
        val element = json.get(name) ?: return null
        if (element.isJsonNull) return null
        return try {
            convert(element)
        } catch (e: Exception) {
            // The wrapper keeps the original exception as its cause and includes the raw element
            // in its message.
            onError(Exception("Message field $name could not be read: $element", e))
            null
        }
    }
}
