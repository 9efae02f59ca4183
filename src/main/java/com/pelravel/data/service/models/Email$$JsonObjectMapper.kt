/*
 * Converts Email to and from a Jackson token stream for LoganSquare. parse walks one JSON object
 * and hands each value to parseField, which copies the three known string keys into a new
 * instance. serialize writes back only the non-null fields.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare resolves mappers by the "$$JsonObjectMapper" class name suffix
class `Email$$JsonObjectMapper` : JsonMapper<Email>() {
    override fun parse(jsonParser: JsonParser): Email? {
        val instance = Email()

        // A fresh parser has no current token yet, so it advances once to reach the object's
        // opening brace.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // Input that is an array, scalar or JSON null is skipped whole and yields null rather than
        // an empty Email.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skipping here discards the nested object or array under an unhandled key, so the
            // next nextToken lands on a field name.
            jsonParser.skipChildren()
        }
        return instance

    }

    /**
     * Unknown keys are ignored, and a value that is an object or array is read as null.
     */
    override fun parseField(instance: Email?, fieldName: String, jsonParser: JsonParser) {
        if ("Bm1" == fieldName) {
            instance!!.bm1 = jsonParser.getValueAsString(null)
        } else if ("Bm2" == fieldName) {
            instance!!.bm2 = jsonParser.getValueAsString(null)
        } else if ("Bm3" == fieldName) {
            instance!!.bm3 = jsonParser.getValueAsString(null)
        }
    }

    override fun serialize(
        `object`: Email,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.bm1 != null) {
            jsonGenerator.writeStringField("Bm1", `object`.bm1)
        }
        if (`object`.bm2 != null) {
            jsonGenerator.writeStringField("Bm2", `object`.bm2)
        }
        if (`object`.bm3 != null) {
            jsonGenerator.writeStringField("Bm3", `object`.bm3)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}
