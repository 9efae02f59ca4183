/*
 * Maps GeoCodingItem to and from JSON for LoganSquare, handling only the formatted_address key.
 * parse expects the parser to sit on or just before an object's opening brace and leaves it on
 * that object's closing brace. A caller reading an array relies on this so that its own nextToken
 * reaches the next element.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare resolves mappers by the "$$JsonObjectMapper" class name suffix
class `GeoCodingItem$$JsonObjectMapper` : JsonMapper<GeoCodingItem>() {
    override fun parse(jsonParser: JsonParser): GeoCodingItem? {
        val instance = GeoCodingItem()

        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // Any non-object value yields null, which is how GeoCodingResponse ends up with null list
        // entries.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Nested values under other keys are skipped so the loop stays in step with this
            // object's fields.
            jsonParser.skipChildren()
        }
        return instance

    }

    /**
     * A non-scalar formatted_address value is read as null.
     */
    override fun parseField(instance: GeoCodingItem?, fieldName: String, jsonParser: JsonParser) {
        if ("formatted_address" == fieldName) {
            instance!!.address = jsonParser.getValueAsString(null)
        }
    }

    override fun serialize(
        `object`: GeoCodingItem,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // An item with a null address serializes as an empty object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.address != null) {
            jsonGenerator.writeStringField("formatted_address", `object`.address)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}
