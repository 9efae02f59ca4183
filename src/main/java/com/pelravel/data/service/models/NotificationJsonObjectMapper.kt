/*
 * Converts JSON to Notification objects and back with Jackson streaming calls, as a LoganSquare
 * JsonMapper. parse checks that the parser is on an object, then walks its keys and hands each
 * value to parseField. parseField matches the key against the fixed JSON names and converts the
 * token. serialize writes only the non-null properties.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

/**
 * Notification.kt adli modele ait {@link JsonMapper} sinifi.
 * */

class `Notification$$JsonObjectMapper` : JsonMapper<Notification>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): Notification? {
        // Starting from a Notification with its defaults means keys absent from the JSON keep
        // those defaults; for example, a missing job_id leaves jobId at 0.
        var instance: Notification? = Notification()
        // A parser that has not yet been advanced has no current token, so one step moves it onto
        // the first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Any value other than an object, such as an array or a scalar, is skipped whole and
        // yields null.
        if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName: String? = jsonParser.getCurrentName()
            // The loop sits on a field name, and this step moves to its value so that parseField
            // reads the value token.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Passes over any nested object or array value, so the next nextToken lands on the
            // following key. It does nothing for scalar values.
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Keys that match no branch are ignored.
     */
    override fun parseField(instance: Notification?, fieldName: String?, jsonParser: JsonParser) {
        if ("action" == fieldName) {
            instance!!.action = jsonParser.getValueAsString(null)
        } else if ("create_date" == fieldName) {
            instance!!.createDate = jsonParser.getValueAsString(null)
        } else if ("job_id" == fieldName) {
            // An explicit JSON null stores null, unlike an absent key. For example, "job_id": null
            // gives null, while no job_id key keeps 0.
            instance!!.jobId =
                if (jsonParser.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsInt() else null as Int?
        } else if ("job_quotes_id" == fieldName) {
            instance!!.jobQuotesId =
                if (jsonParser.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsInt() else null as Int?
        } else if ("notification_id" == fieldName) {
            instance!!.notificationId =
                if (jsonParser.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsInt() else null as Int?
        } else if ("notification_type_master_notlar" == fieldName) {
            instance!!.notificationType = jsonParser.getValueAsString(null)
        } else if ("is_read" == fieldName) {
            instance!!.read =
                if (jsonParser.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsBoolean() else null as Boolean?
        } else if ("is_read_sayfada" == fieldName) {
            instance!!.readSayfada =
                if (jsonParser.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsBoolean() else null as Boolean?
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        notification: Notification?,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // When writeStartAndEnd is false, the fields go into an object the caller has already
        // opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null properties are left out rather than written as JSON null, so parsing this output
        // again gives a null jobId back as 0.
        if (notification!!.action != null) {
            jsonGenerator.writeStringField("action", notification.action)
        }
        if (notification.createDate != null) {
            jsonGenerator.writeStringField("create_date", notification.createDate)
        }
        if (notification.jobId != null) {
            jsonGenerator.writeNumberField("job_id", notification.jobId!!)
        }
        if (notification.jobQuotesId != null) {
            jsonGenerator.writeNumberField("job_quotes_id", notification.jobQuotesId!!)
        }
        if (notification.notificationId != null) {
            jsonGenerator.writeNumberField("notification_id", notification.notificationId!!)
        }
        if (notification.notificationType != null) {
            jsonGenerator.writeStringField(
                "notification_type_master_notlar",
                notification.notificationType
            )
        }
        if (notification.read != null) {
            jsonGenerator.writeBooleanField("is_read", notification.read!!)
        }
        if (notification.readSayfada != null) {
            jsonGenerator.writeBooleanField("is_read_sayfada", notification.readSayfada!!)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
