/*
 * Converts AreaLevel2Response to and from JSON with a Jackson streaming parser and generator.
 * parse walks the tokens of one object and passes each key, with the parser already on its value,
 * to parseField. parseField sets the matching property, and it ignores keys it does not know.
 * serialize writes only the properties that are not null, and it never writes selected.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its generated class name
class `AreaLevel2Response$$JsonObjectMapper` : JsonMapper<AreaLevel2Response>() {
    override fun parse(parser: JsonParser?): AreaLevel2Response? {
        val instance = AreaLevel2Response()
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first one.
        if (parser!!.currentToken == null) parser.nextToken()
        // Input that is not an object, such as an array or a scalar, is skipped as a whole and
        // gives null.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val name = parser.currentName
            // Moves from the key onto its value, because parseField reads the current token.
            parser.nextToken()
            parseField(instance, name, parser)
            // Passes over an array or object value that parseField did not consume, so the next
            // loop step lands on a key; for a scalar value it does nothing.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: AreaLevel2Response?, name: String?, parser: JsonParser?) {
        if ("area_level1_id" == name) {
            // A JSON null is kept as null instead of taking the 0 that valueAsInt would give.
            instance!!.areaLevel1Id = if (parser!!.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsInt
        } else if ("area_level2_id" == name) {
            instance!!.areaLevel2Id = if (parser!!.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsInt
        } else if ("area_level2_id_for_districts" == name) {
            instance!!.areaLevel2IdForDistricts = if (parser!!.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsInt
        } else if ("area_level2_name" == name) {
            // The null default makes a JSON null read back as null.
            instance!!.areaLevel2Name = parser!!.getValueAsString(null)
        } else if ("country_id" == name) {
            instance!!.countryId = if (parser!!.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsInt
        } else if ("latitude" == name) {
            instance!!.latitude = if (parser!!.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsDouble
        } else if ("longitude" == name) {
            instance!!.longitude = if (parser!!.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsDouble
        }
    }

    override fun serialize(instance: AreaLevel2Response?, gen: JsonGenerator?, createStart: Boolean) {
        // Passing createStart as false lets a caller write these fields into an object it has
        // already opened.
        if (createStart) gen!!.writeStartObject()
        // Null properties are left out rather than written as JSON null; parse then leaves them at
        // their null default.
        if (instance!!.areaLevel1Id != null) gen!!.writeNumberField("area_level1_id", instance.areaLevel1Id!!)
        if (instance.areaLevel2Id != null) gen!!.writeNumberField("area_level2_id", instance.areaLevel2Id!!)
        if (instance.areaLevel2IdForDistricts != null) gen!!.writeNumberField("area_level2_id_for_districts", instance.areaLevel2IdForDistricts!!)
        if (instance.areaLevel2Name != null) gen!!.writeStringField("area_level2_name", instance.areaLevel2Name)
        if (instance.countryId != null) gen!!.writeNumberField("country_id", instance.countryId!!)
        if (instance.latitude != null) gen!!.writeNumberField("latitude", instance.latitude!!)
        if (instance.longitude != null) gen!!.writeNumberField("longitude", instance.longitude!!)
        if (createStart) gen!!.writeEndObject()
    }
}
