/*
 * Converts AreaLevel3Response to and from JSON with Jackson's streaming parser and generator, as
 * LoganSquare calls parse, parseField and serialize. parse walks an object's fields and hands each
 * value to parseField, which matches the snake_case keys. serialize writes those same keys back
 * and skips nulls. The selected property is never read or written here.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its class name
class `AreaLevel3Response$$JsonObjectMapper` : JsonMapper<AreaLevel3Response>() {
    /**
     * A parser that has not started yet is advanced to its first token; input that is not a JSON
     * object is skipped and yields null rather than an empty object.
     */
    override fun parse(jsonParser: JsonParser): AreaLevel3Response? {
        val obj = AreaLevel3Response()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass steps from a field name onto its value and stores it, then skipChildren passes
        // over nested values. For example, {"area_level3_id": 7, "extra": {"a": 1}} sets
        // areaLevel3Id to 7 and skips all of extra.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(obj, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return obj
    }

    /**
     * Unknown keys are ignored. JSON null gives null for the numeric fields, while values that
     * cannot be converted become 0 through Jackson's getValueAsInt and getValueAsDouble.
     */
    override fun parseField(obj: AreaLevel3Response, fieldName: String?, jsonParser: JsonParser) {
        if ("area_level2_id" == fieldName) {
            obj.areaLevel2Id = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
        } else if ("area_level3_id" == fieldName) {
            obj.areaLevel3Id = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
        } else if ("area_level3_name" == fieldName) {
            obj.areaLevel3Name = jsonParser.getValueAsString(null)
        } else if ("country_id" == fieldName) {
            obj.countryId = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
        } else if ("latitude" == fieldName) {
            obj.latitude = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsDouble else null
        } else if ("longitude" == fieldName) {
            obj.longitude = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsDouble else null
        } else if ("zip_or_postal_code" == fieldName) {
            // getValueAsString(null) turns a numeric zip such as 12345 into "12345", and JSON null
            // into null.
            obj.zipOrPostalCode = jsonParser.getValueAsString(null)
        }
    }

    /**
     * With writeStartAndEnd false, only the fields are written, into an object the caller has
     * already opened.
     */
    override fun serialize(`object`: AreaLevel3Response, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null properties are omitted, and parse leaves absent keys null, so they come back the
        // same.
        if (`object`.areaLevel2Id != null) {
            jsonGenerator.writeNumberField("area_level2_id", `object`.areaLevel2Id!!)
        }
        if (`object`.areaLevel3Id != null) {
            jsonGenerator.writeNumberField("area_level3_id", `object`.areaLevel3Id!!)
        }
        if (`object`.areaLevel3Name != null) {
            jsonGenerator.writeStringField("area_level3_name", `object`.areaLevel3Name)
        }
        if (`object`.countryId != null) {
            jsonGenerator.writeNumberField("country_id", `object`.countryId!!)
        }
        if (`object`.latitude != null) {
            jsonGenerator.writeNumberField("latitude", `object`.latitude!!)
        }
        if (`object`.longitude != null) {
            jsonGenerator.writeNumberField("longitude", `object`.longitude!!)
        }
        if (`object`.zipOrPostalCode != null) {
            jsonGenerator.writeStringField("zip_or_postal_code", `object`.zipOrPostalCode)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
