/*
 * Reads and writes GeoCodingResponse for LoganSquare, delegating each element of the results array
 * to the GeoCodingItem mapper. parse loops over the top-level fields, and parseField builds the
 * list element by element. serialize writes the list back, dropping null entries, so a parse and
 * serialize round trip can shorten the array.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.util.ArrayList

// LoganSquare resolves mappers by the "$$JsonObjectMapper" class name suffix
class `GeoCodingResponse$$JsonObjectMapper` : JsonMapper<GeoCodingResponse>() {
    companion object {
        /**
         * The item mapper is looked up once, when the companion is first used, and is shared by
         * all instances.
         */
        private val geoCodingItemMapper = LoganSquare.mapperFor(GeoCodingItem::class.java)
    }

    override fun parse(jsonParser: JsonParser): GeoCodingResponse? {
        val instance = GeoCodingResponse()

        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance

    }

    @Suppress("UNCHECKED_CAST")
    override fun parseField(instance: GeoCodingResponse?, fieldName: String, jsonParser: JsonParser) {
        if ("results" == fieldName) {
            // When results is JSON null, a string or an object, the field becomes null rather than
            // an empty list.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                // entries that are not JSON objects are kept as null
                val array = ArrayList<GeoCodingItem?>()
                // Each nextToken puts the parser on an element's first token. The item parser
                // reads from there and stops on that element's closing brace.
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    array.add(geoCodingItemMapper.parse(jsonParser))
                }
                // The list is stored under a non-null element type without a check, so readers can
                // still meet null entries.
                instance!!.results = array as ArrayList<GeoCodingItem>
            } else {
                instance!!.results = null
            }
        }
    }

    override fun serialize(
        `object`: GeoCodingResponse,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.results != null) {
            // Example: results parsed from [{"formatted_address":"A"}, 5] hold [item A, null], and
            // here they are written as [{"formatted_address":"A"}].
            val list: List<GeoCodingItem?> = `object`.results as ArrayList<GeoCodingItem>
            jsonGenerator.writeFieldName("results")
            jsonGenerator.writeStartArray()
            for (obj in list) {
                if (obj != null) {
                    geoCodingItemMapper.serialize(obj, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()

        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}
